/*
 * Maps CurrentLocation entities to the "CurrentLocation" table for greenDAO. The key is a nullable
 * Long stored in an AUTOINCREMENT column. An entity inserted with a null Id gets an id from
 * SQLite, and updateKeyAfterInsert writes that id back; hasKey reports whether it is set. Latitude
 * and longitude are always stored as REAL. The capture time is epoch milliseconds, or NULL. The
 * bind slots and cursor offsets follow the ordinals in Properties, and attachEntity gives each
 * attached entity its session, which its delete, update and refresh calls need.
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
 * DAO for table "CurrentLocation".
*/
public class CurrentLocationDao extends AbstractDao<CurrentLocation, Long> {

    public static final String TABLENAME = "CurrentLocation";

    /**
     * Properties of entity CurrentLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key type is boxed Long, so a null key means the entity has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        /**
         * Column names keep the "LATTITUDE" spelling, and queries must match it.
         */
        public final static Property Lattitude = new Property(1, double.class, "Lattitude", false, "LATTITUDE");
        public final static Property Longitude = new Property(2, double.class, "Longitude", false, "LONGITUDE");
        public final static Property CapturedTime = new Property(3, java.util.Date.class, "CapturedTime", false, "CAPTURED_TIME");
    }

    private DaoSession daoSession;


    public CurrentLocationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * attachEntity needs the session kept here. Otherwise entities get a null session, and their
     * delete, update and refresh calls throw DaoException.
     */
    public CurrentLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CurrentLocation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"LATTITUDE\" REAL NOT NULL ," + // 1: Lattitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 2: Longitude
                "\"CAPTURED_TIME\" INTEGER);"); // 3: CapturedTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurrentLocation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrentLocation entity) {
        // Clearing first keeps a null Id or time from inheriting the last entity's binding.
        stmt.clearBindings();
 
        Long Id = entity.getId();
        // Leaving slot 1 unbound inserts NULL, which makes SQLite assign the next id. Example: if
        // the highest id ever used is 7, the new row gets 8.
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        // Primitive doubles are always bound, so a default-constructed entity stores 0.0 and 0.0.
        stmt.bindDouble(2, entity.getLattitude());
        stmt.bindDouble(3, entity.getLongitude());
 
        java.util.Date CapturedTime = entity.getCapturedTime();
        if (CapturedTime != null) {
            stmt.bindLong(4, CapturedTime.getTime());
        }
    }

    /**
     * Same binding for the raw SQLiteStatement path. Keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrentLocation entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindDouble(2, entity.getLattitude());
        stmt.bindDouble(3, entity.getLongitude());
 
        java.util.Date CapturedTime = entity.getCapturedTime();
        if (CapturedTime != null) {
            stmt.bindLong(4, CapturedTime.getTime());
        }
    }

    @Override
    protected final void attachEntity(CurrentLocation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check is needed because getLong would turn a NULL into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CurrentLocation readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns are read at 0 to 3. A larger offset shifts every column by the
        // same amount.
        CurrentLocation entity = new CurrentLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getDouble(offset + 1), // Lattitude
            cursor.getDouble(offset + 2), // Longitude
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // CapturedTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CurrentLocation entity, int offset) {
        // Refills an existing object in place, including a null Id or null time when those columns
        // are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLattitude(cursor.getDouble(offset + 1));
        entity.setLongitude(cursor.getDouble(offset + 2));
        entity.setCapturedTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CurrentLocation entity, long rowId) {
        // This writes the id SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CurrentLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CurrentLocation entity) {
        // Returns false before the first insert, because the Id stays null until
        // updateKeyAfterInsert sets it.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update() on stored locations.
        return true;
    }
    
}
