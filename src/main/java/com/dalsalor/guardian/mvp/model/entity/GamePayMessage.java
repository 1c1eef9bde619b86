/*
 * Holds the values of one purchase in a game as a plain mutable bean that callers fill through
 * setters and read back through getters, with no validation or derived values anywhere in the
 * class. Several string fields start as "" and goodsid starts as "0", so reading them before any
 * setter runs gives those values instead of null. Account, amount, gameid and the other
 * uninitialized strings read as null. The two numeric fields are discount, a float starting at 1,
 * and goodsNumber, an int starting at 0.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class GamePayMessage {

    private String account;
    private String packageAccount;
    /**
     * amount is kept as text and the class never parses it, so combining it with discount needs a
     * conversion in the caller.
     */
    private String amount;
    /**
     * Starts as "0" rather than null; setGoodsid stores whatever it is given, including null, so
     * the "0" survives only while setGoodsid is never called.
     */
    private String goodsid ="0";
    private String packageChannelName;
    /**
     * Starts at 1, so an instance whose discount was never set carries 1 rather than 0;
     * setDiscount stores any float given, with no range check.
     */
    private float discount = 1;
    private String packageChannel;
    private String goodsname;
    private String gameid;
    private String platformname;
    private String gamename;
    /**
     * This empty-string default, like those on server, rolename, userremark and qq below, keeps
     * the getter from returning null until a setter stores null explicitly.
     */
    private String password = "";
    private String gameIcon;
    private String server = "";
    private String rolename = "";
    /**
     * An int field, so an unset count reads as 0.
     */
    private int goodsNumber;
    private String gameType;
    private String userremark = "";
    private String qq = "";
    private String pid;

    public String getAccount() {
        return account;
    }

    public String getPackageAccount() {
        return packageAccount;
    }

    public String getAmount() {
        return amount;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getPackageChannelName() {
        return packageChannelName;
    }

    public float getDiscount() {
        return discount;
    }

    public String getPackageChannel() {
        return packageChannel;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGameid() {
        return gameid;
    }

    public String getPlatformname() {
        return platformname;
    }

    public String getGamename() {
        return gamename;
    }

    public String getPassword() {
        return password;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getServer() {
        return server;
    }

    public String getRolename() {
        return rolename;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public String getGameType() {
        return gameType;
    }

    public String getUserremark() {
        return userremark;
    }

    public String getQq() {
        return qq;
    }

    public String getPid() {
        return pid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPackageAccount(String packageAccount) {
        this.packageAccount = packageAccount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public void setPackageChannelName(String packageChannelName) {
        this.packageChannelName = packageChannelName;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setPackageChannel(String packageChannel) {
        this.packageChannel = packageChannel;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public void setPlatformname(String platformname) {
        this.platformname = platformname;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setUserremark(String userremark) {
        this.userremark = userremark;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
