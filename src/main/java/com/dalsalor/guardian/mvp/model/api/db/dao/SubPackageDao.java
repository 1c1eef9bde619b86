/*
 * Stores SubPackage entries, one row per package record with twelve columns: an integer row-id
 * key, a required DOWNLOAD_TIME integer and ten nullable text columns. bindValues writes an entity
 * by filling statement parameters 1 to 12 in the same order as Properties. readEntity reads one
 * back by walking the same columns from a cursor offset. A null id lets SQLite assign the row id,
 * and updateKeyAfterInsert copies it back, so the entity carries its key from then on. Column
 * order is shared by createTable, Properties, bindValues and both readEntity overloads, and must
 * change in all of them together.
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

import com.dalsalor.guardian.mvp.model.entity.SubPackage;

/**
 * DAO for table "SUB_PACKAGE".
 */
public class SubPackageDao extends AbstractDao<SubPackage, Long> {

    public static final String TABLENAME = "SUB_PACKAGE";

    /**
     * Properties of entity SubPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Extra = new Property(1, String.class, "extra", false, "EXTRA");
        /**
         * Download_time is the only primitive property (long), so it can never be null on the
         * entity, and its column is declared NOT NULL.
         */
        public final static Property Download_time = new Property(2, long.class, "download_time", false, "DOWNLOAD_TIME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Userid = new Property(4, String.class, "userid", false, "USERID");
        public final static Property Pfgameid = new Property(5, String.class, "pfgameid", false, "PFGAMEID");
        public final static Property Pfgamename = new Property(6, String.class, "pfgamename", false, "PFGAMENAME");
        public final static Property Platformid = new Property(7, String.class, "platformid", false, "PLATFORMID");
        public final static Property Channel = new Property(8, String.class, "channel", false, "CHANNEL");
        public final static Property Download_url = new Property(9, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Platformname = new Property(10, String.class, "platformname", false, "PLATFORMNAME");
        /**
         * The camel-case field gameId maps to the column GAME_ID, while pfgameid maps to PFGAMEID.
         * Queries must use the column names exactly as written here.
         */
        public final static Property GameId = new Property(11, String.class, "gameId", false, "GAME_ID");
    }

    public SubPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column's position in this statement equals its Property ordinal. For example,
        // CHANNEL is the ninth column: ordinal 8, read at cursor offset + 8 and bound at index 9.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"EXTRA\" TEXT," + // 1: extra
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 2: download_time
                "\"ICON\" TEXT," + // 3: icon
                "\"USERID\" TEXT," + // 4: userid
                "\"PFGAMEID\" TEXT," + // 5: pfgameid
                "\"PFGAMENAME\" TEXT," + // 6: pfgamename
                "\"PLATFORMID\" TEXT," + // 7: platformid
                "\"CHANNEL\" TEXT," + // 8: channel
                "\"DOWNLOAD_URL\" TEXT," + // 9: download_url
                "\"PLATFORMNAME\" TEXT," + // 10: platformname
                "\"GAME_ID\" TEXT);"); // 11: gameId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubPackage entity) {
        // Clearing first keeps a null string from inheriting the previous entity's value on a
        // reused statement; a parameter left unbound is stored as SQL NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite chooses the row id; a set id is written as the row's
        // key.
        if (id != null) stmt.bindLong(1, id);
        String extra = entity.getExtra();
        if (extra != null) stmt.bindString(2, extra);
        // Bound without a null check because the getter returns a primitive long. Index 3 is
        // ordinal 2 plus one, as every index in this method is.
        stmt.bindLong(3, entity.getDownload_time());
        String icon = entity.getIcon();
        if (icon != null) stmt.bindString(4, icon);
        String userid = entity.getUserid();
        if (userid != null) stmt.bindString(5, userid);
        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) stmt.bindString(6, pfgameid);
        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) stmt.bindString(7, pfgamename);
        String platformid = entity.getPlatformid();
        if (platformid != null) stmt.bindString(8, platformid);
        String channel = entity.getChannel();
        if (channel != null) stmt.bindString(9, channel);
        String download_url = entity.getDownload_url();
        if (download_url != null) stmt.bindString(10, download_url);
        String platformname = entity.getPlatformname();
        if (platformname != null) stmt.bindString(11, platformname);
        String gameId = entity.getGameId();
        // gameId is ordinal 11, so it goes to parameter 12, the last of the twelve placeholders.
        if (gameId != null) stmt.bindString(12, gameId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubPackage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's slice of the row; a NULL becomes a
        // null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubPackage readEntity(Cursor cursor, int offset) {
        // The offset lets the row be read from a wider cursor where this entity's columns start at
        // offset. For example, with offset 3 the id is read from column 3 and gameId from column
        // 14.
        return new SubPackage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // extra
            cursor.getLong(offset + 2), // download_time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pfgameid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pfgamename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // platformid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // channel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // download_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // platformname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // gameId
        );
    }

    @Override
    public void readEntity(Cursor cursor, SubPackage entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form,
        // so the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setExtra(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownload_time(cursor.getLong(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPfgameid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPfgamename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlatformid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChannel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownload_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlatformname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGameId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubPackage entity, long rowId) {
        // Copies SQLite's assigned row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubPackage entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SubPackage entity) {
        // Requires a non-null entity. Returns true once an id was set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
