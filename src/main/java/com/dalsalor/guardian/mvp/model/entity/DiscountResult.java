/*
 * A response listing discounts, one entry per game and platform, each with its channel and two
 * discount strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class DiscountResult {

	private int code;
	private String msg;
	private List<Discount> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<Discount> getData() { return data; }

	/**
	 * The discounts of a game on one platform, as fractions ("0.8" is 8折).
	 */
	public static class Discount {
		private String gameid;
		private String gamename;
		private String platformid;
		private String channel;
		/**
		 * Both discount fields are strings; for example, "0.8" must be parsed to 0.8 before
		 * arithmetic.
		 */
		private String frist_discount;
		private String refill_discount;

		public String getGameid() { return gameid; }
		public String getGamename() { return gamename; }
		public String getPlatformid() { return platformid; }
		public String getChannel() { return channel; }
		public String getFrist_discount() { return frist_discount; }
		public String getRefill_discount() { return refill_discount; }
	}
}
