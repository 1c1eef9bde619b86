package com.dalsalor.guardian.mvp.model.entity;

/**
 * Asks the main screen to show the tab page.
 */
public class UpdateEvent {

	private int page;

	public UpdateEvent(int page) {
		this.page = page;
	}

	public int getPage() { return page; }
}
