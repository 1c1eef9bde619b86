/*
 * Represents a page of forum posts: code and msg, then a Result with int pagination counters and a
 * list of Forum posts. Each Forum bundles post text, author nickname and icon, counts, a creation
 * time held as a long, image lists, reply entries and the icons of users who gave thumbs. No field
 * is derived from another, so a count such as thumbs is not kept in step with the
 * thumbsDataUsericon list. Lists and nested objects stay null until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MyFriendContentResult {

    private int code;
    private String msg;
    /**
     * Null until setData runs; check it before reading the page.
     */
    private Result data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Result data) {
        this.data = data;
    }

    /**
     * current_page is an int here, like the other counters, so no parsing is needed. A caller can
     * test current_page < last_page to see whether more pages exist, for example 3 < 4.
     */
    public static class Result {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Forum rows for this page, held as the same list reference passed to setData.
         */
        private List<Forum> data;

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

        public List<Forum> getData() {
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

        public void setData(List<Forum> data) {
            this.data = data;
        }

        /**
         * One post, mixing types. id, appuserid, classifygameid, forum_id, type, thumbs, review
         * and ptype are ints that default to 0. money, vip_level, status, isaccept and isThumds
         * are Strings that default to null, so flag checks compare text.
         */
        public static class Forum {

            private String article_type;
            private String content;
            private String status;
            private String money;
            private String vip_level;
            private String gameicon;
            private String gamename;
            private int id;
            private int appuserid;
            private int classifygameid;
            private int forum_id;
            private String reply_con;
            private int type;
            private String nickname;
            private String user_icon;
            /**
             * A stand-alone count assigned through setThumbs. Adding entries to thumbsDataUsericon
             * does not change it, and the reverse is also true.
             */
            private int thumbs;
            private int review;
            private String isaccept;
            private String isThumds;
            /**
             * create_time is a long here, while both Message classes in this package keep
             * create_time as a String. Code that handles both cannot pass the value across
             * unchanged.
             */
            private long create_time;
            private int ptype;
            /**
             * reply_array, reply_con and rimglist are set independently; none of them is filled or
             * checked from the others.
             */
            private List<ReplyArray> reply_array;
            private List<String> rimglist;
            /**
             * Icons of users who gave thumbs, as ThumbIcon objects. The list is null until set and
             * is returned by reference from its getter.
             */
            private List<ThumbIcon> thumbsDataUsericon;
            private List<String> imglist;

            public int getAppuserid() {
                return appuserid;
            }

            public String getArticle_type() {
                return article_type;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
            }

            public int getForum_id() {
                return forum_id;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public int getId() {
                return id;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public String getIsThumds() {
                return isThumds;
            }

            public String getIsaccept() {
                return isaccept;
            }

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public int getPtype() {
                return ptype;
            }

            public List<ReplyArray> getReply_array() {
                return reply_array;
            }

            public String getReply_con() {
                return reply_con;
            }

            public int getReview() {
                return review;
            }

            public List<String> getRimglist() {
                return rimglist;
            }

            public String getStatus() {
                return status;
            }

            public int getThumbs() {
                return thumbs;
            }

            /**
             * Returns the stored list itself, so adding to it changes this post without going
             * through the setter.
             */
            public List<ThumbIcon> getThumbsDataUsericon() {
                return thumbsDataUsericon;
            }

            public int getType() {
                return type;
            }

            public String getUser_icon() {
                return user_icon;
            }

            public String getVip_level() {
                return vip_level;
            }

            public void setAppuserid(int appuserid) {
                this.appuserid = appuserid;
            }

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public void setForum_id(int forum_id) {
                this.forum_id = forum_id;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }

            public void setIsThumds(String isThumds) {
                this.isThumds = isThumds;
            }

            public void setIsaccept(String isaccept) {
                this.isaccept = isaccept;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPtype(int ptype) {
                this.ptype = ptype;
            }

            public void setReply_array(List<ReplyArray> reply_array) {
                this.reply_array = reply_array;
            }

            public void setReply_con(String reply_con) {
                this.reply_con = reply_con;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public void setRimglist(List<String> rimglist) {
                this.rimglist = rimglist;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public void setThumbsDataUsericon(List<ThumbIcon> thumbsDataUsericon) {
                this.thumbsDataUsericon = thumbsDataUsericon;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUser_icon(String user_icon) {
                this.user_icon = user_icon;
            }

            public void setVip_level(String vip_level) {
                this.vip_level = vip_level;
            }

            /**
             * Wraps a single icon String, so each entry of thumbsDataUsericon is an object rather
             * than a bare String like the entries of imglist.
             */
            public static class ThumbIcon {

                private String icon;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }
        }

    }
}
