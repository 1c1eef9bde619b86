/*
 * Describes a page of the more-games response. It holds a code and msg, then DataBeanX with
 * pagination counters, one AdvertiseBean and a list of DataBean game rows. MoreGameEntity wraps
 * single DataBean rows with a style value, so this class supplies the data and that one the layout
 * choice. Setters and getters only assign and return references, so any unset object or list is
 * null and any unset int is 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * des: 更多游戏Bean
 */
public class MoreGameResult {

    /**
     * Defaults to 0 when never set; this class attaches no meaning to any value.
     */
    private int code;
    /**
     * Null until setMsg runs.
     */
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * current_page is a String while the other counters are ints, so a next-page check needs
     * Integer.parseInt first. For example, "2" becomes 2 and 2 < last_page 5 means more pages
     * remain.
     */
    public static class DataBeanX {

        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * A single advert object per page, not a list. It is null when setAdvertise was never
         * called.
         */
        private AdvertiseBean advertise;
        /**
         * Game rows for this page, stored as the same list reference passed to setData.
         */
        private List<DataBean> data;

        public String getCurrent_page() {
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

        public AdvertiseBean getAdvertise() {
            return advertise;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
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

        public void setAdvertise(AdvertiseBean advertise) {
            this.advertise = advertise;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Advert block: id, od and classifygameid are ints defaulting to 0, so an unset value
         * cannot be told apart from a real 0.
         */
        public static class AdvertiseBean {

            private int id;
            private int od;
            private int classifygameid;
            private String img;
            private String url;

            public int getId() {
                return id;
            }

            public int getOd() {
                return od;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOd(int od) {
                this.od = od;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Every field except classifygameid is a String. That includes flag-like fields such as
         * isfirst, isapp_comment and show_bt and amounts such as rebate and frist_discount, so
         * callers compare text rather than numbers or booleans.
         */
        public static class DataBean {

            private String show_bt;
            private String url;
            private String gamename;
            private String desc;
            private String gameicon;
            private String img;
            private String size;
            private String type;
            private int classifygameid;
            private String opentime;
            private String isapp_comment;
            /**
             * pictures is one String, not a list like the imglist fields in other result classes,
             * so any splitting into several images is up to the caller.
             */
            private String pictures;
            private String servername;
            private String rebate;
            private String frist_discount;
            private String isfirst;

            public String getShow_bt() {
                return show_bt;
            }

            public String getUrl() {
                return url;
            }

            public String getGamename() {
                return gamename;
            }

            public String getDesc() {
                return desc;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getImg() {
                return img;
            }

            public String getSize() {
                return size;
            }

            public String getType() {
                return type;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getIsapp_comment() {
                return isapp_comment;
            }

            public String getPictures() {
                return pictures;
            }

            public String getServername() {
                return servername;
            }

            public String getRebate() {
                return rebate;
            }

            public String getFrist_discount() {
                return frist_discount;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public void setShow_bt(String show_bt) {
                this.show_bt = show_bt;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setIsapp_comment(String isapp_comment) {
                this.isapp_comment = isapp_comment;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setServername(String servername) {
                this.servername = servername;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public void setFrist_discount(String frist_discount) {
                this.frist_discount = frist_discount;
            }

            public void setIsfirst(String isfirst) {
                this.isfirst = isfirst;
            }
        }
    }
}
