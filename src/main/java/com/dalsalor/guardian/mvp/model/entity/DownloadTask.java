/*
 * Holds one download record: its source url, its local path, how far it got (offset out of total,
 * plus a separate int progress), when it was created, and the game, icon, package and extra text
 * it belongs to. It is a plain mutable bean, filled either by the empty constructor and setters or
 * by the full constructor. Nothing here keeps offset within total or ties progress to them.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A download stored by DownloadTaskDao. status is the row's state as the download screens set
 * it; isGame is "1" for a game package and "2" for a sub-package; extra is the toString of the
 * DownloadInfo (or goods) it came from.
 */
public class DownloadTask {

	private long id;
	private String url;
	private String path;
	private int status;
	private long offset;
	private long total;
	/**
	 * progress is stored apart from offset and total and is never derived from them here, so
	 * changing offset leaves progress as it was.
	 */
	private int progress;
	private long createTime;
	private String gameId;
	private String icon;
	/**
	 * isGame is a String rather than a flag, so compare it with equals against its codes.
	 */
	private String isGame;
	private String extra;
	private String packageName;
	private boolean showInstalled;

	/**
	 * Leaves the numbers at 0, the strings null and showInstalled false until setters run.
	 */
	public DownloadTask() {
	}

	/**
	 * Takes all fourteen fields in declaration order; several String parameters sit side by side,
	 * so swapping two of them still compiles.
	 */
	public DownloadTask(long id, String url, String path, int status, long offset, long total, int progress, long createTime, String gameId, String icon, String isGame, String extra, String packageName, boolean showInstalled) {
		this.id = id;
		this.url = url;
		this.path = path;
		this.status = status;
		this.offset = offset;
		this.total = total;
		this.progress = progress;
		this.createTime = createTime;
		this.gameId = gameId;
		this.icon = icon;
		this.isGame = isGame;
		this.extra = extra;
		this.packageName = packageName;
		this.showInstalled = showInstalled;
	}

	public long getId() { return id; }
	public String getUrl() { return url; }
	public String getPath() { return path; }
	public int getStatus() { return status; }
	public long getOffset() { return offset; }
	public long getTotal() { return total; }
	public int getProgress() { return progress; }
	public long getCreateTime() { return createTime; }
	public String getGameId() { return gameId; }
	public String getIcon() { return icon; }
	public String getIsGame() { return isGame; }
	public String getExtra() { return extra; }
	public String getPackageName() { return packageName; }
	/**
	 * The boolean getter uses the get prefix, not is, so bean tools see the property under the
	 * name showInstalled.
	 */
	public boolean getShowInstalled() { return showInstalled; }
	public void setId(long id) { this.id = id; }
	public void setUrl(String url) { this.url = url; }
	public void setPath(String path) { this.path = path; }
	public void setStatus(int status) { this.status = status; }
	public void setOffset(long offset) { this.offset = offset; }
	public void setTotal(long total) { this.total = total; }
	public void setProgress(int progress) { this.progress = progress; }
	public void setCreateTime(long createTime) { this.createTime = createTime; }
	public void setGameId(String gameId) { this.gameId = gameId; }
	public void setIcon(String icon) { this.icon = icon; }
	public void setIsGame(String isGame) { this.isGame = isGame; }
	public void setExtra(String extra) { this.extra = extra; }
	public void setPackageName(String packageName) { this.packageName = packageName; }
	public void setShowInstalled(boolean showInstalled) { this.showInstalled = showInstalled; }
}
