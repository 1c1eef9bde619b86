/*
 * Holds the games a user follows, nested as data.data, each with its classify id, name and icon;
 * fields are set only by reflection, so a missing list is null rather than empty.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FollowGameListResult {

	private int code;
	private String msg;
	private Result data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Result getData() { return data; }

	public static class Result {
		private List<GameMessage> data;

		public List<GameMessage> getData() { return data; }

		public static class GameMessage {
			private int classifygameid;
			private String gamename;
			private String gameicon;

			public int getClassifygameid() { return classifygameid; }
			public String getGamename() { return gamename; }
			public String getGameicon() { return gameicon; }
		}
	}
}
