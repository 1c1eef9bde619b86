/*
 * Holds one page of message-center entries. An int code sits beside a nested MessageResult page
 * object, which carries the pagination counters and a list of Message rows. Callers reach the rows
 * through getData() and then getData() again on the page, so both levels need a null check. Every
 * accessor only reads or assigns a field, so nothing here fills them in.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MessageCenterResult {

    /**
     * Defaults to 0 when never set; nothing in this class gives any value a special meaning.
     */
    private int code;
    /**
     * Inside this class the simple name MessageResult resolves to the nested type declared below.
     * It does not refer to the top-level MessageResult class in the same package, so the two types
     * are not interchangeable.
     */
    private MessageResult data;

    public int getCode() {
        return code;
    }

    public MessageResult getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(MessageResult data) {
        this.data = data;
    }

    /**
     * Page wrapper for the message rows. current_page is an int here, while several sibling result
     * classes keep it as a String, so page arithmetic such as current_page + 1 works without
     * parsing.
     */
    public static class MessageResult {

        private int current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Null until setData is called. setData stores the given list itself rather than a copy,
         * so later changes to that list show up through getData.
         */
        private List<Message> data;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list reference, or null if none was ever set.
         */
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

        public void setCurrent_page(int current_page) {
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
         * One message row with no validation: create_time stays whatever text was assigned, and
         * each int field (appuserid, contactid, ctype, forum_id, packet_id) defaults to 0 when
         * unset.
         */
        public static class Message {

            private int appuserid;
            private int contactid;
            private String create_time;
            private int ctype;
            private int forum_id;
            private String gameid;
            private String gamename;
            private String message;
            private int packet_id;
            private String title;
            private String type;

            public int getAppuserid() {
                return appuserid;
            }

            public int getContactid() {
                return contactid;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getCtype() {
                return ctype;
            }

            public int getForum_id() {
                return forum_id;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getMessage() {
                return message;
            }

            public int getPacket_id() {
                return packet_id;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setAppuserid(int appuserid) {
                this.appuserid = appuserid;
            }

            public void setContactid(int contactid) {
                this.contactid = contactid;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setForum_id(int forum_id) {
                this.forum_id = forum_id;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setPacket_id(int packet_id) {
                this.packet_id = packet_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
