/*
 * Maps User_Rgn_Grp_Ofc_Mapping to a table of five INTEGER NOT NULL columns, with _id as the
 * primary key. The same column order is used in four places: Properties ordinals 0 to 4, bind
 * positions 1 to 5, cursor offsets +0 to +4 and the CREATE TABLE text. Changing a column means
 * changing all four. On insert, updateKeyAfterInsert writes the new row id back into the entity.
 * attachEntity hands the session to each entity so its own delete, update and refresh can reach
 * this DAO.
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
 * DAO for table "User_Rgn_Grp_Ofc_Mapping".
*/
public class User_Rgn_Grp_Ofc_MappingDao extends AbstractDao<User_Rgn_Grp_Ofc_Mapping, Long> {

    public static final String TABLENAME = "User_Rgn_Grp_Ofc_Mapping";

    /**
     * Properties of entity User_Rgn_Grp_Ofc_Mapping.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key, and the column name is _id rather than an
         * upper-cased field name.
         */
        public final static Property User_Rgn_Grp_Ofc_Mapping_Id = new Property(0, long.class, "User_Rgn_Grp_Ofc_Mapping_Id", true, "_id");
        public final static Property User_Id = new Property(1, long.class, "User_Id", false, "USER__ID");
        public final static Property Region_Id = new Property(2, long.class, "Region_Id", false, "REGION__ID");
        public final static Property Group_Id = new Property(3, long.class, "Group_Id", false, "GROUP__ID");
        public final static Property Office_Id = new Property(4, long.class, "Office_Id", false, "OFFICE__ID");
    }

    /**
     * Stays null with the one-argument constructor. attachEntity then passes null, so the attached
     * entities have no DAO and their delete throws DaoException.
     */
    private DaoSession daoSession;


    public User_Rgn_Grp_Ofc_MappingDao(DaoConfig config) {
        super(config);
    }
    
    public User_Rgn_Grp_Ofc_MappingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a second run
        // does not fail on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"User_Rgn_Grp_Ofc_Mapping\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: User_Rgn_Grp_Ofc_Mapping_Id
                "\"USER__ID\" INTEGER NOT NULL ," + // 1: User_Id
                "\"REGION__ID\" INTEGER NOT NULL ," + // 2: Region_Id
                "\"GROUP__ID\" INTEGER NOT NULL ," + // 3: Group_Id
                "\"OFFICE__ID\" INTEGER NOT NULL );"); // 4: Office_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error from the database.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"User_Rgn_Grp_Ofc_Mapping\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User_Rgn_Grp_Ofc_Mapping entity) {
        // Clears every parameter first, so no value from an earlier bind on the same statement
        // carries over.
        stmt.clearBindings();
        // Bind positions start at 1, so position 1 is _id. The key is a primitive and is always
        // bound, so an insert writes the id as given, 0 included.
        stmt.bindLong(1, entity.getUser_Rgn_Grp_Ofc_Mapping_Id());
        stmt.bindLong(2, entity.getUser_Id());
        stmt.bindLong(3, entity.getRegion_Id());
        stmt.bindLong(4, entity.getGroup_Id());
        stmt.bindLong(5, entity.getOffice_Id());
    }

    /**
     * Same five bindings as the DatabaseStatement overload, for a raw SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User_Rgn_Grp_Ofc_Mapping entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_Rgn_Grp_Ofc_Mapping_Id());
        stmt.bindLong(2, entity.getUser_Id());
        stmt.bindLong(3, entity.getRegion_Id());
        stmt.bindLong(4, entity.getGroup_Id());
        stmt.bindLong(5, entity.getOffice_Id());
    }

    @Override
    protected final void attachEntity(User_Rgn_Grp_Ofc_Mapping entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so entities read through this DAO can call delete, update
        // and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row; with offset 0 the key
        // is column 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public User_Rgn_Grp_Ofc_Mapping readEntity(Cursor cursor, int offset) {
        // A column holding NULL would come back from getLong as 0, but the schema declares every
        // column NOT NULL.
        User_Rgn_Grp_Ofc_Mapping entity = new User_Rgn_Grp_Ofc_Mapping( //
            cursor.getLong(offset + 0), // User_Rgn_Grp_Ofc_Mapping_Id
            cursor.getLong(offset + 1), // User_Id
            cursor.getLong(offset + 2), // Region_Id
            cursor.getLong(offset + 3), // Group_Id
            cursor.getLong(offset + 4) // Office_Id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User_Rgn_Grp_Ofc_Mapping entity, int offset) {
        // Overwrites all five fields of an existing instance in place, as refresh needs.
        entity.setUser_Rgn_Grp_Ofc_Mapping_Id(cursor.getLong(offset + 0));
        entity.setUser_Id(cursor.getLong(offset + 1));
        entity.setRegion_Id(cursor.getLong(offset + 2));
        entity.setGroup_Id(cursor.getLong(offset + 3));
        entity.setOffice_Id(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User_Rgn_Grp_Ofc_Mapping entity, long rowId) {
        // For example, an insert that returns rowId 42 sets the id to 42 and reports 42 as the
        // key.
        entity.setUser_Rgn_Grp_Ofc_Mapping_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User_Rgn_Grp_Ofc_Mapping entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getUser_Rgn_Grp_Ofc_Mapping_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User_Rgn_Grp_Ofc_Mapping entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh run for this entity type.
        return true;
    }
    
}
