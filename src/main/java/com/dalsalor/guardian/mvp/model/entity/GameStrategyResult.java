/*
 * Holds one page of strategy articles, each with an id, title, image, source and time as text.
 * last_page gives the number of the final page, so paging can stop once the current page reaches
 * it. Fields are filled only by reflection.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GameStrategyResult {

	private int code;
	private String msg;
	private DataBeanX data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public DataBeanX getData() { return data; }

	public static class DataBeanX {
		private int last_page;
		private List<DataBean> data;

		public int getLast_page() { return last_page; }
		public List<DataBean> getData() { return data; }

		public static class DataBean {
			private int id;
			private String title;
			private String img;
			private String source;
			private String datetime;

			public int getId() { return id; }
			public String getTitle() { return title; }
			public String getImg() { return img; }
			public String getSource() { return source; }
			public String getDatetime() { return datetime; }
		}
	}
}
