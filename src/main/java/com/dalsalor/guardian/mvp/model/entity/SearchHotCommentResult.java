/*
 * Lists game entries, each with game and platform ids, name, pictures, score and short
 * description. Every value, the score included, is a string, so numeric use needs parsing; fields
 * are set only by reflection.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class SearchHotCommentResult {

	private int code;
	private String msg;
	private List<DataBean> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<DataBean> getData() { return data; }

	public static class DataBean {
		private String gameid;
		private String gamename;
		private String platformid;
		private String pictures;
		private String score;
		private String shortdesc;

		public String getGameid() { return gameid; }
		public String getGamename() { return gamename; }
		public String getPlatformid() { return platformid; }
		public String getPictures() { return pictures; }
		public String getScore() { return score; }
		public String getShortdesc() { return shortdesc; }
	}
}
