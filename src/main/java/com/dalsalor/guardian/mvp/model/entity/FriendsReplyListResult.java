/*
 * Holds a paged list of Comment entries inside the code/data/msg envelope. Data carries
 * current_page, last_page, per_page and total beside the list. Each Comment is a flat record with
 * reply text, a long timestamp, user and game fields, flag strings and an image list. Here
 * per_page is a String, while FriendSearchGameResult and FriendsResult keep it as an int. Nothing
 * ties total to the list's size, and no method reconciles them.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FriendsReplyListResult {

    /**
     * Reads 0 until set, the same as an explicit code of 0.
     */
    private int code;
    /**
     * Null until setData runs; check it before reaching the page fields or the list.
     */
    private Data data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data {

        /**
         * current_page and per_page are Strings while last_page and total are ints, so any page
         * arithmetic parses first.
         */
        private String current_page;
        private int last_page;
        /**
         * Held as text; Integer.parseInt("20") gives 20, while null or an empty string throws
         * NumberFormatException.
         */
        private String per_page;
        /**
         * Set independently of data, so a page of 10 comments can sit beside a total of 57.
         */
        private int total;
        /**
         * Null until set; getData hands out this same list object, so edits through it change this
         * Data.
         */
        private List<Comment> data;

        public String getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public List<Comment> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setData(List<Comment> data) {
            this.data = data;
        }

        /**
         * Plain record with no checks; int fields read 0 and the others null until set.
         */
        public static class Comment {

            /**
             * id and userid are ints while appuserid is a String, so comparing appuserid with
             * FriendsResult.DataBean's int appuserid needs a conversion, for example
             * String.valueOf(42).equals("42").
             */
            private int id;
            private String appuserid;
            private int type;
            private String article_type;
            /**
             * Comment has no content field, so code shared with Detail or DataBean must read
             * reply_con here instead of getContent.
             */
            private String reply_con;
            /**
             * A long that reads 0L when unset, the same type as in Detail and DataBean but unlike
             * GameCommentResult.Comment, which keeps create_time as a String.
             */
            private long create_time;
            private int userid;
            private String username;
            /**
             * The game name and icon are stored per comment, with no check that they match any
             * other record.
             */
            private String gameicon;
            private String gamename;
            /**
             * thumbs is an int count while isThumbs is a String flag, and nothing keeps the two
             * consistent.
             */
            private int thumbs;
            private String isaccept;
            private String vip_level;
            private String isfollow;
            /**
             * Spelled isThumbs here, so the accessors are getIsThumbs and setIsThumbs, while
             * Detail and DataBean use getIsThumds; generic code over these classes has to handle
             * both names.
             */
            private String isThumbs;
            private String user_icon;
            /**
             * Null until set; the getter returns the stored list itself, not a copy.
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

            public String getArticle_type() {
                return article_type;
            }

            public String getReply_con() {
                return reply_con;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public int getThumbs() {
                return thumbs;
            }

            public String getIsaccept() {
                return isaccept;
            }

            public String getVip_level() {
                return vip_level;
            }

            public String getIsfollow() {
                return isfollow;
            }

            public String getIsThumbs() {
                return isThumbs;
            }

            public String getUser_icon() {
                return user_icon;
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

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
            }

            public void setReply_con(String reply_con) {
                this.reply_con = reply_con;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public void setIsaccept(String isaccept) {
                this.isaccept = isaccept;
            }

            public void setVip_level(String vip_level) {
                this.vip_level = vip_level;
            }

            public void setIsfollow(String isfollow) {
                this.isfollow = isfollow;
            }

            public void setIsThumbs(String isThumbs) {
                this.isThumbs = isThumbs;
            }

            public void setUser_icon(String user_icon) {
                this.user_icon = user_icon;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }
        }
    }
}
