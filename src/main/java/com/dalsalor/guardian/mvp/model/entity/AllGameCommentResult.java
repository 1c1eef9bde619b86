/*
 * Holds one parsed comment-page response: code and msg at the top, then data with a list of
 * comments and the number of the last page. Each comment carries its author, text, time, like
 * count and image list. Only thumb_status has a setter; every other field is read-only once the
 * object exists.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class AllGameCommentResult {

	private int code;
	private String msg;
	private Result data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Result getData() { return data; }

	/**
	 * One page of comments; last_page is the number of the last page.
	 */
	public static class Result {
		private List<Comment> data;
		private int last_page;

		public List<Comment> getData() { return data; }
		public int getLast_page() { return last_page; }

		/**
		 * thumb_status 1 means the signed-in user liked it; review is the review state.
		 */
		public static class Comment {
			private String id;
			private String parentid;
			private String appuserid;
			private String nickname;
			private String icon;
			private String vip_name;
			private String content;
			private String create_time;
			/**
			 * thumbs is held as text, not a number, so a caller must parse it before counting with
			 * it.
			 */
			private String thumbs;
			private int thumb_status;
			private String review;
			private String status;
			private List<String> imglist;

			public String getId() { return id; }
			public String getParentid() { return parentid; }
			public String getAppuserid() { return appuserid; }
			public String getNickname() { return nickname; }
			public String getIcon() { return icon; }
			public String getVip_name() { return vip_name; }
			public String getContent() { return content; }
			public String getCreate_time() { return create_time; }
			public String getThumbs() { return thumbs; }
			public int getThumb_status() { return thumb_status; }
			public String getReview() { return review; }
			public String getStatus() { return status; }
			public List<String> getImglist() { return imglist; }
			/**
			 * The only setter in the class, so a comment's like state can change on the object
			 * after it was received.
			 */
			public void setThumb_status(int thumb_status) { this.thumb_status = thumb_status; }
		}
	}
}
