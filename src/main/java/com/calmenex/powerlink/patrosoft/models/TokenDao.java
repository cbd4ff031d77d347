/*
 * Stores Token objects in a three-column Token table with no primary key, each value kept as
 * nullable TEXT, through greenDAO's AbstractDao keyed by Void. Values go from the entity to
 * bindValues as parameters 1 to 3 and come back in readEntity from cursor columns offset to
 * offset+2. Because no key exists, readKey, getKey and updateKeyAfterInsert always return null.
 * attachEntity hands each loaded Token this DAO's session.
 */
package com.calmenex.powerlink.patrosoft.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "Token".
*/
public class TokenDao extends AbstractDao<Token, Void> {

    public static final String TABLENAME = "Token";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Lower-case property names map to upper-case columns such as ACCESS_TOKEN; expires_in is
         * a String, so it is stored as text, not as a number.
         */
        public final static Property Access_token = new Property(0, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Token_type = new Property(1, String.class, "token_type", false, "TOKEN_TYPE");
        public final static Property Expires_in = new Property(2, String.class, "expires_in", false, "EXPIRES_IN");
    }

    private DaoSession daoSession;


    public TokenDao(DaoConfig config) {
        super(config);
    }
    
    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so SQLite keeps only its hidden rowid and nothing
        // prevents two identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"Token\" (" + //
                "\"ACCESS_TOKEN\" TEXT," + // 0: access_token
                "\"TOKEN_TYPE\" TEXT," + // 1: token_type
                "\"EXPIRES_IN\" TEXT);"); // 2: expires_in
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        // Each null string below is skipped, so clearing first makes that parameter NULL instead
        // of leaving the previous row's value bound.
        stmt.clearBindings();
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(2, token_type);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(3, expires_in);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay
        // in step.
        stmt.clearBindings();
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(1, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(2, token_type);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(3, expires_in);
        }
    }

    @Override
    protected final void attachEntity(Token entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, which is null when the one-argument constructor
        // built the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no cursor value is read.
        return null;
    }    

    @Override
    public Token readEntity(Cursor cursor, int offset) {
        // Every column is null-checked because all three are nullable; with offset 0, columns 0, 1
        // and 2 fill access_token, token_type and expires_in.
        Token entity = new Token( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // access_token
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // expires_in
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        // Refreshes an existing Token in place from the same three columns.
        entity.setAccess_token(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExpires_in(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Token entity, long rowId) {
        // The table has no primary key
        return null;
    }
    
    @Override
    public Void getKey(Token entity) {
        // Returns null for every entity, a null one included.
        return null;
    }

    @Override
    public boolean hasKey(Token entity) {
        // Always reports true, whatever the entity holds.
        return true;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
