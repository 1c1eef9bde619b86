/*
 * Binds DbManager's table methods to the SubPackageDao of the shared session, which is opened on
 * first use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.SubPackage;

public class SubPackageManager extends DbManager<SubPackage> {

    public SubPackageManager() {
        super(session().getSubPackageDao());
    }
}
