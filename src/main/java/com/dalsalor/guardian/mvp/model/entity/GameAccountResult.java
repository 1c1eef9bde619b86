/*
 * Carries one game account, with its password and remark, under code and msg; only reflection
 * fills the fields, so data may be null.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GameAccountResult {

	private int code;
	private String msg;
	private Account data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Account getData() { return data; }

	/**
	 * A game account handed out to the user.
	 */
	public static class Account {
		private String account;
		private String password;
		private String remark;

		public String getAccount() { return account; }
		public String getPassword() { return password; }
		public String getRemark() { return remark; }
	}
}
