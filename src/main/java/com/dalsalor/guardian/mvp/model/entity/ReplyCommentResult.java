/*
 * Wraps an int code and String msg around a Result that pairs one ParentBean with a paged
 * ChildResult of Comment entries. ParentBean and Comment declare the same twenty-one fields under
 * the same names, but they are separate classes with no shared parent. Code that handles both must
 * be written twice or copy values across by hand. The two differ in one place: ParentBean.imglist
 * is a List<String> while Comment.imglist is a plain Object. ChildResult carries its paging
 * counters beside the list, with current_page held as text while the other counters are ints.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * No constructor is declared, so code is 0 and msg and data are null until set.
 */
public class ReplyCommentResult {

    private int code;
    private String msg;
    /**
     * data is the only field typed with the nested Result, which is the single way in to both the
     * parent and the child list.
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
     * Result only groups the two parts; nothing here links the child list to the parent, so any
     * check that a Comment's parentid matches the parent's id is left to the caller.
     */
    public static class Result {

        private ParentBean parent;
        /**
         * child may be null even when parent is set, since the two are filled independently by
         * their setters.
         */
        private ChildResult child;

        public ParentBean getParent() {
            return parent;
        }

        public ChildResult getChild() {
            return child;
        }

        public void setParent(ParentBean parent) {
            this.parent = parent;
        }

        public void setChild(ChildResult child) {
            this.child = child;
        }

        /**
         * ParentBean keeps ids, scores and times as Strings; only thumb_status is an int, so it
         * reads 0 when unset while every other field reads null.
         */
        public static class ParentBean {

            private String content;
            private String thumbs;
            private String type;
            private String rebate_money;
            private String gameaccount;
            private String vip_name;
            /**
             * appuserid is a String here but an int in ReplyArray, so comparing ids across the two
             * types needs a conversion on one side.
             */
            private String appuserid;
            private String create_time;
            private String id;
            private String parentid;
            private String remark;
            private String icon;
            private String review;
            private String score_level;
            private String nickname;
            private String score;
            private String status;
            /**
             * The one primitive field in ParentBean; an explicit 0 and a missing value look the
             * same to callers of getThumb_status().
             */
            private int thumb_status;
            private String gameid;
            private String gamename;
            /**
             * Typed as a list of Strings, unlike Comment.imglist; getImglist() hands back this
             * same list object, so edits through it change the bean.
             */
            private List<String> imglist;

            public String getContent() {
                return content;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getType() {
                return type;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public String getGameaccount() {
                return gameaccount;
            }

            public String getVip_name() {
                return vip_name;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public String getRemark() {
                return remark;
            }

            public String getIcon() {
                return icon;
            }

            public String getReview() {
                return review;
            }

            public String getScore_level() {
                return score_level;
            }

            public String getNickname() {
                return nickname;
            }

            public String getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public int getThumb_status() {
                return thumb_status;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setThumbs(String thumbs) {
                this.thumbs = thumbs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
            }

            public void setGameaccount(String gameaccount) {
                this.gameaccount = gameaccount;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setScore_level(String score_level) {
                this.score_level = score_level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }
        }

        /**
         * Paging block with int total, per_page and last_page, a String current_page and a typed
         * list. Nothing enforces that the list holds at most per_page entries or that current_page
         * does not exceed last_page.
         */
        public static class ChildResult {

            private int total;
            private int per_page;
            /**
             * current_page is text while last_page is an int, so a last-page test such as
             * current_page "3" against last_page 3 needs Integer.parseInt first; a null or
             * non-numeric value makes that parse throw NumberFormatException.
             */
            private String current_page;
            private int last_page;
            private List<Comment> data;

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public String getCurrent_page() {
                return current_page;
            }

            public int getLast_page() {
                return last_page;
            }

            /**
             * Returns the stored list itself, which stays null when no children were set; an empty
             * page and a missing list are distinct states.
             */
            public List<Comment> getData() {
                return data;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setPer_page(int per_page) {
                this.per_page = per_page;
            }

            public void setCurrent_page(String current_page) {
                this.current_page = current_page;
            }

            public void setLast_page(int last_page) {
                this.last_page = last_page;
            }

            public void setData(List<Comment> data) {
                this.data = data;
            }

            /**
             * Comment repeats ParentBean's fields one for one, so a field added to one class has
             * to be added to the other by hand if both are to carry it.
             */
            public static class Comment {

                private String content;
                private String thumbs;
                private String type;
                private String rebate_money;
                private String gameaccount;
                private String vip_name;
                private String appuserid;
                private String create_time;
                /**
                 * id and parentid are both Strings; matching a Comment to its parent compares them
                 * with equals, since == would compare references.
                 */
                private String id;
                private String parentid;
                private String remark;
                private String icon;
                private String review;
                private String score_level;
                private String nickname;
                /**
                 * score and score_level are Strings, so ranking by score sorts as text unless
                 * parsed first: "10" sorts before "9".
                 */
                private String score;
                private String status;
                /**
                 * As in ParentBean, thumb_status is the only int, defaulting to 0.
                 */
                private int thumb_status;
                private String gameid;
                private String gamename;
                /**
                 * Declared as Object rather than List<String>, so callers must test its runtime
                 * type with instanceof before casting; a blind cast to List throws
                 * ClassCastException when it holds something else.
                 */
                private Object imglist;

                public String getContent() {
                    return content;
                }

                public String getThumbs() {
                    return thumbs;
                }

                public String getType() {
                    return type;
                }

                public String getRebate_money() {
                    return rebate_money;
                }

                public String getGameaccount() {
                    return gameaccount;
                }

                public String getVip_name() {
                    return vip_name;
                }

                public String getAppuserid() {
                    return appuserid;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getId() {
                    return id;
                }

                public String getParentid() {
                    return parentid;
                }

                public String getRemark() {
                    return remark;
                }

                public String getIcon() {
                    return icon;
                }

                public String getReview() {
                    return review;
                }

                public String getScore_level() {
                    return score_level;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getScore() {
                    return score;
                }

                public String getStatus() {
                    return status;
                }

                public int getThumb_status() {
                    return thumb_status;
                }

                public String getGameid() {
                    return gameid;
                }

                public String getGamename() {
                    return gamename;
                }

                /**
                 * Returns whatever was stored, with no cast; the caller decides how to read it.
                 */
                public Object getImglist() {
                    return imglist;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setThumbs(String thumbs) {
                    this.thumbs = thumbs;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setRebate_money(String rebate_money) {
                    this.rebate_money = rebate_money;
                }

                public void setGameaccount(String gameaccount) {
                    this.gameaccount = gameaccount;
                }

                public void setVip_name(String vip_name) {
                    this.vip_name = vip_name;
                }

                public void setAppuserid(String appuserid) {
                    this.appuserid = appuserid;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setParentid(String parentid) {
                    this.parentid = parentid;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setReview(String review) {
                    this.review = review;
                }

                public void setScore_level(String score_level) {
                    this.score_level = score_level;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setThumb_status(int thumb_status) {
                    this.thumb_status = thumb_status;
                }

                public void setGameid(String gameid) {
                    this.gameid = gameid;
                }

                public void setGamename(String gamename) {
                    this.gamename = gamename;
                }

                /**
                 * Accepts any object, so nothing here stops a non-list value from being stored.
                 */
                public void setImglist(Object imglist) {
                    this.imglist = imglist;
                }
            }
        }
    }
}
