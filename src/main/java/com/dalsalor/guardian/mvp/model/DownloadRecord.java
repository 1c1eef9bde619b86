/*
 * Holds the four values of one download report; they are set once in the constructor and only read
 * afterwards, since no setters exist.
 */
package com.dalsalor.guardian.mvp.model;

/**
 * A game download to report to the server (addGameDownloadRecord).
 */
public class DownloadRecord {

    private String pfgameid;
    private String platformid;
    private String pfgamename;
    private String channel;

    /**
     * Stores the arguments as given, null included, with no checks.
     */
    public DownloadRecord(String pfgameid, String platformid, String pfgamename, String channel) {
        this.pfgameid = pfgameid;
        this.platformid = platformid;
        this.pfgamename = pfgamename;
        this.channel = channel;
    }

    public String getPfgameid() {
        return pfgameid;
    }

    public String getPlatformid() {
        return platformid;
    }

    public String getPfgamename() {
        return pfgamename;
    }

    public String getChannel() {
        return channel;
    }
}
