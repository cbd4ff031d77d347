/*
 * Maps NewUpdate objects to the three-column NewUpdate table for greenDAO. Properties ordinals 0
 * to 2, the CREATE TABLE column list, bind indexes 1 to 3 and cursor positions offset + 0 to
 * offset + 2 follow one order that must stay aligned. Id is the _id row key, the boolean flag is
 * stored as 1 or 0, and end_time is nullable text. Attached entities receive the session so their
 * own delete, update and refresh reach this DAO.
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
 * DAO for table "NewUpdate".
*/
public class NewUpdateDao extends AbstractDao<NewUpdate, Long> {

    public static final String TABLENAME = "NewUpdate";

    /**
     * Properties of entity NewUpdate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property GetupdateAvailableStatus = new Property(1, boolean.class, "getupdateAvailableStatus", false, "GETUPDATE_AVAILABLE_STATUS");
        public final static Property End_time = new Property(2, String.class, "end_time", false, "END_TIME");
    }

    private DaoSession daoSession;


    public NewUpdateDao(DaoConfig config) {
        super(config);
    }
    
    public NewUpdateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only end_time may be NULL; Id and the flag are primitives and get NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"NewUpdate\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"GETUPDATE_AVAILABLE_STATUS\" INTEGER NOT NULL ," + // 1: getupdateAvailableStatus
                "\"END_TIME\" TEXT);"); // 2: end_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NewUpdate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewUpdate entity) {
        // Cleared first so a null end_time leaves parameter 3 unbound and stored as NULL, rather
        // than a value left from the previous row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // true binds 1L and false binds 0L.
        stmt.bindLong(2, entity.getGetupdateAvailableStatus() ? 1L: 0L);
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(3, end_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewUpdate entity) {
        // Raw Android statement variant; it binds exactly as the overload above and must stay in
        // step with it.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGetupdateAvailableStatus() ? 1L: 0L);
 
        String end_time = entity.getEnd_time();
        if (end_time != null) {
            stmt.bindString(3, end_time);
        }
    }

    @Override
    protected final void attachEntity(NewUpdate entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, counted from offset.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public NewUpdate readEntity(Cursor cursor, int offset) {
        NewUpdate entity = new NewUpdate( //
            cursor.getLong(offset + 0), // Id
            cursor.getShort(offset + 1) != 0, // getupdateAvailableStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // end_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewUpdate entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setGetupdateAvailableStatus(cursor.getShort(offset + 1) != 0);
        entity.setEnd_time(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewUpdate entity, long rowId) {
        // The insert row id becomes Id; for example, an insert returning 7 sets Id to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewUpdate entity) {
        // A null entity gives a null key; a default-built entity gives 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewUpdate entity) {
        // Always throws, so key presence cannot be checked through this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
