/*
 * Maps BroadcastMessages entities to the "BroadcastMessages" SQLite table for greenDAO.
 * createTable and dropTable manage the schema. bindValues writes an entity's four fields into
 * statement slots 1 to 4 in column order, and the two readEntity forms build or refill an entity
 * from cursor columns counted from a given offset. The key is a primitive long stored in _id, so
 * every entity always carries one, and the row id from an insert is copied back into it.
 * attachEntity hands the session to each entity the DAO attaches.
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
 * DAO for table "BroadcastMessages".
*/
public class BroadcastMessagesDao extends AbstractDao<BroadcastMessages, Long> {

    public static final String TABLENAME = "BroadcastMessages";

    /**
     * Properties of entity BroadcastMessages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal must equal the cursor offset delta used in readKey and readEntity, and
         * equals the bind slot minus one.
         */
        public final static Property Broadcast_messages_ID = new Property(0, long.class, "broadcast_messages_ID", true, "_id");
        /**
         * The column name has a double underscore, so raw SQL must use USER__ID exactly.
         */
        public final static Property User_Id = new Property(1, long.class, "User_Id", false, "USER__ID");
        public final static Property Message = new Property(2, String.class, "message", false, "MESSAGE");
        /**
         * Stored as epoch milliseconds in an INTEGER column, or NULL when the date is absent.
         */
        public final static Property Sent_time = new Property(3, java.util.Date.class, "sent_time", false, "SENT_TIME");
    }

    private DaoSession daoSession;


    public BroadcastMessagesDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor keeps a session, and attachEntity needs it. With the one-argument
     * constructor, attached entities receive a null session.
     */
    public BroadcastMessagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) produces CREATE TABLE IF NOT EXISTS "BroadcastMessages"
        // (...), which is harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BroadcastMessages\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: broadcast_messages_ID
                "\"USER__ID\" INTEGER NOT NULL ," + // 1: User_Id
                "\"MESSAGE\" TEXT," + // 2: message
                "\"SENT_TIME\" INTEGER);"); // 3: sent_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BroadcastMessages\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BroadcastMessages entity) {
        // Clearing first makes sure a null message or time leaves its slot NULL instead of keeping
        // the previous entity's value on a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBroadcast_messages_ID());
        stmt.bindLong(2, entity.getUser_Id());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        java.util.Date sent_time = entity.getSent_time();
        // Example: a Date whose getTime() is 1500 binds 1500. readEntity turns it back into new
        // Date(1500).
        if (sent_time != null) {
            stmt.bindLong(4, sent_time.getTime());
        }
    }

    /**
     * Same binding for the raw SQLiteStatement path. Both overloads must keep the same slot order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BroadcastMessages entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBroadcast_messages_ID());
        stmt.bindLong(2, entity.getUser_Id());
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(3, message);
        }
 
        java.util.Date sent_time = entity.getSent_time();
        if (sent_time != null) {
            stmt.bindLong(4, sent_time.getTime());
        }
    }

    @Override
    protected final void attachEntity(BroadcastMessages entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because _id is NOT NULL and the key is primitive.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BroadcastMessages readEntity(Cursor cursor, int offset) {
        // The offset lets this read from a wider row. With offset 4, the id is read at column 4,
        // the message at 6 and the time at 7.
        BroadcastMessages entity = new BroadcastMessages( //
            cursor.getLong(offset + 0), // broadcast_messages_ID
            cursor.getLong(offset + 1), // User_Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // message
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // sent_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BroadcastMessages entity, int offset) {
        // Overwrites every field of an existing object, and sets nulls where columns are NULL.
        entity.setBroadcast_messages_ID(cursor.getLong(offset + 0));
        entity.setUser_Id(cursor.getLong(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSent_time(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BroadcastMessages entity, long rowId) {
        // The id bound at slot 1 becomes the rowid, so rowId normally equals the id already held.
        entity.setBroadcast_messages_ID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BroadcastMessages entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getBroadcast_messages_ID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BroadcastMessages entity) {
        // A primitive long has no unset state to test, so any call throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update() on entities of this table.
        return true;
    }
    
}
