/*
 * Carries a single gaid string under data, next to code and msg; fields are set by reflection
 * only.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class PayAccountResult {

	private int code;
	private String msg;
	private Data data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Data getData() { return data; }

	public static class Data {
		private String gaid;

		public String getGaid() { return gaid; }
	}
}
