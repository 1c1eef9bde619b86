/*
 * Holds a reply's author (id, nickname, icon, VIP name), its text, its time and its thumbs, all as
 * strings; there are only getters, so the fields are filled by reflection alone.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A reply under a comment.
 */
public class SonComment {

	private String appuserid;
	private String nickname;
	private String icon;
	private String vip_name;
	private String content;
	private String create_time;
	private String thumbs;

	public String getAppuserid() { return appuserid; }
	public String getNickname() { return nickname; }
	public String getIcon() { return icon; }
	public String getVip_name() { return vip_name; }
	public String getContent() { return content; }
	public String getCreate_time() { return create_time; }
	public String getThumbs() { return thumbs; }
}
