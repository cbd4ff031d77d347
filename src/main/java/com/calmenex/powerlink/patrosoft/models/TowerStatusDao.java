/*
 * Maps TowerStatus objects to a one-column TowerStatus table whose only column, _id, holds the
 * primitive long Id. The DAO binds and reads just that key. The question-answer list on
 * TowerStatus is not stored in this table; it is loaded later through the session that
 * attachEntity hands to each entity.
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
 * DAO for table "TowerStatus".
*/
public class TowerStatusDao extends AbstractDao<TowerStatus, Long> {

    public static final String TABLENAME = "TowerStatus";

    /**
     * Properties of entity TowerStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
    }

    /**
     * Attached entities need this session, because TowerStatus.getQuestionAnswerDetail throws
     * DaoException when its session is null; entities from a DAO built with the one-argument
     * constructor therefore cannot load that list.
     */
    private DaoSession daoSession;


    public TowerStatusDao(DaoConfig config) {
        super(config);
    }
    
    public TowerStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no AUTOINCREMENT and no other column, so each row is just the Id that
        // bindValues supplies.
        db.execSQL("CREATE TABLE " + constraint + "\"TowerStatus\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 0: Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TowerStatus\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TowerStatus entity) {
        stmt.clearBindings();
        // Always bound, so an Id that was never set is stored as 0.
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TowerStatus entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void attachEntity(TowerStatus entity) {
        super.attachEntity(entity);
        // TowerStatus uses the session passed here to query its QuestionAnswerDetails the first
        // time they are accessed.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TowerStatus readEntity(Cursor cursor, int offset) {
        TowerStatus entity = new TowerStatus( //
            cursor.getLong(offset + 0) // Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TowerStatus entity, int offset) {
        // Only the key is reset; a questionAnswerDetail list already cached on the entity is left
        // as it was.
        entity.setId(cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TowerStatus entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TowerStatus entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TowerStatus entity) {
        // Throws on every call, because the primitive key has no unset value to check.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
