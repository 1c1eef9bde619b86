/*
 * Wraps one GameMessage record describing a game inside the code/data/msg envelope. Every
 * GameMessage field is a String, including the counters comment_count and gamestrategy_count and
 * the flag-like isapp_comment and gamefollow, so this class does no numeric or boolean reading
 * itself. imglist is a single String here rather than the List<String> used by the forum and
 * comment classes, so any splitting into separate images happens outside this class.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GameDetailResult {

    /**
     * Reads 0 until set, so an unfilled result shows code 0.
     */
    private int code;
    /**
     * Null until setData runs; check it before reading any game field.
     */
    private GameMessage data;
    private String msg;

    public int getCode() {
        return code;
    }

    public GameMessage getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(GameMessage data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Plain record with only the default constructor; every field starts null.
     */
    public static class GameMessage {

        /**
         * A String, matching the gameid of FriendDefaultGameResult and
         * FriendSearchGameResult.Game, while Detail and DataBean keep classifygameid as an int, so
         * joining them needs a conversion.
         */
        private String gameid;
        /**
         * Named name here, so the accessor is getName, while the other classes use getGamename for
         * the same kind of value.
         */
        private String name;
        private String gameicon;
        /**
         * size and version are kept as text, and nothing here parses a unit or number from them.
         */
        private String size;
        private String type;
        private String categoryid;
        private String activity;
        private String version;
        private String desc;
        private String shortdesc;
        /**
         * One String, not a list, so getImglist returns whatever text was set, and null when
         * unset.
         */
        private String imglist;
        private String rebate;
        private String isapp_comment;
        private String discount;
        /**
         * gamefollow and isapp_comment are Strings, so callers compare their text; each is null
         * when unset.
         */
        private String gamefollow;
        /**
         * comment_count and gamestrategy_count are Strings; Integer.parseInt("12") gives 12, and a
         * null or non-numeric value throws NumberFormatException.
         */
        private String comment_count;
        private String gamestrategy_count;

        public String getGameid() {
            return gameid;
        }

        public String getName() {
            return name;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public String getActivity() {
            return activity;
        }

        public String getVersion() {
            return version;
        }

        public String getDesc() {
            return desc;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public String getImglist() {
            return imglist;
        }

        public String getRebate() {
            return rebate;
        }

        public String getIsapp_comment() {
            return isapp_comment;
        }

        public String getDiscount() {
            return discount;
        }

        public String getGamefollow() {
            return gamefollow;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getGamestrategy_count() {
            return gamestrategy_count;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public void setImglist(String imglist) {
            this.imglist = imglist;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public void setIsapp_comment(String isapp_comment) {
            this.isapp_comment = isapp_comment;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setGamefollow(String gamefollow) {
            this.gamefollow = gamefollow;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setGamestrategy_count(String gamestrategy_count) {
            this.gamestrategy_count = gamestrategy_count;
        }
    }
}
