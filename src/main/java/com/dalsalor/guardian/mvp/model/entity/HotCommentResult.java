/*
 * Models a paged response of game entries. The outer object carries only code and a DataBeanX, and
 * DataBeanX holds paging counters plus the page's DataBean rows. All accessors are plain, so any
 * paging decision is made by the caller.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class HotCommentResult {

    /**
     * Unlike GameTypeResult and GoodsDetailResult, this type has no msg field, so there is no
     * message text to read.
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

    public static class DataBeanX {

        /**
         * current_page is a String beside int total, per_page and last_page; a current_page of "3"
         * has to be parsed to 3 before it can be compared with a last_page of 3 to find that no
         * page follows.
         */
        private String current_page;
        private int total;
        private int per_page;
        private int last_page;
        private List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One entry: thumbs, review and gamethumbs are ints that read 0 when never set, while
         * gameid, platformid and score are held as strings.
         */
        public static class DataBean {

            private int thumbs;
            private String shortdesc;
            private int review;
            /**
             * A single String that the class never splits; if it holds several values, the caller
             * separates them.
             */
            private String pictures;
            private String gameid;
            private String score;
            private String gamename;
            private String platformid;
            private int gamethumbs;

            public int getThumbs() {
                return thumbs;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public int getReview() {
                return review;
            }

            public String getPictures() {
                return pictures;
            }

            public String getGameid() {
                return gameid;
            }

            public String getScore() {
                return score;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPlatformid() {
                return platformid;
            }

            public int getGamethumbs() {
                return gamethumbs;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public void setGamethumbs(int gamethumbs) {
                this.gamethumbs = gamethumbs;
            }
        }
    }
}
