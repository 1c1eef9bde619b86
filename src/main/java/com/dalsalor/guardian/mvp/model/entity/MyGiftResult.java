/*
 * Holds a page of gift entries. It has a code, then DataBeanX with int pagination counters and a
 * list of DataBean rows giving the game, gift name, icon, end time, code and gift id. Getters and
 * setters only pass values and references through, so an unset list is null and an unset int is 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MyGiftResult {

    /**
     * The outer int code; it is separate from the String code field on each gift row.
     */
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * All four counters are ints, so paging checks need no parsing. For example, current_page 2
     * with last_page 3 leaves one more page.
     */
    public static class DataBeanX {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Gift rows for this page, stored by reference and null until set.
         */
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each row has its own String code field. getCode on a row returns text, while getCode on
         * the outer MyGiftResult returns an int.
         */
        public static class DataBean {

            private String gamename;
            private String name;
            private String gameicon;
            /**
             * Kept as text; any date comparison needs parsing by the caller, and it is null when
             * never set.
             */
            private String end_time;
            private String code;
            private String giftid;

            public String getGamename() {
                return gamename;
            }

            public String getName() {
                return name;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCode() {
                return code;
            }

            public String getGiftid() {
                return giftid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setGiftid(String giftid) {
                this.giftid = giftid;
            }
        }
    }
}
