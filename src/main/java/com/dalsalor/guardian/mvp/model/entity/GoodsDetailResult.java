/*
 * Models a paged goods-list response. The outer object holds code, msg and a DataBeanX, which
 * holds the paging counters and the list of DataBean rows for one page. Every member is a plain
 * getter or setter with no computation, so paging logic, such as deciding whether another page
 * exists, is left to callers.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class GoodsDetailResult {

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
         * current_page is a String while total, per_page and last_page are ints, so comparing
         * pages needs a parse first; for example "2" must become 2 before checking it against a
         * last_page of 3 to see that one more page follows.
         */
        private String current_page;
        private int total;
        private int per_page;
        private int last_page;
        /**
         * Null until set, not an empty list, so callers iterating it need a null check when the
         * setter may not have run.
         */
        private List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One goods row: money and stock are carried as strings, while id, exchange_money, stick
         * and exchange_ratio are ints that read as 0 when never set, so a stored 0 cannot be told
         * apart from a missing value.
         */
        public static class DataBean {

            private String goodsname;
            /**
             * money is text and is never parsed here; any arithmetic on it, or on stock, needs a
             * conversion by the caller.
             */
            private String money;
            private int id;
            private String stock;
            private int exchange_money;
            private String exchange_unit;
            private String server;
            private int stick;
            private int exchange_ratio;

            public String getGoodsname() {
                return goodsname;
            }

            public String getMoney() {
                return money;
            }

            public int getId() {
                return id;
            }

            public String getStock() {
                return stock;
            }

            public int getExchange_money() {
                return exchange_money;
            }

            public String getExchange_unit() {
                return exchange_unit;
            }

            public String getServer() {
                return server;
            }

            public int getStick() {
                return stick;
            }

            public int getExchange_ratio() {
                return exchange_ratio;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setExchange_money(int exchange_money) {
                this.exchange_money = exchange_money;
            }

            public void setExchange_unit(String exchange_unit) {
                this.exchange_unit = exchange_unit;
            }

            public void setServer(String server) {
                this.server = server;
            }

            public void setStick(int stick) {
                this.stick = stick;
            }

            public void setExchange_ratio(int exchange_ratio) {
                this.exchange_ratio = exchange_ratio;
            }
        }
    }
}
