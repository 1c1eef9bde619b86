/*
 * Stores one video's playback record for a game: its ids and name, a video URL, the saved position
 * and a play status, all settable one by one or through the full constructor.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class VideoRecord {
	/**
	 * id has package-private access, unlike the private fields below. As a primitive long it reads
	 * 0 until set.
	 */
	long   id;
	/** 游戏名称*/
	private String gamename;
	/** 游戏ID*/
	private String gameid;
	/** 小游戏ID*/
	private String platformid;
	private String videoUrl;
	/** 记录播放时间 */
	private long   position;
	/** 播放状态 */
	private int    playstatus;

	public VideoRecord() {
	}

	/**
	 * Copies all seven values in parameter order. gamename, gameid, platformid and videoUrl are
	 * adjacent Strings, so swapped arguments compile without error.
	 */
	public VideoRecord(long id, String gamename, String gameid, String platformid, String videoUrl, long position, int playstatus) {
		this.id = id;
		this.gamename = gamename;
		this.gameid = gameid;
		this.platformid = platformid;
		this.videoUrl = videoUrl;
		this.position = position;
		this.playstatus = playstatus;
	}

	public String getGameid() {
		return gameid;
	}

	public String getGamename() {
		return gamename;
	}

	public long getId() {
		return id;
	}

	public String getPlatformid() {
		return platformid;
	}

	public int getPlaystatus() {
		return playstatus;
	}

	public long getPosition() {
		return position;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public void setGamename(String gamename) {
		this.gamename = gamename;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPlatformid(String platformid) {
		this.platformid = platformid;
	}

	public void setPlaystatus(int playstatus) {
		this.playstatus = playstatus;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
