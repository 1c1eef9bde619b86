/*
 * Maps DownloadTask objects to rows of the 14-column DOWNLOAD_TASK table and back. Properties give
 * each field its column ordinal. bindValues writes the fields as statement parameters 1 to 14 in
 * that order, and both readEntity methods read columns offset+0 to offset+13 in the same order, so
 * the column list, the binder and the readers must change together. The key is a primitive long,
 * so every task always carries an id.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;

import com.dalsalor.guardian.mvp.model.entity.DownloadTask;

/**
 * DAO for table "DOWNLOAD_TASK".
 */
public class DownloadTaskDao extends AbstractDao<DownloadTask, Long> {

    /**
     * Must match the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Properties of entity DownloadTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, a primitive long mapped to the _id primary key. bindValues always binds it,
         * so each new task needs a distinct id. A second insert with the same value, 0 included,
         * breaks the primary key, while insertOrReplace overwrites the row.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Nullable TEXT columns map to String fields, and a null is stored as SQL NULL.
         */
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        /**
         * int and long fields map to NOT NULL INTEGER columns and are read back without null
         * checks.
         */
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property Offset = new Property(4, long.class, "offset", false, "OFFSET");
        public final static Property Total = new Property(5, long.class, "total", false, "TOTAL");
        public final static Property Progress = new Property(6, int.class, "progress", false, "PROGRESS");
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property GameId = new Property(8, String.class, "gameId", false, "GAME_ID");
        public final static Property Icon = new Property(9, String.class, "icon", false, "ICON");
        /**
         * isGame is stored as TEXT, not as a boolean.
         */
        public final static Property IsGame = new Property(10, String.class, "isGame", false, "IS_GAME");
        public final static Property Extra = new Property(11, String.class, "extra", false, "EXTRA");
        public final static Property PackageName = new Property(12, String.class, "packageName", false, "PACKAGE_NAME");
        /**
         * The boolean is stored as INTEGER: 1 for true and 0 for false.
         */
        public final static Property ShowInstalled = new Property(13, boolean.class, "showInstalled", false, "SHOW_INSTALLED");
    }

    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster.onCreate passes false, so there a plain CREATE TABLE runs.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"OFFSET\" INTEGER NOT NULL ," + // 4: offset
                "\"TOTAL\" INTEGER NOT NULL ," + // 5: total
                "\"PROGRESS\" INTEGER NOT NULL ," + // 6: progress
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"GAME_ID\" TEXT," + // 8: gameId
                "\"ICON\" TEXT," + // 9: icon
                "\"IS_GAME\" TEXT," + // 10: isGame
                "\"EXTRA\" TEXT," + // 11: extra
                "\"PACKAGE_NAME\" TEXT," + // 12: packageName
                "\"SHOW_INSTALLED\" INTEGER NOT NULL );"); // 13: showInstalled
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement throws when the table is missing. onUpgrade passes
        // true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // The statement is reused across entities and null strings are skipped below. Without
        // clearing, a null field would keep the previous entity's value.
        stmt.clearBindings();
        // The parameter index is the column ordinal plus one, so ordinal 0 binds at 1.
        stmt.bindLong(1, entity.getId());
        String url = entity.getUrl();
        // A null url is left unbound, which after clearBindings means NULL.
        if (url != null) stmt.bindString(2, url);
        String path = entity.getPath();
        if (path != null) stmt.bindString(3, path);
        stmt.bindLong(4, entity.getStatus());
        stmt.bindLong(5, entity.getOffset());
        stmt.bindLong(6, entity.getTotal());
        stmt.bindLong(7, entity.getProgress());
        stmt.bindLong(8, entity.getCreateTime());
        String gameId = entity.getGameId();
        if (gameId != null) stmt.bindString(9, gameId);
        String icon = entity.getIcon();
        if (icon != null) stmt.bindString(10, icon);
        String isGame = entity.getIsGame();
        if (isGame != null) stmt.bindString(11, isGame);
        String extra = entity.getExtra();
        if (extra != null) stmt.bindString(12, extra);
        String packageName = entity.getPackageName();
        if (packageName != null) stmt.bindString(13, packageName);
        // true binds 1L and false binds 0L, matching how readEntity turns any nonzero value into
        // true.
        stmt.bindLong(14, entity.getShowInstalled() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        // Wraps the raw Android statement so both paths share the one binder above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the key is read without an isNull check.
        return cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        // offset lets the same reader parse a row whose columns start later in the cursor. With
        // offset 3, id comes from column 3 and url from column 4.
        return new DownloadTask( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.getInt(offset + 3), // status
            cursor.getLong(offset + 4), // offset
            cursor.getLong(offset + 5), // total
            cursor.getInt(offset + 6), // progress
            cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gameId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // icon
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isGame
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // extra
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // packageName
            cursor.getShort(offset + 13) != 0 // showInstalled
        );
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // Refills an existing object in place, in the same column order as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setOffset(cursor.getLong(offset + 4));
        entity.setTotal(cursor.getLong(offset + 5));
        entity.setProgress(cursor.getInt(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setGameId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIcon(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsGame(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExtra(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPackageName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any nonzero stored value reads as true.
        entity.setShowInstalled(cursor.getShort(offset + 13) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id is the _id value. A task that SQLite
        // stores at row 5 gets its id set to 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        // A null entity gives a null key; otherwise the long id is boxed.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // Every call throws, because a primitive id has no null value to mark an entity without a
        // key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update and refresh work on existing DownloadTask objects.
        return true;
    }
}
