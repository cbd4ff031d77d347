/*
 * Maps UserScheduleLogSelfie entities to the UserScheduleLogSelfie SQLite table through greenDAO's
 * AbstractDao. Four places must agree on the same five columns in the same order: the Properties
 * ordinals, the CREATE TABLE columns, the 1-based indices in bindValues and the cursor offsets in
 * readEntity, so a column change touches all four. Query results become entities through
 * readEntity, and attachEntity gives each one the session so it can persist itself. Inserts and
 * updates bind entity fields into a reused statement.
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
 * DAO for table "UserScheduleLogSelfie".
*/
public class UserScheduleLogSelfieDao extends AbstractDao<UserScheduleLogSelfie, Long> {

    public static final String TABLENAME = "UserScheduleLogSelfie";

    /**
     * Properties of entity UserScheduleLogSelfie.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary key, stored in the "_id" column. readKey and readEntity add
         * this ordinal to the cursor offset.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        public final static Property User_Schedule_Id = new Property(1, long.class, "User_Schedule_Id", false, "USER__SCHEDULE__ID");
        public final static Property User_Schedule_Cache_Id = new Property(2, long.class, "User_Schedule_Cache_Id", false, "USER__SCHEDULE__CACHE__ID");
        public final static Property User_Image_Url = new Property(3, String.class, "User_Image_Url", false, "USER__IMAGE__URL");
        public final static Property ProgressStatus = new Property(4, int.class, "progressStatus", false, "PROGRESS_STATUS");
    }

    /**
     * Null when the one-argument constructor is used. attachEntity forwards it, so entities
     * attached by such a DAO have no myDao, and their delete, update and refresh throw.
     */
    private DaoSession daoSession;


    public UserScheduleLogSelfieDao(DaoConfig config) {
        super(config);
    }
    
    public UserScheduleLogSelfieDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UserScheduleLogSelfie\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER__SCHEDULE__ID\" INTEGER NOT NULL ," + // 1: User_Schedule_Id
                "\"USER__SCHEDULE__CACHE__ID\" INTEGER NOT NULL ," + // 2: User_Schedule_Cache_Id
                "\"USER__IMAGE__URL\" TEXT," + // 3: User_Image_Url
                "\"PROGRESS_STATUS\" INTEGER NOT NULL );"); // 4: progressStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserScheduleLogSelfie\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserScheduleLogSelfie entity) {
        // The statement is reused between entities, so bindings are cleared first. Otherwise a
        // null User_Image_Url would leave the previous entity's value at index 4 rather than NULL.
        stmt.clearBindings();
        // Bind indices are 1-based and one above each Properties ordinal, so Id goes to 1 and
        // progressStatus to 5.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_Schedule_Id());
        stmt.bindLong(3, entity.getUser_Schedule_Cache_Id());
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(4, User_Image_Url);
        }
        stmt.bindLong(5, entity.getProgressStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserScheduleLogSelfie entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_Schedule_Id());
        stmt.bindLong(3, entity.getUser_Schedule_Cache_Id());
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(4, User_Image_Url);
        }
        stmt.bindLong(5, entity.getProgressStatus());
    }

    @Override
    protected final void attachEntity(UserScheduleLogSelfie entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column belonging to this entity. For offset 0 the key is
        // column 0, and for offset 4 it is column 4.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserScheduleLogSelfie readEntity(Cursor cursor, int offset) {
        // User_Image_Url is the only nullable column, so only offset + 3 is tested for NULL. For
        // example, with offset 1 the URL comes from column 4 and progressStatus from column 5.
        UserScheduleLogSelfie entity = new UserScheduleLogSelfie( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // User_Schedule_Id
            cursor.getLong(offset + 2), // User_Schedule_Cache_Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_Image_Url
            cursor.getInt(offset + 4) // progressStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserScheduleLogSelfie entity, int offset) {
        // Writes each persisted column into the existing instance, leaving UserImageContent and
        // the attached session as they were.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_Schedule_Id(cursor.getLong(offset + 1));
        entity.setUser_Schedule_Cache_Id(cursor.getLong(offset + 2));
        entity.setUser_Image_Url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProgressStatus(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserScheduleLogSelfie entity, long rowId) {
        // Stores the SQLite row id in Id after an insert, so the entity reflects the key it was
        // saved under.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserScheduleLogSelfie entity) {
        // Any non-null entity yields its Id boxed, even when it is 0. Only a null entity yields
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserScheduleLogSelfie entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks instances as writable, which updateKeyAfterInsert and the in-place
        // readEntity depend on, since both assign fields on an existing entity.
        return true;
    }
    
}
