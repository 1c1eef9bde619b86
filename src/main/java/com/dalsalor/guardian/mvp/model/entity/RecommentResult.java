/*
 * Holds an int code and String msg around a Data object, which carries two int counters, total and
 * pageTotal, and a list of Game records. Access is two levels deep, getData().getData(), and
 * either level may be null when never set, so callers check both before walking the list. Every
 * Game field is a String, including money and discount, and nothing here parses or checks those
 * values.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RecommentResult {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so a Data is built on its own; its int counters read 0 until set, and no
     * check ties the list size to total or pageTotal.
     */
    public static class Data {

        private int total;
        private int pageTotal;
        private List<Game> data;

        public int getTotal() {
            return total;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        /**
         * Returns the live list reference; even with total at 0 this may be null rather than
         * empty, since nothing here creates an empty list.
         */
        public List<Game> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageTotal(int pageTotal) {
            this.pageTotal = pageTotal;
        }

        /**
         * Stores the given list by reference; replacing it does not update total or pageTotal.
         */
        public void setData(List<Game> data) {
            this.data = data;
        }

        /**
         * Game holds twelve String fields and no numeric ones, so create_time, money and discount
         * all arrive as text, and any ordering or arithmetic has to parse them at the caller.
         */
        public static class Game {

            private String discount;
            private String type;
            private String money;
            private String goodsname;
            private String goodstype;
            private String platformid;
            private String pictures;
            private String gamename;
            private String gameid;
            private String shortdesc;
            private String create_time;
            private String gameicon;

            public String getDiscount() {
                return discount;
            }

            public String getType() {
                return type;
            }

            public String getMoney() {
                return money;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getGoodstype() {
                return goodstype;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getPictures() {
                return pictures;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameid() {
                return gameid;
            }

            public String getShortdesc() {
                return shortdesc;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public void setGoodstype(String goodstype) {
                this.goodstype = goodstype;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setShortdesc(String shortdesc) {
                this.shortdesc = shortdesc;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }
        }
    }
}
