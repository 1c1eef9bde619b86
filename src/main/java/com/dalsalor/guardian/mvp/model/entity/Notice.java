/*
 * Holds a stored notice with a boxed Long id, its text and a read flag, all changeable through
 * setters.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A notice kept by NoticeDao, with whether it has been read.
 */
public class Notice {

	/**
	 * id is boxed, so it may be null; unboxing a null id into a long throws NullPointerException.
	 */
	private Long id;
	private String message;
	private boolean isRead;

	public Notice(Long id, String message, boolean isRead) {
		this.id = id;
		this.message = message;
		this.isRead = isRead;
	}

	public Long getId() { return id; }
	public String getMessage() { return message; }
	public boolean getIsRead() { return isRead; }
	public void setId(Long id) { this.id = id; }
	public void setMessage(String message) { this.message = message; }
	public void setIsRead(boolean isRead) { this.isRead = isRead; }
}
