/*
 * Binds DbManager's table methods to the VideoRecordDao of the shared session, which is opened on
 * first use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.VideoRecord;

public class VideoRecordManager extends DbManager<VideoRecord> {

    public VideoRecordManager() {
        super(session().getVideoRecordDao());
    }
}
