/*
 * Carries a product detail reply: an int code, a msg string and a DataBean with twenty-three
 * string fields, a string list of images and a listener. DataBean's toString renders the fields
 * through one shared Gson instance. The result is a brace-wrapped key=value text in a fixed order
 * that differs from the declaration order. The listener field is public and is touched by no
 * getter, setter or toString, so code attaches a DownloadListener to a product object by direct
 * assignment.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.guardian.db2.DownloadListener;
import com.google.gson.Gson;

import java.util.List;

/**
 * Suppresses every compiler and lint warning for this class and its nested types, so warnings
 * about these members never surface.
 */
@SuppressWarnings("ALL")
public class ProductNameResult {

    /**
     * One static Gson serves every DataBean's toString; Gson instances are thread-safe, so
     * concurrent toString calls share it without locking and no new Gson is built per call.
     */
    private static final Gson GSON = new Gson();
    private DataBean data;
    private String msg;
    private int code;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private String check;
        private String create_time;
        private String downloadurl;
        private String first_discount;
        private String gamename;
        private String goodsdesc;
        private String goodsname;
        private String icon;
        private String id;
        /**
         * The only list field: getImglist returns the stored reference, and toString leaves it
         * out, so printed output never shows the images.
         */
        private List<String> imglist;
        /**
         * Public and assigned directly rather than through accessors; it stays null until some
         * caller sets it, and toString skips it, so a listener never appears in the printed text.
         */
        public DownloadListener listener;
        /**
         * money, stock and number are strings, so any price or quantity arithmetic first needs
         * parsing, which fails on null or non-numeric text.
         */
        private String money;
        private String number;
        private String os;
        private String parentid;
        /**
         * pictures is a single string kept apart from imglist; nothing here splits it into the
         * list or builds it from the list, so the two can differ.
         */
        private String pictures;
        private String platform;
        private String refill_discount;
        private String remark;
        private String server;
        private String status;
        private String stock;
        private String type;
        private String update_time;
        private String userid;

        public String getCheck() {
            return check;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getFirst_discount() {
            return first_discount;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGoodsdesc() {
            return goodsdesc;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public List<String> getImglist() {
            return imglist;
        }

        public String getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }

        public String getOs() {
            return os;
        }

        public String getParentid() {
            return parentid;
        }

        public String getPictures() {
            return pictures;
        }

        public String getPlatform() {
            return platform;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public String getRemark() {
            return remark;
        }

        public String getServer() {
            return server;
        }

        public String getStatus() {
            return status;
        }

        public String getStock() {
            return stock;
        }

        public String getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUserid() {
            return userid;
        }

        public void setCheck(String check) {
            this.check = check;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public void setFirst_discount(String first_discount) {
            this.first_discount = first_discount;
        }

        public void setGamename(String gamename) {
            this.gamename = gamename;
        }

        public void setGoodsdesc(String goodsdesc) {
            this.goodsdesc = goodsdesc;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImglist(List<String> imglist) {
            this.imglist = imglist;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setRefill_discount(String refill_discount) {
            this.refill_discount = refill_discount;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        /**
         * Keys are bare names joined to values with '=' and wrapped in braces, so the whole string
         * is not JSON even though each value is JSON-encoded; the order runs id, parentid, userid
         * and on, not the declaration order.
         */
        @Override
        public String toString() {
            // Each value is written as a JSON string, escaped; an unset field is written as null, so
            // it reads back unset. For id "7" with nothing else set, the output begins
            // {id="7", parentid=null, userid=null.
            return "{" +
                    "id=" + GSON.toJson(id) +
                    ", parentid=" + GSON.toJson(parentid) +
                    ", userid=" + GSON.toJson(userid) +
                    ", goodsname=" + GSON.toJson(goodsname) +
                    ", gamename=" + GSON.toJson(gamename) +
                    ", type=" + GSON.toJson(type) +
                    ", money=" + GSON.toJson(money) +
                    ", stock=" + GSON.toJson(stock) +
                    ", status=" + GSON.toJson(status) +
                    ", number=" + GSON.toJson(number) +
                    ", create_time=" + GSON.toJson(create_time) +
                    ", update_time=" + GSON.toJson(update_time) +
                    ", os=" + GSON.toJson(os) +
                    ", check=" + GSON.toJson(check) +
                    ", remark=" + GSON.toJson(remark) +
                    ", pictures=" + GSON.toJson(pictures) +
                    ", icon=" + GSON.toJson(icon) +
                    ", server=" + GSON.toJson(server) +
                    ", platform=" + GSON.toJson(platform) +
                    ", downloadurl=" + GSON.toJson(downloadurl) +
                    ", goodsdesc=" + GSON.toJson(goodsdesc) +
                    ", first_discount=" + GSON.toJson(first_discount) +
                    ", refill_discount=" + GSON.toJson(refill_discount) +
                    '}';
        }
    }
}
