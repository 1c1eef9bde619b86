/*
 * Holds a paged list reply made of a numeric code and a page block, whose inner list carries one
 * create_time and phone pair per entry. All three levels are plain mutable holders with no checks,
 * so an unset int reads 0 and an unset reference reads null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class ShareUserListResult {
	private int code;
	private DataBeanX data;

	public int getCode() {
		return code;
	}

	public DataBeanX getData() {
		return data;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBeanX data) {
		this.data = data;
	}

	/**
	 * Page block where current_page, last_page, per_page and total are all ints and data holds the
	 * entries. The list stays null when it was never set, so walk it only after a null check.
	 */
	public static class DataBeanX {
		private int current_page;
		private int last_page;
		private int per_page;
		private int total;
		private List<DataBean> data;

		public int getCurrent_page() {
			return current_page;
		}

		public List<DataBean> getData() {
			return data;
		}

		public int getLast_page() {
			return last_page;
		}

		public int getPer_page() {
			return per_page;
		}

		public int getTotal() {
			return total;
		}

		public void setCurrent_page(int current_page) {
			this.current_page = current_page;
		}

		public void setData(List<DataBean> data) {
			this.data = data;
		}

		public void setLast_page(int last_page) {
			this.last_page = last_page;
		}

		public void setPer_page(int per_page) {
			this.per_page = per_page;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public static class DataBean {
			private String create_time;
			private String phone;

			public String getCreate_time() {
				return create_time;
			}

			public String getPhone() {
				return phone;
			}

			public void setCreate_time(String create_time) {
				this.create_time = create_time;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}
		}
	}
}
