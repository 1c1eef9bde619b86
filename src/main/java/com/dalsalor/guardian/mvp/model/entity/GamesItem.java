/*
 * Serializable item tagged by an int type that starts at 0, with public downloadTask and order
 * fields.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.io.Serializable;

public class GamesItem implements Serializable {
    private int type = 0;
    /**
     * Serializing an instance also serializes downloadTask and order, so whenever these fields are
     * non-null their types must be Serializable.
     */
    public DownloadTask downloadTask;
    public RecentPayGame.Order order;
    public int itemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
