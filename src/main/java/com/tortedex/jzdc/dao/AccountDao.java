/*
 * Maps Account objects to the ACCOUNT table for greenDAO. createTable and dropTable manage the
 * schema, bindValues writes an entity into an insert or update statement, and readEntity fills one
 * from a cursor row. Both directions use the same column order (id, token, username, roleId,
 * group, email, path, unReadMsg), which the Properties ordinals record. Statement indexes are that
 * ordinal plus one; cursor columns are that ordinal plus offset. After an insert the generated row
 * id is written back into the entity.
 */
package com.tortedex.jzdc.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tortedex.jzdc.bean.Account;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT".
 */
public class AccountDao extends AbstractDao<Account, Long> {

    public static final String TABLENAME = "ACCOUNT";

    /**
     * Properties of entity Account.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name; _id is the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property RoleId = new Property(3, int.class, "roleId", false, "ROLE_ID");
        public final static Property Group = new Property(4, String.class, "group", false, "GROUP");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property UnReadMsg = new Property(7, int.class, "unReadMsg", false, "UN_READ_MSG");
    }

    public AccountDao(DaoConfig config) {
        super(config);
    }

    public AccountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Quoting every name lets the GROUP column, an SQL keyword, be used. ROLE_ID and
        // UN_READ_MSG are NOT NULL because they map to primitive ints.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TOKEN\" TEXT," +
                "\"USERNAME\" TEXT," +
                "\"ROLE_ID\" INTEGER NOT NULL ," +
                "\"GROUP\" TEXT," +
                "\"EMAIL\" TEXT," +
                "\"PATH\" TEXT," +
                "\"UN_READ_MSG\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Account entity) {
        // Clearing first matters because a null id or string is simply not bound. The parameter
        // then stays NULL instead of keeping a previous entity's value, and a null id lets
        // AUTOINCREMENT assign one.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getToken());
        bindString(stmt, 3, entity.getUsername());
        stmt.bindLong(4, entity.getRoleId());
        bindString(stmt, 5, entity.getGroup());
        bindString(stmt, 6, entity.getEmail());
        bindString(stmt, 7, entity.getPath());
        stmt.bindLong(8, entity.getUnReadMsg());
    }

    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Account entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of the entity's block, so offset alone locates it; a
        // NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Account readEntity(Cursor cursor, int offset) {
        Account entity = new Account();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Account entity, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 3 the token is
        // read from column 4. Only the nullable columns are checked with isNull.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRoleId(cursor.getInt(offset + 3));
        entity.setGroup(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnReadMsg(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(Account entity, long rowId) {
        // Stores the SQLite row id as the key so the same object can later be updated or deleted.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Account entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Account entity) {
        // Unlike getKey, this reads the id without a null check on the entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
