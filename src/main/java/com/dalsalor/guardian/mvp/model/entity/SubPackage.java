/*
 * Describes one package record tied to a user, platform and game, with string ids and names, an
 * icon, a channel, a download link, an extra string and a download_time kept as a long. An
 * instance can start empty and be filled through setters, or be filled at once through the
 * twelve-argument constructor. Nothing validates the values, so any reference field may stay null.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class SubPackage {

	/**
	 * id is a boxed Long, so an unset record can carry null here. download_time is a primitive
	 * long, so it reads 0 when never set, and a missing time cannot be told apart from zero.
	 */
	private Long id;

	private String extra;
	private long download_time;
	private String icon;
	private String userid;
	private String pfgameid;
	private String pfgamename;
	private String platformid;
	private String channel;
	// 下载地址
	private String download_url;
	// 平台名
	private String platformname;
	// 游戏ID 大游戏id
	private String gameId;

	public SubPackage() {
	}

	/**
	 * Arguments go to fields in declaration order. Ten of them are Strings, so swapping neighbours
	 * such as pfgameid and pfgamename, or platformid and channel, still compiles. Match the order
	 * exactly when calling.
	 */
	public SubPackage(Long id, String extra, long download_time, String icon, String userid, String pfgameid, String pfgamename, String platformid, String channel, String download_url, String platformname, String gameId) {
		this.id = id;
		this.extra = extra;
		this.download_time = download_time;
		this.icon = icon;
		this.userid = userid;
		this.pfgameid = pfgameid;
		this.pfgamename = pfgamename;
		this.platformid = platformid;
		this.channel = channel;
		this.download_url = download_url;
		this.platformname = platformname;
		this.gameId = gameId;
	}

	public String getChannel() {
		return channel;
	}

	public long getDownload_time() {
		return download_time;
	}

	public String getDownload_url() {
		return download_url;
	}

	public String getExtra() {
		return extra;
	}

	public String getGameId() {
		return gameId;
	}

	public String getIcon() {
		return icon;
	}

	public Long getId() {
		return id;
	}

	public String getPfgameid() {
		return pfgameid;
	}

	public String getPfgamename() {
		return pfgamename;
	}

	public String getPlatformid() {
		return platformid;
	}

	public String getPlatformname() {
		return platformname;
	}

	public String getUserid() {
		return userid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setDownload_time(long download_time) {
		this.download_time = download_time;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPfgameid(String pfgameid) {
		this.pfgameid = pfgameid;
	}

	public void setPfgamename(String pfgamename) {
		this.pfgamename = pfgamename;
	}

	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}

	public void setPlatformname(String platformname) {
		this.platformname = platformname;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
