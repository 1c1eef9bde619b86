/*
 * Models a paged feed. FriendsResult wraps DataBeanX, which holds page counters and a List of
 * DataBean. Each DataBean is one entry with its text, author and game fields, flag strings, an
 * image list, a list of ReplyArray items and a list of UserIcon items. FriendsItem holds single
 * DataBean references, so one DataBean object can sit both in the list and in a FriendsItem. Every
 * field is setter-backed; nothing checks counts against list sizes or fills empty lists, and each
 * unset reference reads null.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FriendsResult {

    /**
     * Reads 0 until set, so an unfilled instance shows code 0.
     */
    private int code;
    /**
     * Null until setData runs; check it before getData().getData().
     */
    private DataBeanX data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Same page shape as FriendSearchGameResult.Result: current_page is a String, while last_page,
     * per_page and total are ints.
     */
    public static class DataBeanX {

        /**
         * Parse before comparing: Integer.parseInt("3") < 5 is true, and null throws
         * NumberFormatException.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        /**
         * Set separately from data, so it can differ from data.size(); page logic should not
         * assume they agree.
         */
        private int total;
        /**
         * Null until set; getData returns this same list object, so adding or removing DataBean
         * items changes this DataBeanX.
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One feed entry; a FriendsItem can hold this same object, so changing its fields changes
         * what that item sees.
         */
        public static class DataBean {

            private int id;
            /**
             * An int here, while Detail and Comment keep appuserid as a String and FriendsItem
             * keeps appuserId as a String, so matching needs String.valueOf or Integer.parseInt.
             */
            private int appuserid;
            private int type;
            private String article_type;
            private String content;
            /**
             * A long that reads 0L when unset, with no unit fixed by this class.
             */
            private long create_time;
            private String gamename;
            private String gameicon;
            /**
             * thumbs is an int count kept apart from isThumds and from thumbsDataUsericon, and
             * nothing updates one when another changes.
             */
            private int thumbs;
            private String nickname;
            private String user_icon;
            /**
             * money and vip_level are Strings, so numeric use needs parsing, and null is possible
             * when unset.
             */
            private String money;
            private String vip_level;
            private String isfollow;
            private String isaccept;
            /**
             * Spelled isThumds, matching Detail and differing from Comment's isThumbs.
             */
            private String isThumds;
            private int classifygameid;
            /**
             * Null until set; the getter returns the stored list itself.
             */
            private List<String> imglist;
            /**
             * Null until set; the list is stored and returned by reference, with no check on its
             * entries.
             */
            private List<ReplyArray> reply_array;
            /**
             * Each UserIcon wraps one String, so reaching the strings means calling getIcon on
             * each element; the list's length is not tied to thumbs.
             */
            private List<UserIcon> thumbsDataUsericon;
            /**
             * An int here, while GameCommentResult.Comment keeps review as a String.
             */
            private int review;
            /**
             * status and source are Strings, stored as given and null until set.
             */
            private String status;
            private String source;

            public int getId() {
                return id;
            }

            public int getAppuserid() {
                return appuserid;
            }

            public int getType() {
                return type;
            }

            public String getArticle_type() {
                return article_type;
            }

            public String getContent() {
                return content;
            }

            public long getCreate_time() {
                return create_time;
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

            public String getNickname() {
                return nickname;
            }

            public String getUser_icon() {
                return user_icon;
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

            public String getIsaccept() {
                return isaccept;
            }

            public String getIsThumds() {
                return isThumds;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public List<ReplyArray> getReply_array() {
                return reply_array;
            }

            public List<UserIcon> getThumbsDataUsericon() {
                return thumbsDataUsericon;
            }

            public int getReview() {
                return review;
            }

            public String getStatus() {
                return status;
            }

            public String getSource() {
                return source;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAppuserid(int appuserid) {
                this.appuserid = appuserid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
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

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUser_icon(String user_icon) {
                this.user_icon = user_icon;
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

            public void setIsaccept(String isaccept) {
                this.isaccept = isaccept;
            }

            public void setIsThumds(String isThumds) {
                this.isThumds = isThumds;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }

            public void setReply_array(List<ReplyArray> reply_array) {
                this.reply_array = reply_array;
            }

            public void setThumbsDataUsericon(List<UserIcon> thumbsDataUsericon) {
                this.thumbsDataUsericon = thumbsDataUsericon;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSource(String source) {
                this.source = source;
            }

            /**
             * Single-field wrapper whose icon reads null until setIcon is called.
             */
            public static class UserIcon {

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
