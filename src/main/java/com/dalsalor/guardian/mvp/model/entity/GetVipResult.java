/*
 * Carries the user's VIP name as data.vip_name, alongside code and msg; the fields are filled only
 * by reflection.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GetVipResult {

	private int code;
	private String msg;
	private DataBean data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public DataBean getData() { return data; }

	public static class DataBean {
		private String vip_name;

		public String getVip_name() { return vip_name; }
	}
}
