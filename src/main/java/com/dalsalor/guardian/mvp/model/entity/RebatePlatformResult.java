package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RebatePlatformResult {

	private int code;
	private String msg;
	private List<DataBean> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<DataBean> getData() { return data; }

	/**
	 * A platform a rebate can be applied for, with the least amount it needs.
	 */
	public static class DataBean {
		private int id;
		private String name;
		private String icon;
		private int money_limit;

		public int getId() { return id; }
		public String getName() { return name; }
		public String getIcon() { return icon; }
		public int getMoney_limit() { return money_limit; }
	}
}
