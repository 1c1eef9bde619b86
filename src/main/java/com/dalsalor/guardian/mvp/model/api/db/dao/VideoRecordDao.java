/*
 * Saves VideoRecord entries, one per row. Each row has a required integer row id, four nullable
 * text columns, a required POSITION and a required PLAYSTATUS integer. Because the id is a
 * primitive long, it is always bound on insert and never read as null, unlike the nullable Long
 * ids of SearchRecordDao and SubPackageDao. updateKeyAfterInsert still copies SQLite's row id back
 * after an insert, and getKey exposes it; hasKey cannot be called for this entity type.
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

import com.dalsalor.guardian.mvp.model.entity.VideoRecord;

/**
 * DAO for table "VIDEO_RECORD".
 */
public class VideoRecordDao extends AbstractDao<VideoRecord, Long> {

    public static final String TABLENAME = "VIDEO_RECORD";

    /**
     * Properties of entity VideoRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is both the primary key and a primitive long, so the entity always holds a value and
         * the _id column is declared NOT NULL.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Gamename = new Property(1, String.class, "gamename", false, "GAMENAME");
        public final static Property Gameid = new Property(2, String.class, "gameid", false, "GAMEID");
        public final static Property Platformid = new Property(3, String.class, "platformid", false, "PLATFORMID");
        public final static Property VideoUrl = new Property(4, String.class, "videoUrl", false, "VIDEO_URL");
        /**
         * Position (long) and Playstatus (int) are primitives, so their columns are NOT NULL and
         * they are bound and read without null checks.
         */
        public final static Property Position = new Property(5, long.class, "position", false, "POSITION");
        public final static Property Playstatus = new Property(6, int.class, "playstatus", false, "PLAYSTATUS");
    }

    public VideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"GAMENAME\" TEXT," + // 1: gamename
                "\"GAMEID\" TEXT," + // 2: gameid
                "\"PLATFORMID\" TEXT," + // 3: platformid
                "\"VIDEO_URL\" TEXT," + // 4: videoUrl
                "\"POSITION\" INTEGER NOT NULL ," + // 5: position
                "\"PLAYSTATUS\" INTEGER NOT NULL );"); // 6: playstatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecord entity) {
        stmt.clearBindings();
        // The id is always bound, so the inserted row takes the entity's own id value. For
        // example, an entity holding 42 is written with _id 42.
        stmt.bindLong(1, entity.getId());
        String gamename = entity.getGamename();
        if (gamename != null) stmt.bindString(2, gamename);
        String gameid = entity.getGameid();
        if (gameid != null) stmt.bindString(3, gameid);
        String platformid = entity.getPlatformid();
        if (platformid != null) stmt.bindString(4, platformid);
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) stmt.bindString(5, videoUrl);
        stmt.bindLong(6, entity.getPosition());
        // getPlaystatus returns an int, which is widened to long for bindLong. Index 7 is ordinal
        // 6 plus one.
        stmt.bindLong(7, entity.getPlaystatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No NULL check because _id is NOT NULL; the long is boxed into the Long key.
        return cursor.getLong(offset + 0);
    }

    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in ordinal order. For example, with offset 0,
        // position comes from column 5 and playstatus from column 6 via getInt.
        return new VideoRecord( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gamename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // gameid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // platformid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoUrl
            cursor.getLong(offset + 5), // position
            cursor.getInt(offset + 6) // playstatus
        );
    }

    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        // Same mapping as the constructor form, but writing into an existing entity in place.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGamename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGameid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatformid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.getLong(offset + 5));
        entity.setPlaystatus(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoRecord entity) {
        // The primitive id is boxed, so a non-null entity always yields a key, including an id of
        // 0. Null comes back only for a null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoRecord entity) {
        // Every call throws, so nothing may rely on hasKey for VideoRecord; the key is always
        // available through getKey.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
