package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GiftResult {

	private int code;
	private String msg;
	private List<DataBean> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<DataBean> getData() { return data; }

	/**
	 * A gift pack of a game: number is how many are left of total; status 1 means this user has
	 * claimed one; allplatform 2 means it holds on the platforms listed only.
	 */
	public static class DataBean {
		private String id;
		private String name;
		private String content;
		private String method;
		private String end_time;
		private String number;
		private String total;
		private int status;
		private int allplatform;
		private List<Platform> platform;

		public String getId() { return id; }
		public String getName() { return name; }
		public String getContent() { return content; }
		public String getMethod() { return method; }
		public String getEnd_time() { return end_time; }
		public String getNumber() { return number; }
		public String getTotal() { return total; }
		public int getStatus() { return status; }
		public int getAllplatform() { return allplatform; }
		public List<Platform> getPlatform() { return platform; }
	}
}
