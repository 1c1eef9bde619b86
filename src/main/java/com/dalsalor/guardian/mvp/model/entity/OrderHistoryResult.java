/*
 * Models one page of an order history reply: an int code and a msg string wrap a DataBeanX that
 * holds paging counters and a list of DataBean order rows. Each DataBean is a flat record of order
 * details, almost all strings, with only id as an int and money as a double. Every method is a
 * plain getter or setter; nothing here validates, converts or derives a value. Paging decisions
 * and amount handling are left to callers, who read current_page, last_page and the row list
 * together.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class OrderHistoryResult {

    private int code;
    /**
     * Null until setData runs, so chaining getData().getData() throws NullPointerException when no
     * payload was set.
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

    public static class DataBeanX {

        /**
         * current_page is a String while last_page, per_page and total are ints, so checking
         * whether more pages remain, say "3" against last_page 5, needs Integer.parseInt first,
         * which throws on null or non-numeric text.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        /**
         * Nothing here derives last_page from total and per_page: for total 23 and per_page 10,
         * ceiling division gives 3, but last_page holds whatever was set, and total need not equal
         * the row list's size.
         */
        private int total;
        /**
         * Shares the name data with the outer reply's field but holds the row list; it is stored
         * and returned by reference and is null until set.
         */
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
            /**
             * amount is a String and money a double, so one row carries two numeric-looking values
             * of different types, and neither is computed from the other here.
             */
            private String amount;
            private String appuserid;
            private String channel;
            private String channelname;
            private String create_time;
            private String discount;
            private String gameicon;
            private String goodsid;
            private String goodsname;
            /**
             * id is the only int among the row's identifiers; orderid, goodsid, appuserid and
             * pfgameid are strings, so comparing those needs equals rather than ==.
             */
            private int id;
            private String input_account;
            /**
             * isfirst is text, not a boolean, so any yes/no test on it is a string comparison the
             * caller chooses; with the literal placed first in equals, a null field yields false
             * instead of throwing.
             */
            private String isfirst;
            private String message;
            /**
             * A double stores binary fractions, so 0.1 is held only approximately and summing many
             * money values can drift by tiny amounts; it reads 0.0 when never set.
             */
            private double money;
            private String orderid;
            private String pay_type;
            private String pfgameid;
            private String pfgamename;
            private String platform;
            private String platformname;
            private String qq;
            private String rolename;
            private String server;
            /**
             * status, type and pay_type are free strings with no enum or range check, so any value
             * handed to their setters is kept exactly as given.
             */
            private String status;
            private String type;
            private String update_time;
            private String user_remark;

            public String getAccount() {
                return account;
            }

            public String getAmount() {
                return amount;
            }

            public String getAppuserid() {
                return appuserid;
            }

            public String getChannel() {
                return channel;
            }

            public String getChannelname() {
                return channelname;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDiscount() {
                return discount;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGoodsid() {
                return goodsid;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public int getId() {
                return id;
            }

            public String getInput_account() {
                return input_account;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public String getMessage() {
                return message;
            }

            public double getMoney() {
                return money;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getPfgameid() {
                return pfgameid;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getPlatform() {
                return platform;
            }

            public String getPlatformname() {
                return platformname;
            }

            public String getQq() {
                return qq;
            }

            public String getRolename() {
                return rolename;
            }

            public String getServer() {
                return server;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUser_remark() {
                return user_remark;
            }

            /**
             * Each setter from here on stores its argument unchanged, null included, with no
             * trimming, parsing or validation.
             */
            public void setAccount(String account) {
                this.account = account;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setAppuserid(String appuserid) {
                this.appuserid = appuserid;
            }

            public void setChannel(String channel) {
                this.channel = channel;
            }

            public void setChannelname(String channelname) {
                this.channelname = channelname;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGoodsid(String goodsid) {
                this.goodsid = goodsid;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInput_account(String input_account) {
                this.input_account = input_account;
            }

            public void setIsfirst(String isfirst) {
                this.isfirst = isfirst;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setMoney(double money) {
                this.money = money;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public void setPfgameid(String pfgameid) {
                this.pfgameid = pfgameid;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setPlatformname(String platformname) {
                this.platformname = platformname;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setRolename(String rolename) {
                this.rolename = rolename;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_remark(String user_remark) {
                this.user_remark = user_remark;
            }
        }
    }
}
