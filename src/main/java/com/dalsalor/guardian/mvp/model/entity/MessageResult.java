/*
 * Models a paged list of message entries whose rows are comment-like records. Each Message carries
 * text, game details, an image list and a list of SonComment children. Data goes from the outer
 * code field to MessageData's pagination counters and then to the Message list. Each level is
 * reached through a getter that returns null if it was never set. Lists are kept by reference, so
 * the list passed to a setter and the one returned by its getter are the same object.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MessageResult {

    /**
     * Stays 0 unless setCode is called.
     */
    private int code;
    private MessageData data;

    public int getCode() {
        return code;
    }

    public MessageData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    /**
     * current_page is a String while last_page, per_page and total are ints, so comparing pages
     * needs a parse first. For example, "3" must become 3 before testing 3 < last_page.
     */
    public static class MessageData {

        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Null until setData runs; the list is stored as given, not copied.
         */
        private List<Message> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<Message> getData() {
            return data;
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

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<Message> data) {
            this.data = data;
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

        /**
         * Every field except review, imglist and son is a String, including ids and amounts such
         * as id, parentid, rebate_money and score. Numeric use therefore means parsing, and
         * callers must handle null or non-numeric text.
         */
        public static class Message {

            private String appuserid;
            private String content;
            private String create_time;
            private String gameaccount;
            private String gameicon;
            private String gameid;
            private String gamename;
            private String id;
            /**
             * parentid is plain text. Nothing in this class links it to id or to the son list, so
             * any parent-child shape comes only from how callers fill these fields.
             */
            private String parentid;
            private String rebate_money;
            private String remark;
            /**
             * The only primitive field in the row, so it reads as 0 when never set. An unset value
             * cannot be told apart from a real 0.
             */
            private int review;
            private String score;
            private String status;
            private String thumbs;
            private String type;
            /**
             * imglist and son both default to null, not to empty lists, so check for null before
             * iterating.
             */
            private List<String> imglist;
            /**
             * Uses the fully qualified name of the top-level SonComment type in this package.
             */
            private List<com.dalsalor.guardian.mvp.model.entity.SonComment> son;

            public String getAppuserid() {
                return appuserid;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getGameaccount() {
                return gameaccount;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getId() {
                return id;
            }

            public String getParentid() {
                return parentid;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public String getRemark() {
                return remark;
            }

            public int getReview() {
                return review;
            }

            public String getScore() {
                return score;
            }

            public String getStatus() {
                return status;
            }

            public String getThumbs() {
                return thumbs;
            }

            public String getType() {
                return type;
            }

            public List<String> getImglist() {
                return imglist;
            }

            /**
             * Returns the exact list stored by setSon, so edits through it change this row's
             * state.
             */
            public List<com.dalsalor.guardian.mvp.model.entity.SonComment> getSon() {
                return son;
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

            public void setGameaccount(String gameaccount) {
                this.gameaccount = gameaccount;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setParentid(String parentid) {
                this.parentid = parentid;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setReview(int review) {
                this.review = review;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setThumbs(String thumbs) {
                this.thumbs = thumbs;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setImglist(List<String> imglist) {
                this.imglist = imglist;
            }

            public void setSon(List<com.dalsalor.guardian.mvp.model.entity.SonComment> son) {
                this.son = son;
            }
        }
    }
}
