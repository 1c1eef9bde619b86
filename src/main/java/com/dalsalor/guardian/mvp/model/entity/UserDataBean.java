/*
 * Keeps one user's profile values, all as strings: ids, balance, phone, pay password, nickname,
 * icon, subcid, score level and VIP name. The shared Gson instance is used only by toString, to
 * render each of those values.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.Gson;

public class UserDataBean {
	/**
	 * A single static Gson is reused by every instance and every toString call instead of building
	 * a new one per call.
	 */
	private static final Gson GSON = new Gson();

	public UserDataBean() {
	}

	/**
	 * Fills all ten fields in the listed order. Every parameter is a String, so the compiler
	 * cannot catch swapped arguments such as balance and phone, or nickname and icon.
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
	 * The output includes every field, paypwd among them. Each value is written as a JSON string,
	 * escaped, and a null as null, so the text reads back with Gson as it was.
	 */
	@Override
	public String toString() {
		return "{" +
				"userid=" + GSON.toJson(userid) +
				", id=" + GSON.toJson(id) +
				", balance=" + GSON.toJson(balance) +
				", phone=" + GSON.toJson(phone) +
				", paypwd=" + GSON.toJson(paypwd) +
				", nickname=" + GSON.toJson(nickname) +
				", icon=" + GSON.toJson(icon) +
				", subcid=" + GSON.toJson(subcid) +
				", score_level=" + GSON.toJson(score_level) +
				", vip_name=" + GSON.toJson(vip_name) +
				'}';
	}
}
