/*
 * Holds a payment reply: an int code and a Result with an orderid string, an amount string and a
 * money double, each stored and returned as given. Nothing links amount to money. An unset money
 * reads 0.0 and unset strings read null.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class PtbPayResult {

    private Result data;
    private int code;

    public int getCode() {
        return code;
    }

    public Result getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Result data) {
        this.data = data;
    }

    public static class Result {

        private String amount;
        private double money;
        private String orderid;

        public String getAmount() {
            return amount;
        }

        public double getMoney() {
            return money;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
