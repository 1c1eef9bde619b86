/*
 * Holds an int code, a String msg and a Result that carries a String userid and three float
 * commission values.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class ShareProfitResult {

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

    /**
     * The commission fields are primitive floats, so an unset value reads 0.0f and cannot be told
     * from an explicit zero, while userid reads null.
     */
    public static class Result {

        private String userid;
        /**
         * float keeps about seven significant digits, so a value such as 0.1f is stored as an
         * approximation; widening it to double and printing shows 0.10000000149011612.
         */
        private float comment_commision;
        private float firstpay_commision;
        private float refillpay_commision;

        public String getUserid() {
            return userid;
        }

        public float getComment_commision() {
            return comment_commision;
        }

        public float getFirstpay_commision() {
            return firstpay_commision;
        }

        public float getRefillpay_commision() {
            return refillpay_commision;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setComment_commision(float comment_commision) {
            this.comment_commision = comment_commision;
        }

        public void setFirstpay_commision(float firstpay_commision) {
            this.firstpay_commision = firstpay_commision;
        }

        public void setRefillpay_commision(float refillpay_commision) {
            this.refillpay_commision = refillpay_commision;
        }
    }
}
