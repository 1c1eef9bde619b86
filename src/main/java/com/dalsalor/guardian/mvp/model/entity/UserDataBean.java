package com.dalsalor.guardian.mvp.model.entity;

/**
 * Every field is held as a String, including balance and score_level. Callers must parse numeric
 * values themselves.
 */
public class UserDataBean {
	public UserDataBean() {
	}

	/**
	 * The parameter order differs from the field and getter order. Nine of the ten arguments are
	 * Strings, so a swap still compiles and stores values under the wrong field.
	 */
	public UserDataBean(String userid, String id, String balance, String
			phone, String paypwd, String nickname, String icon, String subcid,
						String score_level, String vip_name) {
		this.userid = userid;
		this.id = id;
		this.balance = balance;
		this.phone = phone;
		this.paypwd = paypwd;
		this.nickname = nickname;
		this.icon = icon;
		this.subcid = subcid;
		this.score_level = score_level;
		this.vip_name = vip_name;
	}

	private String userid;
	private String id;
	private String balance;
	private String phone;
	private String paypwd;
	private String nickname;
	private String icon;
	private String subcid;
	private String score_level;
	private String vip_name;

	public String getBalance() {
		return balance;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPaypwd() {
		return paypwd;
	}

	public String getPhone() {
		return phone;
	}

	public String getScore_level() {
		return score_level;
	}

	public String getSubcid() {
		return subcid;
	}

	public String getUserid() {
		return userid;
	}

	public String getVip_name() {
		return vip_name;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setScore_level(String score_level) {
		this.score_level = score_level;
	}

	public void setSubcid(String subcid) {
		this.subcid = subcid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setVip_name(String vip_name) {
		this.vip_name = vip_name;
	}

	/**
	 * The output includes every field, paypwd among them. Each value is wrapped in single quotes,
	 * and a null prints as 'null'.
	 */
	@Override
	public String toString() {
		return "{" +
				"userid='" + userid + '\'' +
				", id='" + id + '\'' +
				", balance='" + balance + '\'' +
				", phone='" + phone + '\'' +
				", paypwd='" + paypwd + '\'' +
				", nickname='" + nickname + '\'' +
				", icon='" + icon + '\'' +
				", subcid='" + subcid + '\'' +
				", score_level='" + score_level + '\'' +
				", vip_name='" + vip_name + '\'' +
				'}';
	}
}
