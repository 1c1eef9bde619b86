/*
 * Holds an int code and a DataBean of three String totals, all, yesterday and today; unlike the
 * other result classes here it declares no msg field.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class ShareEarningsResult {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three totals are text, so they need parsing before any arithmetic and read null
         * until set.
         */
        private String all;
        private String yesterday;
        private String today;

        public String getAll() {
            return all;
        }

        public String getYesterday() {
            return yesterday;
        }

        public String getToday() {
            return today;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public void setToday(String today) {
            this.today = today;
        }
    }
}
