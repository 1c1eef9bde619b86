/*
 * Plain record for one list row; the adapter reads its text and logo fields directly and
 * serializes the whole object, monitor lists included, to JSON for the ad context.
 */
package com.dalsalor.guardian.video.test;

import com.dalsalor.guardian.video.Monitor;

import java.util.ArrayList;

public class Entity {
    /**
     * Row kind; the adapter builds and fills views only for 1.
     */
    public int type;
    public String logo;
    public String title;
    public String info;
    public String text;
    public String zan;
    public String from;
    public String resourceID;
    public String resource;
    public String adid;
    public String thumb;
    public String clickUrl;
    public ArrayList<String> url;
    /**
     * 监播
     */
    public ArrayList<Monitor> startMonitor;
    /**
     * 监播
     */
    public ArrayList<Monitor> middleMonitor;
    /**
     * 监播
     */
    public ArrayList<Monitor> endMonitor;
    /**
     * 监播
     */
    public ArrayList<Monitor> clickMonitor;
}
