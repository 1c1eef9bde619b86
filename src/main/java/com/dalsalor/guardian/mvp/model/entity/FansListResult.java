/*
 * Holds a paged fans-list answer: code and msg, then data with a total count and one page of fans.
 * The classes have no setters or constructors, so their fields get values only by reflection, as a
 * JSON mapper does; any field missing from the answer stays 0 or null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FansListResult {

	private int code;
	private String msg;
	private DataBeanX data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public DataBeanX getData() { return data; }

	public static class DataBeanX {
		private int total;
		private List<DataBean> data;

		public int getTotal() { return total; }
		public List<DataBean> getData() { return data; }

		/**
		 * A user following the signed-in one; isfollow "1" when followed back.
		 */
		public static class DataBean {
			private String fans_uid;
			private String nickname;
			private String usericon;
			private String vip_level;
			private String gamename;
			private String gameicon;
			/**
			 * isfollow is text, so test it with equals rather than as a boolean.
			 */
			private String isfollow;

			public String getFans_uid() { return fans_uid; }
			public String getNickname() { return nickname; }
			public String getUsericon() { return usericon; }
			public String getVip_level() { return vip_level; }
			public String getGamename() { return gamename; }
			public String getGameicon() { return gameicon; }
			public String getIsfollow() { return isfollow; }
		}
	}
}
