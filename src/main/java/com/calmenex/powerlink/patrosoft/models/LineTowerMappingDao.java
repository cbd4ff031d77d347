/*
 * Maps LineTowerMapping entities to the line_tower_mapping table for greenDAO. Each row stores
 * three long values: the mapping key in _id, plus the line id and the tower id. Table creation,
 * statement binding and cursor reading all use the same slot order. attachEntity gives each
 * attached entity this DAO's session, so its delete, refresh and update calls find their DAO.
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
 * DAO for table "line_tower_mapping".
*/
public class LineTowerMappingDao extends AbstractDao<LineTowerMapping, Long> {

    public static final String TABLENAME = "line_tower_mapping";

    /**
     * Properties of entity LineTowerMapping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 match the cursor offsets and, plus one, the bind indexes used below; the
         * column names must match those in createTable.
         */
        public final static Property Line_Tower_Mapping_Id = new Property(0, long.class, "Line_Tower_Mapping_Id", true, "_id");
        public final static Property Line_Details_Id = new Property(1, long.class, "Line_Details_Id", false, "LINE__DETAILS__ID");
        public final static Property Tower_Id = new Property(2, long.class, "Tower_Id", false, "TOWER__ID");
    }

    private DaoSession daoSession;


    public LineTowerMappingDao(DaoConfig config) {
        super(config);
    }
    
    public LineTowerMappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are NOT NULL, which the primitive long fields always satisfy, so
        // binding needs no null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"line_tower_mapping\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Line_Tower_Mapping_Id
                "\"LINE__DETAILS__ID\" INTEGER NOT NULL ," + // 1: Line_Details_Id
                "\"TOWER__ID\" INTEGER NOT NULL );"); // 2: Tower_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"line_tower_mapping\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineTowerMapping entity) {
        stmt.clearBindings();
        // Example: an entity with mapping id 7, line id 3 and tower id 12 binds 7, 3 and 12 to
        // slots 1, 2 and 3; the entity's Line_Name field has no column and is not bound.
        stmt.bindLong(1, entity.getLine_Tower_Mapping_Id());
        stmt.bindLong(2, entity.getLine_Details_Id());
        stmt.bindLong(3, entity.getTower_Id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineTowerMapping entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLine_Tower_Mapping_Id());
        stmt.bindLong(2, entity.getLine_Details_Id());
        stmt.bindLong(3, entity.getTower_Id());
    }

    @Override
    protected final void attachEntity(LineTowerMapping entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LineTowerMapping readEntity(Cursor cursor, int offset) {
        // The constructor takes mapping id, line id and tower id in that order, matching offsets
        // 0, 1 and 2 from the given start; Line_Name is not read, so it stays null on entities
        // built here.
        LineTowerMapping entity = new LineTowerMapping( //
            cursor.getLong(offset + 0), // Line_Tower_Mapping_Id
            cursor.getLong(offset + 1), // Line_Details_Id
            cursor.getLong(offset + 2) // Tower_Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineTowerMapping entity, int offset) {
        entity.setLine_Tower_Mapping_Id(cursor.getLong(offset + 0));
        entity.setLine_Details_Id(cursor.getLong(offset + 1));
        entity.setTower_Id(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LineTowerMapping entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it is SQLite's row id, so the inserted row id is
        // written back as the entity's key.
        entity.setLine_Tower_Mapping_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineTowerMapping entity) {
        if(entity != null) {
            return entity.getLine_Tower_Mapping_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineTowerMapping entity) {
        // The primitive key always has a value, so asking whether it is set is refused with an
        // exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
