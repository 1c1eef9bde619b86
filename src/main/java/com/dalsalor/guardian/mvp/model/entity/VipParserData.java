/*
 * Bundles five lists in one holder: level strings, VipAndPowerEntity entries, Integer amounts, a
 * list of strings and the Platform entries from VipResult.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class VipParserData {

	/**
	 * Stores the given list references as they are, without copying, so later changes to a
	 * caller's list appear here. The five lists are separate, and nothing checks that they line up
	 * by index or have equal sizes.
	 */
	public VipParserData(List<String> levels, List<VipAndPowerEntity> conditions, List<Integer> moneys, List<String> datas, List<VipResult.DataBeanX.Result.Platform> platformList) {
		this.levels = levels;
		this.conditions = conditions;
		this.moneys = moneys;
		this.datas = datas;
		this.platformList = platformList;
	}

	private List<String> levels;
	private List<VipAndPowerEntity> conditions;
	private List<Integer> moneys;
	private List<String> datas;
	private List<VipResult.DataBeanX.Result.Platform> platformList;

	public List<VipAndPowerEntity> getConditions() {
		return conditions;
	}

	public List<String> getDatas() {
		return datas;
	}

	public List<String> getLevels() {
		return levels;
	}

	public List<Integer> getMoneys() {
		return moneys;
	}

	public List<VipResult.DataBeanX.Result.Platform> getPlatformList() {
		return platformList;
	}

	public void setConditions(List<VipAndPowerEntity> conditions) {
		this.conditions = conditions;
	}

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	public void setLevels(List<String> levels) {
		this.levels = levels;
	}

	public void setMoneys(List<Integer> moneys) {
		this.moneys = moneys;
	}

	public void setPlatformList(List<VipResult.DataBeanX.Result.Platform> platformList) {
		this.platformList = platformList;
	}
}
