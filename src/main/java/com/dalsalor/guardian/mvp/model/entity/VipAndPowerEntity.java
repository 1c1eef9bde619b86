/*
 * Pairs a VIP level with its privilege and condition text, all kept as strings.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class VipAndPowerEntity {

	/**
	 * With no no-argument constructor, every instance is created by passing all three values, any
	 * of which may still be null.
	 */
	public VipAndPowerEntity(String vip, String power,String condition) {
		this.vip = vip;
		this.power = power;
		this.condition=condition;
	}

	private String vip;//vip等级
	private	String power;//特权
	private String condition;//条件

	public String getCondition() {
		return condition;
	}

	public String getPower() {
		return power;
	}

	public String getVip() {
		return vip;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public void setPower(String power) {
		this.power = power;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}
}
