/*
 * Holds a platform's id, name and icon as strings. It can be built empty and filled through
 * setters or reflection, or built directly with the three-argument constructor.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * A game platform, cached by PlatformDao.
 */
public class Platform {

	private String id;
	private String name;
	private String icon;

	public Platform() {
	}

	public Platform(String id, String name, String icon) {
		this.id = id;
		this.name = name;
		this.icon = icon;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public String getIcon() { return icon; }
	public void setId(String id) { this.id = id; }
	public void setName(String name) { this.name = name; }
	public void setIcon(String icon) { this.icon = icon; }
}
