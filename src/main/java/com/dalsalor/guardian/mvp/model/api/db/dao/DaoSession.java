/*
 * Builds one DAO per table for a single session and registers each one under its entity class. It
 * takes the config map from DaoMaster and gives every DAO its own copy, set to the requested
 * identity scope. The DAOs are exposed through getters, and DbManager subclasses reach them
 * through DbManager.session().
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dalsalor.guardian.mvp.model.entity.DownloadTask;
import com.dalsalor.guardian.mvp.model.entity.Notice;
import com.dalsalor.guardian.mvp.model.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.SearchRecord;
import com.dalsalor.guardian.mvp.model.entity.SubPackage;
import com.dalsalor.guardian.mvp.model.entity.VideoRecord;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Assigned once in the constructor and shared by every caller of this session.
     */
    private final DownloadTaskDao downloadTaskDao;
    private final NoticeDao noticeDao;
    private final PlatformDao platformDao;
    private final SearchRecordDao searchRecordDao;
    private final SubPackageDao subPackageDao;
    private final VideoRecordDao videoRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each DAO gets a cloned config, so two sessions never share an identity cache.
        downloadTaskDao = new DownloadTaskDao(config(daoConfigMap, DownloadTaskDao.class, type), this);
        noticeDao = new NoticeDao(config(daoConfigMap, NoticeDao.class, type), this);
        platformDao = new PlatformDao(config(daoConfigMap, PlatformDao.class, type), this);
        searchRecordDao = new SearchRecordDao(config(daoConfigMap, SearchRecordDao.class, type), this);
        subPackageDao = new SubPackageDao(config(daoConfigMap, SubPackageDao.class, type), this);
        videoRecordDao = new VideoRecordDao(config(daoConfigMap, VideoRecordDao.class, type), this);

        // Maps each entity class to its DAO, so the base session's generic calls, such as
        // insert(entity), can find the DAO from the object's class.
        registerDao(DownloadTask.class, downloadTaskDao);
        registerDao(Notice.class, noticeDao);
        registerDao(Platform.class, platformDao);
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(SubPackage.class, subPackageDao);
        registerDao(VideoRecord.class, videoRecordDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves DaoMaster's map untouched. A class missing from the map makes get return
        // null, and clone then throws a NullPointerException.
        DaoConfig daoConfig = daoConfigMap.get(daoClass).clone();
        // With Session this creates a cache for the DAO; with None the DAO gets no cache.
        daoConfig.initIdentityScope(type);
        return daoConfig;
    }

    /**
     * Each getter returns the same instance for the life of the session.
     */
    public DownloadTaskDao getDownloadTaskDao() { return downloadTaskDao; }
    public NoticeDao getNoticeDao() { return noticeDao; }
    public PlatformDao getPlatformDao() { return platformDao; }
    public SearchRecordDao getSearchRecordDao() { return searchRecordDao; }
    public SubPackageDao getSubPackageDao() { return subPackageDao; }
    public VideoRecordDao getVideoRecordDao() { return videoRecordDao; }
}
