/*
 * Carries one page of saved game accounts. It holds a code and msg, then a Result with pagination
 * counters and a list of Account rows that pair a game with a platform. Each getter returns the
 * stored reference and each setter replaces it, with no copying or checks. A list handed to
 * setData therefore stays shared with the caller, and anything never set reads as null or 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class MyAccountResult {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so check it before chaining getData().getData().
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

    public static class Result {

        /**
         * Kept as a String while the other counters are ints, so page comparisons need a parse.
         * For example, "1" becomes 1 before checking it against last_page.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * Account rows for this page, stored by reference and null until set.
         */
        private List<Account> data;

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

        public List<Account> getData() {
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

        public void setData(List<Account> data) {
            this.data = data;
        }

        /**
         * Every field is a String, ids included. Compare id, platformid, pfgameid and getaccountid
         * with equals, not ==, and expect null for any field that was never set.
         */
        public static class Account {

            private String account;
            /**
             * Because the field name begins with get, its accessors are getGetaccountid and
             * setGetaccountid; search for those names when tracing uses.
             */
            private String getaccountid;
            private String gamename;
            private String gameicon;
            private String password;
            private String pfgameid;
            private String platformid;
            private String platformicon;
            private String platformname;
            private String id;
            private String remark;

            public String getAccount() {
                return account;
            }

            public String getGetaccountid() {
                return getaccountid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getPassword() {
                return password;
            }

            public String getPfgameid() {
                return pfgameid;
            }

            public String getPlatformid() {
                return platformid;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getId() {
                return id;
            }

            public String getRemark() {
                return remark;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setGetaccountid(String getaccountid) {
                this.getaccountid = getaccountid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPfgameid(String pfgameid) {
                this.pfgameid = pfgameid;
            }

            public void setPlatformid(String platformid) {
                this.platformid = platformid;
            }

            public void setPlatformicon(String platformicon) {
                this.platformicon = platformicon;
            }

            public void setPlatformname(String platformname) {
                this.platformname = platformname;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
