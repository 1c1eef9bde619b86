/*
 * Models one page of a game listing reply: code and msg wrap a PlatformData carrying paging
 * counters and a list of GameMessage rows. The paging part has the same shape as
 * OrderHistoryResult.DataBeanX, with current_page as a String and the other counters as ints.
 * Every GameMessage field is a String. No method converts or checks anything: each getter returns
 * the stored value or reference, and each setter replaces it.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class PlatformGameResult {

    private int code;
    private String msg;
    private PlatformData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlatformData getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(PlatformData data) {
        this.data = data;
    }

    public static class PlatformData {

        /**
         * current_page is text while last_page is an int, so deciding whether another page exists
         * means parsing it. For "2" with last_page 4, the parsed 2 is below 4. For null or "",
         * Integer.parseInt throws NumberFormatException.
         */
        private String current_page;
        private int last_page;
        private int per_page;
        private int total;
        /**
         * setData swaps in a new list reference, so anyone still holding the previous list keeps
         * the old rows; the list is null until first set.
         */
        private List<GameMessage> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<GameMessage> getData() {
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

        public void setData(List<GameMessage> data) {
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

        public static class GameMessage {

            private String categoryid;
            /**
             * discount and rebate are strings, so any arithmetic on them needs parsing first and
             * fails on null or non-numeric text.
             */
            private String discount;
            /**
             * file_size is text, so sorting by it compares characters rather than magnitudes: "9"
             * sorts after "10".
             */
            private String file_size;
            private String gameicon;
            private String gameid;
            private String gamename;
            /**
             * isapp_comment, isfirst and show_bt are strings, so any test on them is a string
             * comparison; putting the literal first in equals makes a null field yield false
             * instead of throwing.
             */
            private String isapp_comment;
            private String isfirst;
            /**
             * opentime is never parsed here, so ordering rows by it is a text comparison, which
             * matches time order only when every value uses the same fixed-width layout.
             */
            private String opentime;
            private String rebate;
            private String servername;
            private String show_bt;
            private String type;
            private String version;

            public String getCategoryid() {
                return categoryid;
            }

            public String getDiscount() {
                return discount;
            }

            public String getFile_size() {
                return file_size;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIsapp_comment() {
                return isapp_comment;
            }

            public String getIsfirst() {
                return isfirst;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getRebate() {
                return rebate;
            }

            public String getServername() {
                return servername;
            }

            public String getShow_bt() {
                return show_bt;
            }

            public String getType() {
                return type;
            }

            public String getVersion() {
                return version;
            }

            public void setCategoryid(String categoryid) {
                this.categoryid = categoryid;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setFile_size(String file_size) {
                this.file_size = file_size;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setIsapp_comment(String isapp_comment) {
                this.isapp_comment = isapp_comment;
            }

            public void setIsfirst(String isfirst) {
                this.isfirst = isfirst;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public void setServername(String servername) {
                this.servername = servername;
            }

            public void setShow_bt(String show_bt) {
                this.show_bt = show_bt;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
