/*
 * Binds DbManager's table methods to the SearchRecordDao of the shared session, which is opened on
 * first use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.SearchRecord;

public class SearchRecordManager extends DbManager<SearchRecord> {

    public SearchRecordManager() {
        super(session().getSearchRecordDao());
    }
}
