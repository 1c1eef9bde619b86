/*
 * Binds DbManager's table methods to the PlatformDao of the shared session, which is opened on
 * first use.
 */
package com.dalsalor.guardian.mvp.model.api.db;

import com.dalsalor.guardian.mvp.model.entity.Platform;

public class PlatformManager extends DbManager<Platform> {

    public PlatformManager() {
        super(session().getPlatformDao());
    }
}
