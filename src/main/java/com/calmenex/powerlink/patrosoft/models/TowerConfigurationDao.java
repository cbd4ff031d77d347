/*
 * Maps TowerConfiguration objects to a three-column TowerConfiguration table through greenDAO's
 * AbstractDao, keyed by the long Tower_Configuration_Id in the _id column. Property ordinals,
 * createTable's column order, bind indexes and cursor offsets must agree: ordinal n is bind index
 * n+1 and column offset+n. bindValues carries entity fields into insert and update statements, and
 * readEntity builds or refreshes entities from rows. attachEntity passes the session so the
 * entity's own refresh, update and delete can reach this DAO.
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
 * DAO for table "TowerConfiguration".
*/
public class TowerConfigurationDao extends AbstractDao<TowerConfiguration, Long> {

    public static final String TABLENAME = "TowerConfiguration";

    /**
     * Properties of entity TowerConfiguration.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key stored in "_id"; raw SQL must spell the other column names
         * as given, with doubled underscores such as QUESTION__SAME__AS__ID.
         */
        public final static Property Tower_Configuration_Id = new Property(0, long.class, "Tower_Configuration_Id", true, "_id");
        public final static Property Question_Same_As_Id = new Property(1, long.class, "Question_Same_As_Id", false, "QUESTION__SAME__AS__ID");
        public final static Property Tower_Configuration = new Property(2, String.class, "Tower_Configuration", false, "TOWER__CONFIGURATION");
    }

    private DaoSession daoSession;


    public TowerConfigurationDao(DaoConfig config) {
        super(config);
    }
    
    public TowerConfigurationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TOWER__CONFIGURATION allows NULL, as it is the one String property; the two long
        // properties are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TowerConfiguration\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Tower_Configuration_Id
                "\"QUESTION__SAME__AS__ID\" INTEGER NOT NULL ," + // 1: Question_Same_As_Id
                "\"TOWER__CONFIGURATION\" TEXT);"); // 2: Tower_Configuration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TowerConfiguration\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TowerConfiguration entity) {
        // A null Tower_Configuration is skipped below, so clearing first leaves parameter 3 NULL
        // instead of holding the previous entity's text.
        stmt.clearBindings();
        // Primitive ids are always bound, zero included.
        stmt.bindLong(1, entity.getTower_Configuration_Id());
        stmt.bindLong(2, entity.getQuestion_Same_As_Id());
 
        String Tower_Configuration = entity.getTower_Configuration();
        if (Tower_Configuration != null) {
            stmt.bindString(3, Tower_Configuration);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TowerConfiguration entity) {
        // Makes the same bindings for Android's SQLiteStatement; keep both overloads identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTower_Configuration_Id());
        stmt.bindLong(2, entity.getQuestion_Same_As_Id());
 
        String Tower_Configuration = entity.getTower_Configuration();
        if (Tower_Configuration != null) {
            stmt.bindString(3, Tower_Configuration);
        }
    }

    @Override
    protected final void attachEntity(TowerConfiguration entity) {
        super.attachEntity(entity);
        // Without a session, as with the one-argument constructor, the entity's myDao stays null
        // and its refresh, update and delete throw DaoException.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; the key is the first of
        // them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TowerConfiguration readEntity(Cursor cursor, int offset) {
        // With offset 0, column 0 gives the id, column 1 gives Question_Same_As_Id and column 2
        // gives the nullable text.
        TowerConfiguration entity = new TowerConfiguration( //
            cursor.getLong(offset + 0), // Tower_Configuration_Id
            cursor.getLong(offset + 1), // Question_Same_As_Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Tower_Configuration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TowerConfiguration entity, int offset) {
        entity.setTower_Configuration_Id(cursor.getLong(offset + 0));
        entity.setQuestion_Same_As_Id(cursor.getLong(offset + 1));
        entity.setTower_Configuration(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TowerConfiguration entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY and so the SQLite rowid; an insert that returns rowId 7
        // sets Tower_Configuration_Id to 7.
        entity.setTower_Configuration_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TowerConfiguration entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getTower_Configuration_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TowerConfiguration entity) {
        // Always throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
