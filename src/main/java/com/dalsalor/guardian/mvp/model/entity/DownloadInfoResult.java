/*
 * Describes a list response of download entries, each a game's package on a platform with its
 * download URL, status flags, discount and activity fields. The shared Gson instance is used only
 * to quote string values when toString turns an entry into text. Five fields have setters and can
 * be changed after an entry was received; the rest keep the values it arrived with.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.guardian.db2.DownloadListener;
import com.google.gson.Gson;

import java.util.List;

public class DownloadInfoResult {

	/**
	 * One Gson is kept for the class because here it only serializes single strings and holds no
	 * per-call state.
	 */
	private static final Gson GSON = new Gson();

	private int code;
	private String msg;
	private List<DownloadInfo> data;

	public int getCode() { return code; }
	public String getMsg() { return msg; }
	public List<DownloadInfo> getData() { return data; }

	/**
	 * A game's package on one platform. toString is the text kept as a task's extra, read back
	 * with Gson; listener is not part of it.
	 */
	public static class DownloadInfo {
		private String userid;
		private int pfgameid;
		private String pfgamename;
		private String platformid;
		private String platformname;
		private String channel;
		private String download_url;
		private int status;
		private int ga_status;
		private String gaid;
		private String frist_discount;
		private String refill_discount;
		private int show_discount;
		private String rebate;
		private int reward;
		private int activity_status;
		private String activity_time;
		private String activity_remark;
		public DownloadListener listener;

		public String getUserid() { return userid; }
		public int getPfgameid() { return pfgameid; }
		public String getPfgamename() { return pfgamename; }
		public String getPlatformid() { return platformid; }
		public String getPlatformname() { return platformname; }
		public String getChannel() { return channel; }
		public String getDownload_url() { return download_url; }
		public int getStatus() { return status; }
		public int getGa_status() { return ga_status; }
		public String getGaid() { return gaid; }
		public String getFrist_discount() { return frist_discount; }
		public String getRefill_discount() { return refill_discount; }
		public int getShow_discount() { return show_discount; }
		public String getRebate() { return rebate; }
		public int getReward() { return reward; }
		public int getActivity_status() { return activity_status; }
		public String getActivity_time() { return activity_time; }
		public String getActivity_remark() { return activity_remark; }
		public void setUserid(String userid) { this.userid = userid; }
		public void setPfgameid(int pfgameid) { this.pfgameid = pfgameid; }
		public void setPfgamename(String pfgamename) { this.pfgamename = pfgamename; }
		public void setPlatformid(String platformid) { this.platformid = platformid; }
		public void setPlatformname(String platformname) { this.platformname = platformname; }

		@Override
		public String toString() {
			// String fields go through GSON.toJson, which wraps them in quotes and escapes inner
			// quotes and backslashes; a null string becomes the bare word null, and ints are
			// written as they are. For example, a pfgamename of Hero, 2 yields pfgamename="Hero,
			// 2", so the comma stays inside the value instead of splitting it.
			return "{" +
					"userid=" + GSON.toJson(userid) +
					", pfgameid=" + pfgameid +
					", pfgamename=" + GSON.toJson(pfgamename) +
					", platformid=" + GSON.toJson(platformid) +
					", platformname=" + GSON.toJson(platformname) +
					", channel=" + GSON.toJson(channel) +
					", download_url=" + GSON.toJson(download_url) +
					", status=" + status +
					", ga_status=" + ga_status +
					", gaid=" + GSON.toJson(gaid) +
					", frist_discount=" + GSON.toJson(frist_discount) +
					", refill_discount=" + GSON.toJson(refill_discount) +
					", show_discount=" + show_discount +
					", rebate=" + GSON.toJson(rebate) +
					", reward=" + reward +
					", activity_status=" + activity_status +
					", activity_time=" + GSON.toJson(activity_time) +
					", activity_remark=" + GSON.toJson(activity_remark) +
					'}';
		}
	}
}
