/*
 * Maps TowerImage objects to and from the TowerImage SQLite table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, loads, updates or deletes. createTable and dropTable
 * manage the schema. bindValues writes an entity's nine fields into statement parameters 1 to 9,
 * and both readEntity forms read them back from cursor columns offset to offset+8, in the same
 * order as the Properties ordinals. The key is the primitive long Id stored in _id, so it is
 * always bound and never read as null. Entities the DAO attaches receive the session held here.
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
 * DAO for table "TowerImage".
*/
public class TowerImageDao extends AbstractDao<TowerImage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "TowerImage";

    /**
     * Properties of entity TowerImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 8 give each field's column position, which is its bindValues parameter
         * index minus one and its readEntity cursor offset; only Id is marked as the primary key,
         * stored in _id. An underscore in a property name becomes a double underscore in its
         * column, as with Tower_Image_Id and TOWER__IMAGE__ID, so queries should use these
         * constants rather than hand-typed column names.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property Tower_Image_Id = new Property(1, long.class, "Tower_Image_Id", false, "TOWER__IMAGE__ID");
        public final static Property User_Schedule_Id = new Property(2, long.class, "User_Schedule_Id", false, "USER__SCHEDULE__ID");
        public final static Property User_Schedule_Cache_Id = new Property(3, long.class, "User_Schedule_Cache_Id", false, "USER__SCHEDULE__CACHE__ID");
        public final static Property Image_Url = new Property(4, String.class, "Image_Url", false, "IMAGE__URL");
        public final static Property ProgressStatus = new Property(5, int.class, "progressStatus", false, "PROGRESS_STATUS");
        public final static Property Image_Description = new Property(6, String.class, "Image_Description", false, "IMAGE__DESCRIPTION");
        public final static Property Comment = new Property(7, String.class, "comment", false, "COMMENT");
        public final static Property HasComment = new Property(8, boolean.class, "hasComment", false, "HAS_COMMENT");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands null to
     * every entity it attaches.
     */
    private DaoSession daoSession;


    public TowerImageDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it on to the entities it attaches.
     */
    public TowerImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing. _id has no AUTOINCREMENT, so
        // the bound Id value itself is stored as the key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TowerImage\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"TOWER__IMAGE__ID\" INTEGER NOT NULL ," + // 1: Tower_Image_Id
                "\"USER__SCHEDULE__ID\" INTEGER NOT NULL ," + // 2: User_Schedule_Id
                "\"USER__SCHEDULE__CACHE__ID\" INTEGER NOT NULL ," + // 3: User_Schedule_Cache_Id
                "\"IMAGE__URL\" TEXT," + // 4: Image_Url
                "\"PROGRESS_STATUS\" INTEGER NOT NULL ," + // 5: progressStatus
                "\"IMAGE__DESCRIPTION\" TEXT," + // 6: Image_Description
                "\"COMMENT\" TEXT," + // 7: comment
                "\"HAS_COMMENT\" INTEGER NOT NULL );"); // 8: hasComment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TowerImage\"";
        db.execSQL(sql);
    }

    /**
     * Parameter indexes 1 to 9 follow the column order in createTable. clearBindings first resets
     * every parameter to NULL, so a reused statement keeps nothing from the previous entity; this
     * is also how null strings reach the table.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TowerImage entity) {
        stmt.clearBindings();
        // Id is always bound, so a new entity left with the default 0 is stored under _id 0 rather
        // than given a fresh row id.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTower_Image_Id());
        stmt.bindLong(3, entity.getUser_Schedule_Id());
        stmt.bindLong(4, entity.getUser_Schedule_Cache_Id());
 
        String Image_Url = entity.getImage_Url();
        // A null Image_Url leaves parameter 5 unbound, which after clearBindings stores NULL; the
        // description and comment below work the same way.
        if (Image_Url != null) {
            stmt.bindString(5, Image_Url);
        }
        stmt.bindLong(6, entity.getProgressStatus());
 
        String Image_Description = entity.getImage_Description();
        if (Image_Description != null) {
            stmt.bindString(7, Image_Description);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(8, comment);
        }
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(9, entity.getHasComment() ? 1L: 0L);
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement;
     * any column change must be made in both overloads, in the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TowerImage entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getTower_Image_Id());
        stmt.bindLong(3, entity.getUser_Schedule_Id());
        stmt.bindLong(4, entity.getUser_Schedule_Cache_Id());
 
        String Image_Url = entity.getImage_Url();
        if (Image_Url != null) {
            stmt.bindString(5, Image_Url);
        }
        stmt.bindLong(6, entity.getProgressStatus());
 
        String Image_Description = entity.getImage_Description();
        if (Image_Description != null) {
            stmt.bindString(7, Image_Description);
        }
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(8, comment);
        }
        stmt.bindLong(9, entity.getHasComment() ? 1L: 0L);
    }

    /**
     * super.attachEntity runs first, and then the session is passed to the entity through
     * __setDaoSession.
     */
    @Override
    protected final void attachEntity(TowerImage entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads the key from the first column of the row slice that starts at offset; there is no null
     * check because _id is NOT NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TowerImage readEntity(Cursor cursor, int offset) {
        // offset lets one cursor row carry several entities' columns side by side, and this entity
        // reads columns offset to offset+8. For example, with offset 9 it reads _id from column 9
        // and HAS_COMMENT from column 17. TEXT columns that hold NULL become null.
        TowerImage entity = new TowerImage( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // Tower_Image_Id
            cursor.getLong(offset + 2), // User_Schedule_Id
            cursor.getLong(offset + 3), // User_Schedule_Cache_Id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Image_Url
            cursor.getInt(offset + 5), // progressStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Image_Description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // comment
            cursor.getShort(offset + 8) != 0 // hasComment
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TowerImage entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor form above, so the two must change together.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTower_Image_Id(cursor.getLong(offset + 1));
        entity.setUser_Schedule_Id(cursor.getLong(offset + 2));
        entity.setUser_Schedule_Cache_Id(cursor.getLong(offset + 3));
        entity.setImage_Url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProgressStatus(cursor.getInt(offset + 5));
        entity.setImage_Description(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setComment(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHasComment(cursor.getShort(offset + 8) != 0);
     }
    
    /**
     * After an insert, copies SQLite's row id into the entity and returns it as the key; because
     * Id is bound, the row id equals the Id that was written.
     */
    @Override
    protected final Long updateKeyAfterInsert(TowerImage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TowerImage entity) {
        // A null entity yields a null key instead of an exception; otherwise the primitive Id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TowerImage entity) {
        // Throws on every call, because a primitive long key has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class it may write into existing TowerImage objects, as
        // updateKeyAfterInsert and the in-place readEntity do.
        return true;
    }
    
}
