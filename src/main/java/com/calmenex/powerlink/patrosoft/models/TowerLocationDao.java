/*
 * Maps TowerLocation objects to the TowerLocation SQLite table, which holds a nullable Long key in
 * _id plus Tower_Id and two REAL coordinates. bindValues writes parameters 1 to 4, and both
 * readEntity forms read columns offset to offset+3 in Properties order. A null Id lets SQLite pick
 * the key on insert, and updateKeyAfterInsert then copies that key back. Attached entities get
 * this DAO's session, which their delete, update and refresh methods need in order to reach the
 * DAO.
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
 * DAO for table "TowerLocation".
*/
public class TowerLocationDao extends AbstractDao<TowerLocation, Long> {

    public static final String TABLENAME = "TowerLocation";

    /**
     * Properties of entity TowerLocation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a boxed Long so that null can mean the row has not been inserted yet; the other
         * three are primitives and are stored NOT NULL.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property Tower_Id = new Property(1, long.class, "Tower_Id", false, "TOWER__ID");
        public final static Property Tower_Latitude = new Property(2, double.class, "Tower_Latitude", false, "TOWER__LATITUDE");
        public final static Property Tower_Longitude = new Property(3, double.class, "Tower_Longitude", false, "TOWER__LONGITUDE");
    }

    /**
     * Null when the one-argument constructor is used; each TowerLocation then gets a null session,
     * and its delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;


    public TowerLocationDao(DaoConfig config) {
        super(config);
    }
    
    public TowerLocationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an _id larger than any it has used before
        // in this table, rather than reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TowerLocation\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"TOWER__ID\" INTEGER NOT NULL ," + // 1: Tower_Id
                "\"TOWER__LATITUDE\" REAL NOT NULL ," + // 2: Tower_Latitude
                "\"TOWER__LONGITUDE\" REAL NOT NULL );"); // 3: Tower_Longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TowerLocation\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TowerLocation entity) {
        stmt.clearBindings();
 
        // A null Id leaves parameter 1 NULL after clearBindings, so SQLite assigns the key; for
        // example, if the largest _id ever used is 7, the new row gets 8.
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getTower_Id());
        // Coordinates are bound as doubles into REAL columns, so nothing is rounded to fixed
        // decimals here.
        stmt.bindDouble(3, entity.getTower_Latitude());
        stmt.bindDouble(4, entity.getTower_Longitude());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TowerLocation entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
        stmt.bindLong(2, entity.getTower_Id());
        stmt.bindDouble(3, entity.getTower_Latitude());
        stmt.bindDouble(4, entity.getTower_Longitude());
    }

    /**
     * super.attachEntity runs first, then __setDaoSession lets the entity look up its
     * TowerLocationDao from the session.
     */
    @Override
    protected final void attachEntity(TowerLocation entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, matching the nullable Id field.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TowerLocation readEntity(Cursor cursor, int offset) {
        // With offset 4, Id comes from column 4 and Tower_Longitude from column 7; a NULL _id
        // becomes a null Id.
        TowerLocation entity = new TowerLocation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // Tower_Id
            cursor.getDouble(offset + 2), // Tower_Latitude
            cursor.getDouble(offset + 3) // Tower_Longitude
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TowerLocation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTower_Id(cursor.getLong(offset + 1));
        entity.setTower_Latitude(cursor.getDouble(offset + 2));
        entity.setTower_Longitude(cursor.getDouble(offset + 3));
     }
    
    /**
     * Fills in the Id of an entity that was inserted with a null Id, so later update or delete
     * calls can find its row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TowerLocation entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TowerLocation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TowerLocation entity) {
        // True only when Id is set; an entity whose Id is 0 still counts as having a key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets the base class write the new key back into existing TowerLocation objects and
        // refresh them in place.
        return true;
    }
    
}
