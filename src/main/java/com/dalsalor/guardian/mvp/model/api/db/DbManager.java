package com.dalsalor.guardian.mvp.model.api.db;

import android.content.Context;

import com.dalsalor.guardian.app.utils.AppUtils;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoMaster;
import com.dalsalor.guardian.mvp.model.api.db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * One table of the app's database; each manager names its DAO. The database is opened on first
 * use, with the application context (again for a new application, as in a new process).
 */
public abstract class DbManager<T> {

    private static DaoSession daoSession;
    private static Context openedWith;
    private final AbstractDao<T, ?> dao;

    protected DbManager(AbstractDao<T, ?> dao) {
        this.dao = dao;
    }

    protected static synchronized DaoSession session() {
        if (daoSession == null || openedWith != AppUtils.getContext()) {
            openedWith = AppUtils.getContext();
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(AppUtils.getContext(), "guardian.db").getWritableDb()).newSession();
        }
        return daoSession;
    }

    public void insert(T entity) {
        dao.insert(entity);
    }

    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    public void insertList(List<T> entities) {
        dao.insertInTx(entities);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> getQueryBuilder() {
        return dao.queryBuilder();
    }
}
