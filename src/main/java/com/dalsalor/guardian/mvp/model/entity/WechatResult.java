/*
 * Wraps a reply holding an int code, a msg and a Params block of tokenId, orderId and agentId
 * strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class WechatResult {

	private int code;
	private Params data;
	private String msg;

	public int getCode() {
		return code;
	}

	public Params getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Params data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * All three values are strings that read null when unset, and nothing here checks that they
	 * are present.
	 */
	public static class Params {
		private String tokenId;
		private String orderId;
		private String agentId;

		public String getAgentId() {
			return agentId;
		}

		public String getOrderId() {
			return orderId;
		}

		public String getTokenId() {
			return tokenId;
		}

		public void setAgentId(String agentId) {
			this.agentId = agentId;
		}

		public void setOrderId(String orderId) {
			this.orderId = orderId;
		}

		public void setTokenId(String tokenId) {
			this.tokenId = tokenId;
		}
	}
}
