/*
 * Carries a paged list of games. Result holds page bookkeeping (current_page, last_page, per_page,
 * total) beside a List of Game entries, each with name, id and icon strings. A caller reaches the
 * games through getData().getData() and can compare the page fields to tell whether later pages
 * remain.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class FriendSearchGameResult {

    private int code;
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
         * current_page is a String while last_page is an int, so comparing "2" with 5 needs
         * Integer.parseInt first; a null or non-numeric value throws NumberFormatException.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        /**
         * total is set separately from data, so it need not equal data.size().
         */
        private int total;
        /**
         * Null until set; the class never replaces null with an empty list, so check it before
         * iterating.
         */
        private List<Game> data;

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

        public List<Game> getData() {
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

        public void setData(List<Game> data) {
            this.data = data;
        }

        /**
         * Three String fields, all null until set; gameid stays a String here too.
         */
        public static class Game {

            private String gamename;
            private String gameid;
            private String gameicon;

            public String getGamename() {
                return gamename;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGameicon() {
                return gameicon;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }
        }
    }
}
