/*
 * A response made of a status code, a message and a single string data value.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class BaseMesgResult {

	private int code;
	private String msg;
	/**
	 * The gift code handed out.
	 */
	private String data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public String getData() { return data; }
}
