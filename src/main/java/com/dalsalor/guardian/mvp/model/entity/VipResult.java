/*
 * Models a paged VIP reply made of a code and msg, a page block, and one Result per entry. Each
 * Result holds a level with its condition, power and money, a list of discount_money strings and a
 * list of Platform entries. Every layer is a mutable holder without checks. The nested type
 * VipResult.DataBeanX.Result.Platform is also the element type of VipParserData's platform list.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class VipResult {
	private int code;
	private DataBeanX data;
	private String msg;

	public int getCode() {
		return code;
	}

	public DataBeanX getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBeanX data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Unlike the page block in ShareUserListResult, current_page is a String here while last_page,
	 * per_page and total are ints. Comparing the current page with last_page therefore needs a
	 * parse first.
	 */
	public static class DataBeanX {
		private String current_page;
		private int    last_page;
		private int    per_page;
		private int    total;
		private List<Result> data;

		public String getCurrent_page() {
			return current_page;
		}

		public List<Result> getData() {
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

		public void setCurrent_page(String current_page) {
			this.current_page = current_page;
		}

		public void setData(List<Result> data) {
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

		/**
		 * One level entry, where money is an int and discount_money is a list of strings. Either
		 * list stays null when it was never set.
		 */
		public static class Result {
			private String condition;
			private String level;
			private int    money;
			private String power;
			private List<String> discount_money;
			private List<Platform> platform;

			public String getCondition() {
				return condition;
			}

			public List<String> getDiscount_money() {
				return discount_money;
			}

			public String getLevel() {
				return level;
			}

			public int getMoney() {
				return money;
			}

			public List<Platform> getPlatform() {
				return platform;
			}

			public String getPower() {
				return power;
			}

			public void setCondition(String condition) {
				this.condition = condition;
			}

			public void setDiscount_money(List<String> discount_money) {
				this.discount_money = discount_money;
			}

			public void setLevel(String level) {
				this.level = level;
			}

			public void setMoney(int money) {
				this.money = money;
			}

			public void setPlatform(List<Platform> platform) {
				this.platform = platform;
			}

			public void setPower(String power) {
				this.power = power;
			}

			/**
			 * Platform keeps id and pfgameid as ints, while SubPackage keeps platformid and
			 * pfgameid as Strings, so matching the two needs a conversion.
			 */
			public static class Platform {
				private String icon;
				private int    id;
				private String name;
				private int    pfgameid;
				private String pfgamename;

				public String getIcon() {
					return icon;
				}

				public int getId() {
					return id;
				}

				public String getName() {
					return name;
				}

				public int getPfgameid() {
					return pfgameid;
				}

				public String getPfgamename() {
					return pfgamename;
				}

				public void setIcon(String icon) {
					this.icon = icon;
				}

				public void setId(int id) {
					this.id = id;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setPfgameid(int pfgameid) {
					this.pfgameid = pfgameid;
				}

				public void setPfgamename(String pfgamename) {
					this.pfgamename = pfgamename;
				}
			}
		}
	}
}
