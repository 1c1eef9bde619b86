/*
 * Carries the home page header, with a list of banners and a list of image links under data. Both
 * lists and every field are set only by reflection, so either list may be null when the answer
 * lacks it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class HomeHeaderResult {

	private int code;
	private String msg;
	private DataBean data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public DataBean getData() { return data; }

	public static class DataBean {
		private List<BannerBean> banner;
		private List<LinkimgBean> linkimg;

		public List<BannerBean> getBanner() { return banner; }
		public List<LinkimgBean> getLinkimg() { return linkimg; }

		/**
		 * A banner opens the game classifygameid, or the page url when that is 0.
		 */
		public static class BannerBean {
			private String img;
			private String url;
			private String gamename;
			/**
			 * classifygameid is an int, so a missing value reads as 0, which is the case that
			 * sends the banner to url instead.
			 */
			private int classifygameid;

			public String getImg() { return img; }
			public String getUrl() { return url; }
			public String getGamename() { return gamename; }
			public int getClassifygameid() { return classifygameid; }
		}

		/**
		 * An image link; linkkey says where it leads.
		 */
		public static class LinkimgBean {
			private String img;
			/**
			 * linkkey is an int as well, so a missing key reads as 0.
			 */
			private int linkkey;

			public String getImg() { return img; }
			public int getLinkkey() { return linkkey; }
		}
	}
}
