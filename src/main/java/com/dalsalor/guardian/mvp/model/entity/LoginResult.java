/*
 * Wraps a login answer: code, msg and the signed-in user's UserDataBean as data.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class LoginResult {

	private int code;
	private String msg;
	private UserDataBean data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public UserDataBean getData() { return data; }
}
