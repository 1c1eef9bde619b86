/*
 * Returns a stored pay account, with its type, account and password as strings under data; there
 * are no setters, so data stays null unless the answer holds it.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GetPayAccountResult {

	private int code;
	private String msg;
	private Data data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Data getData() { return data; }

	public static class Data {
		private String type;
		private String account;
		private String password;

		public String getType() { return type; }
		public String getAccount() { return account; }
		public String getPassword() { return password; }
	}
}
