/*
 * Holds the users the signed-in one follows, wrapped as code, msg and data.data. There are no
 * setters, so reflection is the only way values get in, and a missing list comes back null rather
 * than empty.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FollowListResult {

	private int code;
	private String msg;
	private Result data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Result getData() { return data; }

	public static class Result {
		private List<Follow> data;

		public List<Follow> getData() { return data; }

		/**
		 * A user the signed-in one follows.
		 */
		public static class Follow {
			private String friend_uid;
			private String nickname;
			private String usericon;
			private String vip_level;
			private String gamename;
			private String gameicon;

			public String getFriend_uid() { return friend_uid; }
			public String getNickname() { return nickname; }
			public String getUsericon() { return usericon; }
			public String getVip_level() { return vip_level; }
			public String getGamename() { return gamename; }
			public String getGameicon() { return gameicon; }
		}
	}
}
