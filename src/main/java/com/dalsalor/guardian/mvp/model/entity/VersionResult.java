/*
 * Wraps a version reply made of an int code, a msg and a Version block with id, desc, downurl,
 * version_name, version_code, must and update_time.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class VersionResult {

	private int code;
	private Version data;
	private String    msg;

	public int getCode() {
		return code;
	}

	public Version getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(Version data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Every Version field is a String, version_code and must included. Comparing version_code with
	 * an int build number needs a parse, and a null or non-numeric value has to be dealt with
	 * before that. An unset data block makes getData return null.
	 */
	public static class Version {
		private String id;
		private String desc;
		private String downurl;
		private String version_name;
		private String version_code;
		private String must;
		private String update_time;

		public String getDesc() {
			return desc;
		}

		public String getDownurl() {
			return downurl;
		}

		public String getId() {
			return id;
		}

		public String getMust() {
			return must;
		}

		public String getUpdate_time() {
			return update_time;
		}

		public String getVersion_code() {
			return version_code;
		}

		public String getVersion_name() {
			return version_name;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setDownurl(String downurl) {
			this.downurl = downurl;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setMust(String must) {
			this.must = must;
		}

		public void setUpdate_time(String update_time) {
			this.update_time = update_time;
		}

		public void setVersion_code(String version_code) {
			this.version_code = version_code;
		}

		public void setVersion_name(String version_name) {
			this.version_name = version_name;
		}
	}
}
