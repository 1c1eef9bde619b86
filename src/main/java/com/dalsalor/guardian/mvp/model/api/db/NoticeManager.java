/*
 * Binds DbManager's table methods to the NoticeDao of the shared session, which is opened on first
 * use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.Notice;

public class NoticeManager extends DbManager<Notice> {

    public NoticeManager() {
        super(session().getNoticeDao());
    }
}
