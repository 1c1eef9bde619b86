/*
 * Maps Platform rows of three nullable text columns (ID, NAME, ICON) to and from the entity for
 * greenDAO's AbstractDao. The table has no primary key and the DAO's key type is Void, so the key
 * hooks return null or false and rows are told apart only by their column values. createTable and
 * dropTable are static and work on a Database before any DAO instance exists. AbstractDao calls
 * the instance methods when it binds insert statements and reads cursor rows.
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

import com.dalsalor.guardian.mvp.model.entity.Platform;

/**
 * DAO for table "PLATFORM".
 */
public class PlatformDao extends AbstractDao<Platform, Void> {

    public static final String TABLENAME = "PLATFORM";

    /**
     * Properties of entity Platform.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal 0 to 2 matches two positions: the cursor column read at offset + ordinal
         * and the statement parameter at ordinal + 1. The primary-key flag is false for every
         * column, including ID.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    public PlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT);"); // 2: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Platform entity) {
        // The statement can be reused between inserts, so clearing first keeps a null field from
        // inheriting the previous entity's bound value. A parameter left unbound is written as SQL
        // NULL.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) stmt.bindString(1, id);
        String name = entity.getName();
        if (name != null) stmt.bindString(2, name);
        String icon = entity.getIcon();
        // Icon has ordinal 2, so it binds to parameter 3; each bind index here is the ordinal plus
        // one.
        if (icon != null) stmt.bindString(3, icon);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Platform entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no primary key there is nothing to read, so the key is always null whatever the
        // cursor holds.
        return null;
    }

    @Override
    public Platform readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in ordinal order. For example, with offset 4 the
        // icon comes from cursor column 6; a SQL NULL stays a Java null.
        return new Platform( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // icon
        );
    }

    @Override
    public void readEntity(Cursor cursor, Platform entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(Platform entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Platform entity) {
        return null;
    }

    @Override
    public boolean hasKey(Platform entity) {
        // Always false, in step with getKey returning null, so no Platform is ever reported as
        // having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
