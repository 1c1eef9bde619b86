package com.dalsalor.guardian.mvp.model.entity;

/**
 * A forum search keyword, kept by SearchRecordDao; the newest has the highest id.
 */
public class SearchRecord {

	private Long id;
	private String keyword;
	private String type;

	public SearchRecord() {
	}

	public SearchRecord(Long id, String keyword, String type) {
		this.id = id;
		this.keyword = keyword;
		this.type = type;
	}

	public Long getId() { return id; }
	public String getKeyword() { return keyword; }
	public String getType() { return type; }
	public void setId(Long id) { this.id = id; }
	public void setKeyword(String keyword) { this.keyword = keyword; }
	public void setType(String type) { this.type = type; }
}
