/*
 * Carries ratings and comments for a game. Result combines an average score as a double, a count
 * as an int and a List of Comment entries. Each Comment keeps nearly every value, including id,
 * create_time, thumbs, score and review, as a String, with thumb_status as its only int, so
 * numeric use of the others needs parsing. Result's count is set apart from the list, so count and
 * data.size() can differ.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GameCommentResult {

    /**
     * Reads 0 until set, the same as an explicit 0.
     */
    private int code;
    /**
     * Null until setData runs.
     */
    private Result data;
    private String msg;

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Result {

        /**
         * A double that reads 0.0 when unset, so an unfilled Result looks like a genuine zero
         * average.
         */
        private double avgscore;
        /**
         * Set independently of data; with count 40 and a list of 10 comments, nothing here flags
         * the gap.
         */
        private int count;
        /**
         * Null until set, and the getter returns this same list object.
         */
        private List<Comment> data;

        public double getAvgscore() {
            return avgscore;
        }

        public int getCount() {
            return count;
        }

        public List<Comment> getData() {
            return data;
        }

        public void setAvgscore(double avgscore) {
            this.avgscore = avgscore;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setData(List<Comment> data) {
            this.data = data;
        }

        /**
         * All fields are set one by one, with no validation.
         */
        public static class Comment {

            /**
             * id is a String here, while the other comment-style classes keep it as an int.
             */
            private String id;
            private String appuserid;
            private String content;
            /**
             * A String here rather than a long, so time comparisons need Long.parseLong first, for
             * example Long.parseLong("1500") gives 1500L.
             */
            private String create_time;
            /**
             * Kept as text, so adding one means a parse and a format: "7" becomes 7, then 8, then
             * "8".
             */
            private String thumbs;
            private String type;
            private String icon;
            private String vip_name;
            private String nickname;
            /**
             * Stored as a plain String; nothing here links it to any other Comment's id.
             */
            private String parentid;
            /**
             * The only int field in Comment, so it reads 0 when never set.
             */
            private int thumb_status;
            private String review;
            private String status;
            /**
             * score and score_level are Strings, unlike Result's double avgscore;
             * Double.parseDouble("4.5") gives 4.5, and null throws.
             */
            private String score;
            private String score_level;

            public String getAppuserid() {
                return appuserid;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getType() {
                return type;
            }

            public String getIcon() {
                return icon;
            }

            public String getVip_name() {
                return vip_name;
            }

            public String getNickname() {
                return nickname;
            }

            public String getParentid() {
                return parentid;
            }

            public int getThumb_status() {
                return thumb_status;
            }

            public String getReview() {
                return review;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getScore() {
                return score;
            }

            public String getScore_level() {
                return score_level;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setThumbs(String thumbs) {
                this.thumbs = thumbs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setVip_name(String vip_name) {
                this.vip_name = vip_name;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setThumb_status(int thumb_status) {
                this.thumb_status = thumb_status;
            }

            public void setReview(String review) {
                this.review = review;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setScore_level(String score_level) {
                this.score_level = score_level;
            }
        }
    }
}
