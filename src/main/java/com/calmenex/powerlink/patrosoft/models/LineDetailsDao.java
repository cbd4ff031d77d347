/*
 * Maps LineDetails entities to the line_details table for greenDAO. It creates and drops the table
 * and binds an entity's id and name into statement slots 1 and 2. It rebuilds entities from cursor
 * columns starting at a given offset and hands the session to each attached entity. The key is a
 * primitive long stored in _id, so every entity carries a key.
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
 * DAO for table "line_details".
*/
public class LineDetailsDao extends AbstractDao<LineDetails, Long> {

    public static final String TABLENAME = "line_details";

    /**
     * Properties of entity LineDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the cursor offsets read below and one less than the bind indexes,
         * so a new column needs a matching ordinal, bind index, cursor offset and createTable
         * column.
         */
        public final static Property Line_Details_Id = new Property(0, long.class, "Line_Details_Id", true, "_id");
        public final static Property Line_Name = new Property(1, String.class, "Line_Name", false, "LINE__NAME");
    }

    private DaoSession daoSession;


    public LineDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public LineDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "line_details"
        // (...), so a repeat call does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"line_details\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Line_Details_Id
                "\"LINE__NAME\" TEXT);"); // 1: Line_Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"line_details\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LineDetails entity) {
        // Clearing first matters because a null name is skipped rather than bound, so slot 2 stays
        // NULL instead of keeping the previous entity's name. Example: id 5 with a null name
        // stores the row (5, NULL).
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLine_Details_Id());
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(2, Line_Name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LineDetails entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getLine_Details_Id());
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(2, Line_Name);
        }
    }

    @Override
    protected final void attachEntity(LineDetails entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LineDetails readEntity(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor, so with offset 3 the id comes
        // from column 3 and the name from column 4; a NULL name column becomes a null field.
        LineDetails entity = new LineDetails( //
            cursor.getLong(offset + 0), // Line_Details_Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // Line_Name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LineDetails entity, int offset) {
        entity.setLine_Details_Id(cursor.getLong(offset + 0));
        entity.setLine_Name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LineDetails entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, which SQLite uses as the row id, so the rowId from the
        // insert is the stored key and is written back to the entity.
        entity.setLine_Details_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LineDetails entity) {
        if(entity != null) {
            return entity.getLine_Details_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LineDetails entity) {
        // The primitive key always has a value, so asking whether it is set is refused with an
        // exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
