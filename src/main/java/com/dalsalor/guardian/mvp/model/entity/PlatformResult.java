/*
 * Wraps a list of Platform entries under code and msg; a missing list stays null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformResult {

	private int code;
	private String msg;
	private List<Platform> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<Platform> getData() { return data; }
}
