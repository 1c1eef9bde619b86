/*
 * Pairs one game row from MoreGameResult with a style code so a list can render each row in one of
 * two layouts, STYLE_ONE or STYLE_TWO.
 */
package com.dalsalor.guardian.mvp.model.entity;

/**
 * des: 更多游戏Item实体
 */
public class MoreGameEntity{

    /**
     * Leaves the row null and mStyle 0, which matches neither style constant until the setters
     * run.
     */
    public MoreGameEntity() {}

    //item的样式1
    public  static final int STYLE_ONE = 1;

    //item的样式2
    public static final  int STYLE_TWO = 2;

    //数据实体
    private MoreGameResult.DataBeanX.DataBean dataBeanX;

    //item的类型
    private int mStyle;

    public MoreGameEntity(int type, MoreGameResult.DataBeanX.DataBean dataBeanX) {
        this.dataBeanX = dataBeanX;
        mStyle = type;
    }

    public MoreGameResult.DataBeanX.DataBean getDataBeanX() {
        return dataBeanX;
    }

    public int getmStyle() {
        return mStyle;
    }

    public void setDataBeanX(MoreGameResult.DataBeanX.DataBean dataBeanX) {
        this.dataBeanX = dataBeanX;
    }

    public void setmStyle(int mStyle) {
        this.mStyle = mStyle;
    }
}
