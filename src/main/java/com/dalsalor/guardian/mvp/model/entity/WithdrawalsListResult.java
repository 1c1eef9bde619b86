/*
 * Plain data holder for one page of withdrawal records: an int code, then inside DataBeanX the
 * paging counters, two money totals and the list of DataBean records. There is no logic beyond
 * getters and setters, so nothing checks ranges or nulls; object fields that are never set stay
 * null and ints stay 0. The paging values mix types, with current_page a String while total,
 * per_page and last_page are ints, and every money value is a String, so callers must parse before
 * comparing or doing arithmetic.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class WithdrawalsListResult {

    private DataBeanX data;
    /**
     * Result code carried alongside the page; nothing in this class interprets its values.
     */
    private int code;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Paging block; comparing current_page with last_page needs current_page parsed first, for
     * example "3" to 3.
     */
    public static class DataBeanX {

        private int total;
        private int per_page;
        private String current_page;
        private int last_page;
        private String success_money;
        private String count_money;
        /**
         * Records on this page; this is null until set, not an empty list.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public String getSuccess_money() {
            return success_money;
        }

        public void setSuccess_money(String success_money) {
            this.success_money = success_money;
        }

        public String getCount_money() {
            return count_money;
        }

        public void setCount_money(String count_money) {
            this.count_money = count_money;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One withdrawal record, with every field, including money and create_time, held as an
         * unparsed String.
         */
        public static class DataBean {

            private String alipay_username;
            private String money;
            private String create_time;
            private String status;
            private String remark;

            public String getAlipay_username() {
                return alipay_username;
            }

            public void setAlipay_username(String alipay_username) {
                this.alipay_username = alipay_username;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
