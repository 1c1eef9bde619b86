/*
 * Tags one WithdrawalsListResult.DataBeanX.DataBean with an int type.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class WithdrawalItem {
	public WithdrawalItem(int type, WithdrawalsListResult.DataBeanX.DataBean item) {
		this.type = type;
		this.item = item;
	}

	/**
	 * The initializer 0 is always replaced by the single constructor. item is public and also has
	 * a setter, so it can be replaced either way.
	 */
	private int                                       type = 0;
	public  WithdrawalsListResult.DataBeanX.DataBean item;

	public WithdrawalsListResult.DataBeanX.DataBean getItem() {
		return item;
	}

	public int getType() {
		return type;
	}

	public void setItem(WithdrawalsListResult.DataBeanX.DataBean item) {
		this.item = item;
	}

	public void setType(int type) {
		this.type = type;
	}
}
