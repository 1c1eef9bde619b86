package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class UserAwardResult {

	private int code;
	private String msg;
	private List<DataBean> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<DataBean> getData() { return data; }

	/**
	 * An award of money waiting for the user; type 9 is a share award.
	 */
	public static class DataBean {
		private int type;
		private String money;
		private String clues;
		private String share_message;

		public int getType() { return type; }
		public String getMoney() { return money; }
		public String getClues() { return clues; }
		public String getShare_message() { return share_message; }
	}
}
