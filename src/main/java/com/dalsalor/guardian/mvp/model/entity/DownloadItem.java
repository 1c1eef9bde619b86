package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.guardian.db2.DownloadListener;

/**
 * A row of my downloads: type 0 holds a download task, type 1 a sub-package waiting for its
 * download address.
 */
public class DownloadItem {

	public DownloadTask downloadTask;
	public SubPackage subPackage;
	public DownloadListener listener;
	private int type;

	public int itemType() { return type; }
	public void setType(int type) { this.type = type; }
}
