package com.dalsalor.guardian.mvp.model.entity;

public class SubPackageResult {

	private int code;
	private String msg;
	/**
	 * The download address of the package.
	 */
	private String data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public String getData() { return data; }
}
