/*
 * Plain holder that pairs an int code and a String msg with a list of Order records, each a flat
 * set of order values reached only through getters and setters. Nothing here validates or converts
 * values, so every field keeps whatever a setter put in. Unset fields keep Java defaults: 0 for
 * ints, null for Strings and for the list. Callers read code and msg first, then walk getData(),
 * which is null when no list was ever set.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves code at 0 and msg and data null until the
 * setters run.
 */
public class RecentPayGame {

    private int code;
    private String msg;
    private List<Order> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object; callers must null-check before iterating.
     */
    public List<Order> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here.
     */
    public void setData(List<Order> data) {
        this.data = data;
    }

    /**
     * Static nested, so an Order can be created and filled without an enclosing RecentPayGame
     * instance.
     */
    public static class Order {

        private String goodsid;
        /**
         * Amounts and discounts in Order are Strings, not numbers, so any arithmetic needs parsing
         * first; a null or non-numeric value fails that parse at the caller, not here.
         */
        private String goodsmoney;
        private String account;
        private String channel;
        private String server;
        private String rolename;
        private String goodstype;
        private String gameicon;
        private String qq;
        private String gameid;
        private String pfgamename;
        private String platformid;
        private String input_account;
        private String refill_discount;
        private String frist_discount;
        /**
         * stock is a String as well, so comparing it against a count needs parsing, and an unset
         * stock stays null.
         */
        private String stock;
        private String goodsname;
        /**
         * id, exchange_ratio and exchange_money are the only int fields in Order, so they read 0
         * when unset rather than null, and an explicit 0 cannot be told apart from a missing
         * value.
         */
        private int id;
        private String user_remark;
        private String type;
        private int exchange_ratio;
        private int exchange_money;
        private String exchange_unit;
        private String platformname;
        private String platformicon;
        private String channelname;
        private String password;
        /**
         * Unlike every other Order field, money is public, has no getter or setter, and starts
         * non-null, so code reads and writes it directly on the instance.
         */
        public String money = "";

        public String getGoodsid() {
            return goodsid;
        }

        public String getGoodsmoney() {
            return goodsmoney;
        }

        public String getAccount() {
            return account;
        }

        public String getChannel() {
            return channel;
        }

        public String getServer() {
            return server;
        }

        public String getRolename() {
            return rolename;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getQq() {
            return qq;
        }

        public String getGameid() {
            return gameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getInput_account() {
            return input_account;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public String getFrist_discount() {
            return frist_discount;
        }

        public String getStock() {
            return stock;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public int getId() {
            return id;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns 0 when no ratio was set, so a caller dividing by it must check for zero first.
         */
        public int getExchange_ratio() {
            return exchange_ratio;
        }

        public int getExchange_money() {
            return exchange_money;
        }

        public String getExchange_unit() {
            return exchange_unit;
        }

        public String getPlatformname() {
            return platformname;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public String getChannelname() {
            return channelname;
        }

        public String getPassword() {
            return password;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public void setGoodsmoney(String goodsmoney) {
            this.goodsmoney = goodsmoney;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setRolename(String rolename) {
            this.rolename = rolename;
        }

        public void setGoodstype(String goodstype) {
            this.goodstype = goodstype;
        }

        public void setGameicon(String gameicon) {
            this.gameicon = gameicon;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setGameid(String gameid) {
            this.gameid = gameid;
        }

        public void setPfgamename(String pfgamename) {
            this.pfgamename = pfgamename;
        }

        public void setPlatformid(String platformid) {
            this.platformid = platformid;
        }

        public void setInput_account(String input_account) {
            this.input_account = input_account;
        }

        public void setRefill_discount(String refill_discount) {
            this.refill_discount = refill_discount;
        }

        public void setFrist_discount(String frist_discount) {
            this.frist_discount = frist_discount;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setExchange_ratio(int exchange_ratio) {
            this.exchange_ratio = exchange_ratio;
        }

        public void setExchange_money(int exchange_money) {
            this.exchange_money = exchange_money;
        }

        public void setExchange_unit(String exchange_unit) {
            this.exchange_unit = exchange_unit;
        }

        public void setPlatformname(String platformname) {
            this.platformname = platformname;
        }

        public void setPlatformicon(String platformicon) {
            this.platformicon = platformicon;
        }

        public void setChannelname(String channelname) {
            this.channelname = channelname;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
