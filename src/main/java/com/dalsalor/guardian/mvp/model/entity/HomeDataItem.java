/*
 * Flat bean for one game entry, holding display text such as gamename, img, size and score as
 * strings, and classifygameid, downloadnum and od as ints. It has no logic beyond paired getters
 * and setters, so every field reads as null or 0 until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class HomeDataItem {

    /**
     * frist_discount and refill_discount are strings, not numbers, so any value they carry must be
     * parsed by the caller before use.
     */
    private String frist_discount;
    private String img;
    private String size;
    private String refill_discount;
    private String url;
    private String gamename;
    private String platekey;
    /**
     * An int, so an unset classifygameid reads as 0 and cannot be told apart from a stored 0.
     */
    private int classifygameid;
    private String score;
    private String opentime;
    private String admin_desc;
    /**
     * downloadnum and od are ints here, whereas HomeDataResult.ListBean, which shares many of
     * these field names, stores both as strings, so moving values between the two types needs a
     * conversion.
     */
    private int downloadnum;
    private String type;
    private int od;

    public String getFrist_discount() {
        return frist_discount;
    }

    public String getImg() {
        return img;
    }

    public String getSize() {
        return size;
    }

    public String getRefill_discount() {
        return refill_discount;
    }

    public String getUrl() {
        return url;
    }

    public String getGamename() {
        return gamename;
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

    public String getOpentime() {
        return opentime;
    }

    public String getAdmin_desc() {
        return admin_desc;
    }

    public int getDownloadnum() {
        return downloadnum;
    }

    public String getType() {
        return type;
    }

    public int getOd() {
        return od;
    }

    public void setFrist_discount(String frist_discount) {
        this.frist_discount = frist_discount;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setRefill_discount(String refill_discount) {
        this.refill_discount = refill_discount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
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

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public void setAdmin_desc(String admin_desc) {
        this.admin_desc = admin_desc;
    }

    public void setDownloadnum(int downloadnum) {
        this.downloadnum = downloadnum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOd(int od) {
        this.od = od;
    }
}
