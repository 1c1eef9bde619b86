/*
 * Carries an imei, a versionCode and a phone number as one mutable value.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class UpdateErrorMessage {
	private String imei;
	private int versionCode;
	private String phone;

	public String getImei() {
		return imei;
	}

	public String getPhone() {
		return phone;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	/**
	 * Wraps imei and phone in single quotes and leaves versionCode bare. A null prints as null,
	 * and quotes inside a value are not escaped, so the text cannot always be parsed back.
	 */
	@Override
	public String toString() {
		return "{" +
				"imei='" + imei + '\'' +
				", versionCode=" + versionCode +
				", phone='" + phone + '\'' +
				'}';
	}
}
