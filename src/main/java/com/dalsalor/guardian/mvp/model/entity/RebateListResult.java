/*
 * Models one page of a rebate list reply: code and msg wrap a DataBeanX holding paging counters
 * and a list of DataBean rows. The paging shape matches the other list replies in this package,
 * with current_page as a String and last_page, per_page and total as ints. Each row mixes int ids
 * and status with string names, icons, money and remarks. Every method only stores or returns a
 * value.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class RebateListResult {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * A String beside three int counters, so comparing it to last_page, for example "5"
         * against 5, needs parsing first; Integer.parseInt throws NumberFormatException on null or
         * "", which the caller has to handle.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        /**
         * total is stored as given and never compared with the row list's size, so a page can hold
         * fewer rows than total.
         */
        private int total;
        private List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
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

        public void setData(List<DataBean> data) {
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

        public static class DataBean {

            private String account;
            private String gameicon;
            /**
             * gameid, id and platformid are ints here, while the matching ids in
             * PlatformGameResult and OrderHistoryResult are strings, so moving an id between these
             * types needs String.valueOf or Integer.parseInt.
             */
            private int gameid;
            private String gamename;
            private int id;
            /**
             * money is text, so summing rebates needs parsing first; new BigDecimal(money) keeps
             * the decimal digits exactly, while Double.parseDouble rounds to a binary fraction.
             */
            private String money;
            private String nickname;
            private String platformicon;
            private int platformid;
            private String platformname;
            private String remark;
            /**
             * remark and result_remark are separate strings, each set and read on its own with no
             * link between them.
             */
            private String result_remark;
            private String server;
            /**
             * show_status is a String and status an int, set separately; nothing here derives one
             * from the other, so the two can disagree.
             */
            private String show_status;
            private int status;

            public String getAccount() {
                return account;
            }

            public String getGameicon() {
                return gameicon;
            }

            public int getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public int getId() {
                return id;
            }

            public String getMoney() {
                return money;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPlatformicon() {
                return platformicon;
            }

            public int getPlatformid() {
                return platformid;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getRemark() {
                return remark;
            }

            public String getResult_remark() {
                return result_remark;
            }

            public String getServer() {
                return server;
            }

            public String getShow_status() {
                return show_status;
            }

            public int getStatus() {
                return status;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGameid(int gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPlatformicon(String platformicon) {
                this.platformicon = platformicon;
            }

            public void setPlatformid(int platformid) {
                this.platformid = platformid;
            }

            public void setPlatformname(String platformname) {
                this.platformname = platformname;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setResult_remark(String result_remark) {
                this.result_remark = result_remark;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setShow_status(String show_status) {
                this.show_status = show_status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
