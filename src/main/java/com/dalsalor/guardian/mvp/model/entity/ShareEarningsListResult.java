/*
 * Holds an int code and String msg around DataBeanX, a paged block of int total, per_page and
 * last_page, a String current_page and a list of DataBean rows. Each row has an int appuserid and
 * nine String fields, including money and amount, so sums over the rows must parse each value
 * first. Paging counters and rows are only stored here; nothing checks that they agree.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class ShareEarningsListResult {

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

        private int total;
        private int per_page;
        /**
         * current_page is a String while last_page is an int, so deciding whether more pages
         * remain needs Integer.parseInt(current_page) < last_page, and a null current_page makes
         * that parse throw.
         */
        private String current_page;
        private int last_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        /**
         * Returns the stored list itself, null until set, so callers check it before summing or
         * iterating rows.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * appuserid is the only int in DataBean and reads 0 when unset; ReplyCommentResult
             * keeps a field of the same name as a String.
             */
            private int appuserid;
            /**
             * money and amount are separate String fields; adding row values such as "1.50" and
             * "2.25" as Strings concatenates them, so they must be converted, for example with new
             * BigDecimal, before summing to get 3.75.
             */
            private String money;
            private String platform;
            private String amount;
            private String pfgamename;
            private String phone;
            private String create_time;
            private String account;
            /**
             * orderid is a String, so two rows refer to the same order only when equals matches
             * the text exactly.
             */
            private String orderid;
            private String flow_water;

            public int getAppuserid() {
                return appuserid;
            }

            public String getMoney() {
                return money;
            }

            public String getPlatform() {
                return platform;
            }

            public String getAmount() {
                return amount;
            }

            public String getPfgamename() {
                return pfgamename;
            }

            public String getPhone() {
                return phone;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getAccount() {
                return account;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getFlow_water() {
                return flow_water;
            }

            public void setAppuserid(int appuserid) {
                this.appuserid = appuserid;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setPfgamename(String pfgamename) {
                this.pfgamename = pfgamename;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public void setFlow_water(String flow_water) {
                this.flow_water = flow_water;
            }
        }
    }
}
