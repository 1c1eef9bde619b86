/*
 * Carries the latest notice, an id and a message as strings under data; unlike Notice it has no
 * read flag and no setters.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class NewNotice {

	private int code;
	private String msg;
	private Data data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Data getData() { return data; }

	public static class Data {
		private String id;
		private String message;

		public String getId() { return id; }
		public String getMessage() { return message; }
	}
}
