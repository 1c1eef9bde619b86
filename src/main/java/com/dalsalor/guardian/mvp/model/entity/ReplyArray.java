/*
 * Flat holder for one reply: two int fields, type and appuserid, that read 0 when unset, and two
 * String fields, username and reply_con, that stay null until set.
 */
package com.dalsalor.guardian.mvp.model.entity;

public class ReplyArray {
    private int type;
    private int appuserid;
    private String username;
    private String reply_con;

    public int getAppuserid() {
        return appuserid;
    }

    public String getReply_con() {
        return reply_con;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setAppuserid(int appuserid) {
        this.appuserid = appuserid;
    }

    public void setReply_con(String reply_con) {
        this.reply_con = reply_con;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
