/*
 * Models a response made of an int code, a msg and a list of DataBean sections. Each section names
 * itself with platename and platekey plus a second platename2/platekey2 pair, and carries an int
 * style and an AdvertiseImgBean. It also holds a flat list of ListBean game rows and a list2 that
 * nests those rows one level deeper as a list of lists. Each level overrides toString, so printing
 * the root walks the whole tree: List.toString calls toString on each element, producing nested
 * brace-and-bracket text.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

public class HomeDataResult {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Builds "{code=…, msg='…', data=…}", wrapping msg in single quotes and expanding data through
     * List.toString, which calls DataBean.toString for each element. With nothing set the result
     * is {code=0, msg='null', data=null}, because string concatenation turns a null reference into
     * the text null.
     */
    @Override
    public String toString() {
        return "{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One section of the response; list and list2 are separate fields and nothing here requires
     * that only one be filled, while style is a bare int with no checks.
     */
    public static class DataBean {

        private String platename2;
        private String platekey2;
        /**
         * A single object, not a list, and null when never set.
         */
        private AdvertiseImgBean advertise_img;
        private int style;
        private String platename;
        private String platekey;
        /**
         * Flat list of rows for the section, null until set.
         */
        private List<ListBean> list;
        /**
         * The same row type nested one level deeper; two inner lists of three rows each print as
         * [[{…}, {…}, {…}], [{…}, {…}, {…}]] through the default List.toString.
         */
        private List<List<ListBean>> list2;

        public String getPlatename2() {
            return platename2;
        }

        public String getPlatekey2() {
            return platekey2;
        }

        public AdvertiseImgBean getAdvertise_img() {
            return advertise_img;
        }

        public int getStyle() {
            return style;
        }

        public String getPlatename() {
            return platename;
        }

        public String getPlatekey() {
            return platekey;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<List<ListBean>> getList2() {
            return list2;
        }



        public void setPlatename2(String platename2) {
            this.platename2 = platename2;
        }

        public void setPlatekey2(String platekey2) {
            this.platekey2 = platekey2;
        }

        public void setAdvertise_img(AdvertiseImgBean advertise_img) {
            this.advertise_img = advertise_img;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setPlatename(String platename) {
            this.platename = platename;
        }

        public void setPlatekey(String platekey) {
            this.platekey = platekey;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setList2(List<List<ListBean>> list2) {
            this.list2 = list2;
        }



        /**
         * Prints list2 first and list last, so the two row collections sit at the ends of the
         * text, with string fields single-quoted and style printed bare. A null advertise_img
         * prints as null, without calling AdvertiseImgBean.toString.
         */
        @Override
        public String toString() {
            return "{" +
                    "list2=" + list2 +
                    ", platename2='" + platename2 + '\'' +
                    ", platekey2='" + platekey2 + '\'' +
                    ", advertise_img=" + advertise_img +
                    ", platename='" + platename + '\'' +
                    ", platekey='" + platekey + '\'' +
                    ", style=" + style +
                    ", list=" + list +
                    '}';
        }

        /**
         * Advertisement image entry with an int id, img and url strings and an int classifygameid;
         * both int fields read as 0 when never set.
         */
        public static class AdvertiseImgBean {

            private int id;
            private String img;
            private String url;
            private int classifygameid;

            public int getId() {
                return id;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            /**
             * Gives "{id=…, img='…', url='…', classifygameid=…}", so an unset instance prints
             * {id=0, img='null', url='null', classifygameid=0}.
             */
            @Override
            public String toString() {
                return "{" +
                        "id=" + id +
                        ", img='" + img + '\'' +
                        ", url='" + url + '\'' +
                        ", classifygameid=" + classifygameid +
                        '}';
            }
        }

        /**
         * One game row in which every field is a String except the int classifygameid. Values such
         * as downloadnum, od and score therefore stay text and must be parsed by callers, unlike
         * HomeDataItem, which stores downloadnum and od as ints.
         */
        public static class ListBean {

            private String frist_discount;
            private String refill_discount;
            private String gameicon;
            private String gamename;
            private String pictures;
            private String size;
            private String type;
            private String opentime;
            private String platekey;
            private int classifygameid;
            private String score;
            private String admin_desc;
            private String img;
            private String url;
            private String downloadnum;
            private String od;
            /**
             * A String, not a boolean, so any check on isapp_comment compares text.
             */
            private String isapp_comment;
            private String rebate;

            public String getFrist_discount() {
                return frist_discount;
            }

            public String getRefill_discount() {
                return refill_discount;
            }

            public String getGameicon() {
                return gameicon;
            }

            public String getGamename() {
                return gamename;
            }

            public String getPictures() {
                return pictures;
            }

            public String getSize() {
                return size;
            }

            public String getType() {
                return type;
            }

            public String getOpentime() {
                return opentime;
            }

            public String getPlatekey() {
                return platekey;
            }

            public int getClassifygameid() {
                return classifygameid;
            }

            public String getScore() {
                return score;
            }

            public String getAdmin_desc() {
                return admin_desc;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            public String getDownloadnum() {
                return downloadnum;
            }

            public String getOd() {
                return od;
            }

            public String getIsapp_comment() {
                return isapp_comment;
            }

            public String getRebate() {
                return rebate;
            }

            public void setFrist_discount(String frist_discount) {
                this.frist_discount = frist_discount;
            }

            public void setRefill_discount(String refill_discount) {
                this.refill_discount = refill_discount;
            }

            public void setGameicon(String gameicon) {
                this.gameicon = gameicon;
            }

            public void setGamename(String gamename) {
                this.gamename = gamename;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setOpentime(String opentime) {
                this.opentime = opentime;
            }

            public void setPlatekey(String platekey) {
                this.platekey = platekey;
            }

            public void setClassifygameid(int classifygameid) {
                this.classifygameid = classifygameid;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setAdmin_desc(String admin_desc) {
                this.admin_desc = admin_desc;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setDownloadnum(String downloadnum) {
                this.downloadnum = downloadnum;
            }

            public void setOd(String od) {
                this.od = od;
            }

            public void setIsapp_comment(String isapp_comment) {
                this.isapp_comment = isapp_comment;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            /**
             * Lists all eighteen fields in declaration order, wrapping every one except
             * classifygameid in single quotes, so an unset row shows each string as 'null' and
             * classifygameid as 0.
             */
            @Override
            public String toString() {
                return "{" +
                        "frist_discount='" + frist_discount + '\'' +
                        ", refill_discount='" + refill_discount + '\'' +
                        ", gameicon='" + gameicon + '\'' +
                        ", gamename='" + gamename + '\'' +
                        ", pictures='" + pictures + '\'' +
                        ", size='" + size + '\'' +
                        ", type='" + type + '\'' +
                        ", opentime='" + opentime + '\'' +
                        ", platekey='" + platekey + '\'' +
                        ", classifygameid=" + classifygameid +
                        ", score='" + score + '\'' +
                        ", admin_desc='" + admin_desc + '\'' +
                        ", img='" + img + '\'' +
                        ", url='" + url + '\'' +
                        ", downloadnum='" + downloadnum + '\'' +
                        ", od='" + od + '\'' +
                        ", isapp_comment='" + isapp_comment + '\'' +
                        ", rebate='" + rebate + '\'' +
                        '}';
            }
        }
    }
}
