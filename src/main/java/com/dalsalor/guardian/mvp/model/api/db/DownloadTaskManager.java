/*
 * Binds DbManager's table methods to the DownloadTaskDao of the shared session, which is opened on
 * first use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.DownloadTask;

public class DownloadTaskManager extends DbManager<DownloadTask> {

    public DownloadTaskManager() {
        super(session().getDownloadTaskDao());
    }
}
