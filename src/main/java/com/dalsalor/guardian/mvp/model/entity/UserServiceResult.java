/*
 * Wraps a reply holding an int code, a msg string and one DataBean of application settings: names,
 * icons, versions and links per platform, contact handles with online times, charge limits and a
 * game choice. Contact data appears twice. It comes as single qq and wechat strings, each with one
 * online-time string, and as lists of WechatarrBean and QqarrBean pairs that each carry their own
 * handle and time. Every class here is a mutable holder without checks, so a missing value reads
 * null for references and 0 for ints.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class UserServiceResult {
	private int code;
	private DataBean data;
	private String msg;

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Settings block. Most values are kept as strings, including id, status, the two times and
	 * app_version. Only min_charge, minimum_lading, ios_version and ios_type are ints, so a
	 * numeric comparison against app_version needs a parse first, while ios_version can be
	 * compared directly.
	 */
	public static class DataBean {
		private String id;
		private String status;
		private String create_time;
		private String update_time;
		private String appname;
		private String appicon;
		private String qq;
		private String qqgroup;
		private String wechat;
		private String phone;
		private String appcoin;
		private String app_version;
		/**
		 * min_charge and minimum_lading are primitive ints, so an absent value and an explicit
		 * zero both read 0 here and cannot be told apart.
		 */
		private int min_charge;
		private int minimum_lading;
		private String app_url;
		private String type;
		private String goupkey;
		private String andorid_url;
		private String ios_url;
		/**
		 * ios_version is an int while app_version is a String, so the two version values need
		 * different handling. ios_type, also an int, reads 0 when unset.
		 */
		private int ios_version;
		private int ios_type;
		/**
		 * These two online-time strings belong to the single qq and wechat fields above. They are
		 * separate from the onlinetime carried by each entry of qqarr and wechatarr.
		 */
		private String qq_onlinetime;
		private String wechat_onlinetime;
		private String cdn_url;
		private String ios_cdn_url;
		private String choicegame;
		private String userid;
		/**
		 * wechatarr and qqarr may be null or empty, so check them before indexing. Their getters
		 * return the stored list itself, so changes made through a returned list show up in this
		 * bean.
		 */
		private List<WechatarrBean> wechatarr;
		private List<QqarrBean> qqarr;

		public String getAndorid_url() {
			return andorid_url;
		}

		public String getApp_url() {
			return app_url;
		}

		public String getApp_version() {
			return app_version;
		}

		public String getAppcoin() {
			return appcoin;
		}

		public String getAppicon() {
			return appicon;
		}

		public String getAppname() {
			return appname;
		}

		public String getCdn_url() {
			return cdn_url;
		}

		public String getChoicegame() {
			return choicegame;
		}

		public String getCreate_time() {
			return create_time;
		}

		public String getGoupkey() {
			return goupkey;
		}

		public String getId() {
			return id;
		}

		public String getIos_cdn_url() {
			return ios_cdn_url;
		}

		public int getIos_type() {
			return ios_type;
		}

		public String getIos_url() {
			return ios_url;
		}

		public int getIos_version() {
			return ios_version;
		}

		public int getMin_charge() {
			return min_charge;
		}

		public int getMinimum_lading() {
			return minimum_lading;
		}

		public String getPhone() {
			return phone;
		}

		public String getQq() {
			return qq;
		}

		public String getQq_onlinetime() {
			return qq_onlinetime;
		}

		public List<QqarrBean> getQqarr() {
			return qqarr;
		}

		public String getQqgroup() {
			return qqgroup;
		}

		public String getStatus() {
			return status;
		}

		public String getType() {
			return type;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public String getUserid() {
			return userid;
		}

		public String getWechat() {
			return wechat;
		}

		public String getWechat_onlinetime() {
			return wechat_onlinetime;
		}

		public List<WechatarrBean> getWechatarr() {
			return wechatarr;
		}

		public void setAndorid_url(String andorid_url) {
			this.andorid_url = andorid_url;
		}

		public void setApp_url(String app_url) {
			this.app_url = app_url;
		}

		public void setApp_version(String app_version) {
			this.app_version = app_version;
		}

		public void setAppcoin(String appcoin) {
			this.appcoin = appcoin;
		}

		public void setAppicon(String appicon) {
			this.appicon = appicon;
		}

		public void setAppname(String appname) {
			this.appname = appname;
		}

		public void setCdn_url(String cdn_url) {
			this.cdn_url = cdn_url;
		}

		public void setChoicegame(String choicegame) {
			this.choicegame = choicegame;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setGoupkey(String goupkey) {
			this.goupkey = goupkey;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIos_cdn_url(String ios_cdn_url) {
			this.ios_cdn_url = ios_cdn_url;
		}

		public void setIos_type(int ios_type) {
			this.ios_type = ios_type;
		}

		public void setIos_url(String ios_url) {
			this.ios_url = ios_url;
		}

		public void setIos_version(int ios_version) {
			this.ios_version = ios_version;
		}

		public void setMin_charge(int min_charge) {
			this.min_charge = min_charge;
		}

		public void setMinimum_lading(int minimum_lading) {
			this.minimum_lading = minimum_lading;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public void setQq(String qq) {
			this.qq = qq;
		}

		public void setQq_onlinetime(String qq_onlinetime) {
			this.qq_onlinetime = qq_onlinetime;
		}

		public void setQqarr(List<QqarrBean> qqarr) {
			this.qqarr = qqarr;
		}

		public void setQqgroup(String qqgroup) {
			this.qqgroup = qqgroup;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setUserid(String userid) {
			this.userid = userid;
		}

		public void setWechat(String wechat) {
			this.wechat = wechat;
		}

		public void setWechat_onlinetime(String wechat_onlinetime) {
			this.wechat_onlinetime = wechat_onlinetime;
		}

		public void setWechatarr(List<WechatarrBean> wechatarr) {
			this.wechatarr = wechatarr;
		}

		/**
		 * One wechat handle paired with its own onlinetime string.
		 */
		public static class WechatarrBean {
			private String wechat;
			private String onlinetime;

			public String getOnlinetime() {
				return onlinetime;
			}

			public String getWechat() {
				return wechat;
			}

			public void setOnlinetime(String onlinetime) {
				this.onlinetime = onlinetime;
			}

			public void setWechat(String wechat) {
				this.wechat = wechat;
			}
		}

		/**
		 * Same shape as WechatarrBean, with a qq handle in place of wechat alongside its own
		 * onlinetime string.
		 */
		public static class QqarrBean {
			private String qq;
			private String onlinetime;

			public String getOnlinetime() {
				return onlinetime;
			}

			public String getQq() {
				return qq;
			}

			public void setOnlinetime(String onlinetime) {
				this.onlinetime = onlinetime;
			}

			public void setQq(String qq) {
				this.qq = qq;
			}
		}
	}
}
