/*
 * Data holder for one click event; RequestFactory.buildStatisticsRequest sends each field as a
 * form value.
 */
package com.dalsalor.common.statistics;

public class StatisticsEvent {

    /**
     * 统计id
     */
    public int eventId;

    /**
     * VIEW_CLICK(点击事件)
     */
    public String type;

    /**
     * 页面路径(Activity名)
     */
    public String path;

    /**
     * 参数
     */
    public String params;

    /**
     * 停留时长，默认0
     */
    public long display = 0;

}
