/*
 * Holds an int code and String msg around a flat list of GameInfo records, with no paging counters
 * beside the list. GameInfo mixes types: platformid and categoryid are ints, while gameid, money,
 * discount, rebate and fields such as isfirst and show_bt are Strings. Nothing here parses or
 * validates these values, so the list and its entries carry exactly what the setters received.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class SearchGameResult {

    private int code;
    private String msg;
    private List<GameInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list reference, null until setData runs; unlike RecommentResult there is
     * no total, so the list size is the only count available.
     */
    public List<GameInfo> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<GameInfo> data) {
        this.data = data;
    }

    public static class GameInfo {

        private String gamename;
        private String gameicon;
        private String goodstype;
        private String categoryname;
        private String money;
        private String discount;
        /**
         * isfirst, isapp_comment and show_bt are Strings rather than booleans, so a caller testing
         * them compares text, and a null value must be guarded before calling equals on it.
         */
        private String isfirst;
        /**
         * platformid is an int here but a String in RecommentResult.Game and RecentPayGame.Order,
         * so matching platforms across these types needs a conversion; an unset value reads 0.
         */
        private int platformid;
        private String rebate;
        private String isapp_comment;
        private String show_bt;
        private String type;
        /**
         * categoryid is the other int field; an unset categoryid reads 0 while categoryname reads
         * null.
         */
        private int categoryid;
        /**
         * opentime, file_size and version are kept as text, so ordering by them sorts lexically:
         * version "1.10" sorts before "1.9".
         */
        private String opentime;
        private String file_size;
        private String version;
        private String servername;
        /**
         * gameid stays a String even though platformid and categoryid are ints, so the three ids
         * cannot be compared the same way.
         */
        private String gameid;

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public String getMoney() {
            return money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getIsfirst() {
            return isfirst;
        }

        public int getPlatformid() {
            return platformid;
        }

        public String getRebate() {
            return rebate;
        }

        public String getIsapp_comment() {
            return isapp_comment;
        }

        public String getShow_bt() {
            return show_bt;
        }

        public String getType() {
            return type;
        }

        public int getCategoryid() {
            return categoryid;
        }

        public String getOpentime() {
            return opentime;
        }

        public String getFile_size() {
            return file_size;
        }

        public String getVersion() {
            return version;
        }

        public String getServername() {
            return servername;
        }

        public String getGameid() {
            return gameid;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setIsfirst(String isfirst) {
            this.isfirst = isfirst;
        }

        public void setPlatformid(int platformid) {
            this.platformid = platformid;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public void setIsapp_comment(String isapp_comment) {
            this.isapp_comment = isapp_comment;
        }

        public void setShow_bt(String show_bt) {
            this.show_bt = show_bt;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCategoryid(int categoryid) {
            this.categoryid = categoryid;
        }

        public void setOpentime(String opentime) {
            this.opentime = opentime;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setServername(String servername) {
            this.servername = servername;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }
    }
}
