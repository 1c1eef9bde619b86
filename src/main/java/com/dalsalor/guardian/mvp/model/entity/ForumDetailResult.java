/*
 * Holds one detailed forum entry inside a response envelope made of an int code, a String msg and
 * a Detail payload. Callers read getCode and getMsg for the outcome, then getData for the entry.
 * Nothing here checks the code, so data can be null whatever code holds. Detail is a flat record
 * whose fields are named for the entry's text, its author's nickname and icon, the game's name and
 * icon, several flag strings and a list of image strings. Setters store values as given, with no
 * validation or copying.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class ForumDetailResult {

    /**
     * Reads 0 until setCode runs, so an instance that was never filled looks the same as one whose
     * code was set to 0.
     */
    private int code;
    /**
     * Null until setData is called, so check it before calling any Detail getter.
     */
    private Detail data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Detail getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Each field is set on its own, and the class keeps no link between related fields such as
     * thumbs and isThumds, or classifygameid and gamename.
     */
    public static class Detail {

        private int id;
        /**
         * appuserid is a String here but an int in FriendsResult.DataBean, so comparing the two
         * needs a conversion: String.valueOf(1001).equals("1001") is true.
         */
        private String appuserid;
        private int type;
        private String content;
        private String article_type;
        /**
         * A long, so it reads 0L when never set; no unit is fixed by this class.
         */
        private long create_time;
        private String nickname;
        private int review;
        /**
         * isThumds, isfollow and isaccept are Strings rather than booleans, so callers compare
         * their text, and each is null until set.
         */
        private String isThumds;
        private String user_icon;
        private String gamename;
        private String gameicon;
        private int thumbs;
        /**
         * money and vip_level are Strings, so arithmetic or ordering needs parsing first; for
         * example Double.parseDouble("12.5") gives 12.5, and a null or non-numeric value throws.
         */
        private String money;
        private String vip_level;
        private String isfollow;
        private int classifygameid;
        private String isaccept;
        /**
         * getImglist returns this same list object and setImglist keeps the caller's list, so
         * changes made on either side are shared; the field is null, not empty, until set.
         */
        private List<String> imglist;

        public int getId() {
            return id;
        }

        public String getAppuserid() {
            return appuserid;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getArticle_type() {
            return article_type;
        }

        public long getCreate_time() {
            return create_time;
        }

        public String getNickname() {
            return nickname;
        }

        public int getReview() {
            return review;
        }

        public String getIsThumds() {
            return isThumds;
        }

        public String getUser_icon() {
            return user_icon;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGameicon() {
            return gameicon;
        }

        public int getThumbs() {
            return thumbs;
        }

        public String getMoney() {
            return money;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public int getClassifygameid() {
            return classifygameid;
        }

        public String getIsaccept() {
            return isaccept;
        }

        public List<String> getImglist() {
            return imglist;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAppuserid(String appuserid) {
            this.appuserid = appuserid;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setArticle_type(String article_type) {
            this.article_type = article_type;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setIsThumds(String isThumds) {
            this.isThumds = isThumds;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setThumbs(int thumbs) {
            this.thumbs = thumbs;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public void setIsfollow(String isfollow) {
            this.isfollow = isfollow;
        }

        public void setClassifygameid(int classifygameid) {
            this.classifygameid = classifygameid;
        }

        public void setIsaccept(String isaccept) {
            this.isaccept = isaccept;
        }

        public void setImglist(List<String> imglist) {
            this.imglist = imglist;
        }
    }
}
