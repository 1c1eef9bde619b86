/*
 * Holds a pay-type reply: an int code, a msg string and a Type whose two int fields are stored and
 * returned as given. An int that is never set reads 0. Nothing here assigns a meaning to any
 * particular value.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class PayTypeResult {

    private String msg;
    private Type data;
    private int code;

    public int getCode() {
        return code;
    }

    public Type getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Type data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Type {

        private int alipay;
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public int getWechat() {
            return wechat;
        }

        public void setAlipay(int alipay) {
            this.alipay = alipay;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }
    }
}
