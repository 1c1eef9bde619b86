package com.dalsalor.guardian.mvp.model.entity;

public class AccountDiscountResult {

	private int code;
	private String msg;
	private Data data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public Data getData() { return data; }

	/**
	 * discount is a fraction ("0.8" is 8折); isFirst 1 means the first-charge discount applies.
	 */
	public static class Data {
		private String discount;
		private int isFirst;

		public String getDiscount() { return discount; }
		public int getIsFirst() { return isFirst; }
	}
}
