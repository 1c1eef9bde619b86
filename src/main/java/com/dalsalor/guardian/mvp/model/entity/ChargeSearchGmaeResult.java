/*
 * A search response whose data is wrapped one level deeper: data holds a DataBeanX whose own data
 * is the list of matches. Each match puts game, platform, discount and goods fields in one flat
 * type, so entries of either kind share it. Fields not present for an entry keep their defaults:
 * null for strings and 0 for ints.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class ChargeSearchGmaeResult {

	private int code;
	private String msg;
	private DataBeanX data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public DataBeanX getData() { return data; }

	public static class DataBeanX {
		private List<DataBean> data;

		public List<DataBean> getData() { return data; }

		/**
		 * A game (type "1") or goods entry (goodsid, goodsname, goodstype, stock) found by name.
		 */
		public static class DataBean {
			private String gameid;
			private String gamename;
			private String gameicon;
			private String platformid;
			private String platformname;
			private String platform_icon;
			private String frist_discount;
			private String refill_discount;
			private String type;
			private String goodsid;
			private String goodsname;
			private String goodstype;
			private String money;
			private String stock;
			private String server;
			/**
			 * exchange_money and exchange_ratio are ints, while money and stock are strings, so
			 * that text must be parsed before any arithmetic with the ints.
			 */
			private int exchange_money;
			private int exchange_ratio;
			private String exchange_unit;

			public String getGameid() { return gameid; }
			public String getGamename() { return gamename; }
			public String getGameicon() { return gameicon; }
			public String getPlatformid() { return platformid; }
			public String getPlatformname() { return platformname; }
			public String getPlatform_icon() { return platform_icon; }
			public String getFrist_discount() { return frist_discount; }
			public String getRefill_discount() { return refill_discount; }
			public String getType() { return type; }
			public String getGoodsid() { return goodsid; }
			public String getGoodsname() { return goodsname; }
			public String getGoodstype() { return goodstype; }
			public String getMoney() { return money; }
			public String getStock() { return stock; }
			public String getServer() { return server; }
			public int getExchange_money() { return exchange_money; }
			public int getExchange_ratio() { return exchange_ratio; }
			public String getExchange_unit() { return exchange_unit; }
		}
	}
}
