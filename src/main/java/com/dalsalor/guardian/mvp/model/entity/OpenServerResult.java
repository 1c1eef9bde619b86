/*
 * Models a server-opening listing as three lists of Data rows, split into yesterday, today and
 * tomorrow, under a reply with an int code. Each Data row holds a server name, two time strings,
 * two int fields and a list of PlatformBean entries giving icon, id and name. The types only store
 * and return values: no method fills, sorts or checks the lists. Each list getter returns the
 * stored reference, which is null until its setter runs.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class OpenServerResult {

    private int code;
    private Result data;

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

    /**
     * Any of the three lists can be null independently of the others, so code that merges them has
     * to null-check each one before iterating.
     */
    public static class Result {
        private List<Data> yesterday;
        private List<Data> today;
        private List<Data> tomorrow;

        public List<Data> getToday() {
            return today;
        }

        public List<Data> getTomorrow() {
            return tomorrow;
        }

        public List<Data> getYesterday() {
            return yesterday;
        }

        public void setToday(List<Data> today) {
            this.today = today;
        }

        public void setTomorrow(List<Data> tomorrow) {
            this.tomorrow = tomorrow;
        }

        public void setYesterday(List<Data> yesterday) {
            this.yesterday = yesterday;
        }

        public static class Data {

            /**
             * An int named today sits in Data while Result holds a list also named today; they are
             * separate members, and this one reads 0 when never set.
             */
            private int today;
            private String servername;
            private String opentime;
            private String datetime;
            private int allplatform;
            /**
             * No method computes allplatform from this list, so the int and the list size are
             * independent values that can disagree.
             */
            private List<PlatformBean> platform;

            public int getAllplatform() {
                return allplatform;
            }

            public String getDatetime() {
                return datetime;
            }

            public String getOpentime() {
                return opentime;
            }

            public List<PlatformBean> getPlatform() {
                return platform;
            }

            public String getServername() {
                return servername;
            }

            public int getToday() {
                return today;
            }

            public void setAllplatform(int allplatform) {
                this.allplatform = allplatform;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setPlatform(List<PlatformBean> platform) {
                this.platform = platform;
            }

            public void setServername(String servername) {
                this.servername = servername;
            }

            public void setToday(int today) {
                this.today = today;
            }

            public static class PlatformBean {

                private String icon;
                private String id;
                private String name;

                public String getIcon() {
                    return icon;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
