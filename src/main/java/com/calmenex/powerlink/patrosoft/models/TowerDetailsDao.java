/*
 * Maps TowerDetails objects to rows of the SQLite table TowerDetails through greenDAO's
 * AbstractDao, keyed by a long kept in the _id column. Properties fixes each field's position,
 * Java type and column name. createTable lays out the same 32 columns in that order, both
 * bindValues overloads write fields into a statement at position plus one, and both readEntity
 * overloads read them from a cursor at offset plus position. Adding, removing or reordering a
 * field therefore means changing Properties, createTable, both bindValues and both readEntity
 * together. After an insert the SQLite row id is copied into the entity, and attached entities
 * receive the session this DAO was built with.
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
 * DAO for table "TowerDetails".
*/
public class TowerDetailsDao extends AbstractDao<TowerDetails, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out literally rather than using the
     * constant, so renaming the table means editing those strings as well.
     */
    public static final String TABLENAME = "TowerDetails";

    /**
     * Properties of entity TowerDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and column name; only Tower_Id is the key, stored in _id. The ordinal is the cursor
         * offset readEntity uses and one less than the bind index, so Tower_No at ordinal 1 is
         * bound at index 2 and read at offset + 1.
         */
        public final static Property Tower_Id = new Property(0, long.class, "Tower_Id", true, "_id");
        /**
         * Column names upper-case the field name and double each of its underscores, so Tower_No
         * becomes TOWER__NO; queries built from these constants pick this up, while raw SQL must
         * use the doubled form.
         */
        public final static Property Tower_No = new Property(1, String.class, "Tower_No", false, "TOWER__NO");
        public final static Property Tower_Serial_No = new Property(2, long.class, "Tower_Serial_No", false, "TOWER__SERIAL__NO");
        public final static Property Tower_Latitude = new Property(3, double.class, "Tower_Latitude", false, "TOWER__LATITUDE");
        public final static Property Tower_Longitude = new Property(4, double.class, "Tower_Longitude", false, "TOWER__LONGITUDE");
        public final static Property Tower_Area = new Property(5, String.class, "Tower_Area", false, "TOWER__AREA");
        public final static Property Tower_Configuration_Id = new Property(6, long.class, "Tower_Configuration_Id", false, "TOWER__CONFIGURATION__ID");
        public final static Property Terrain_Type_Id = new Property(7, long.class, "Terrain_Type_Id", false, "TERRAIN__TYPE__ID");
        public final static Property No_Of_CKT = new Property(8, long.class, "No_Of_CKT", false, "NO__OF__CKT");
        public final static Property Tower_Address = new Property(9, String.class, "Tower_Address", false, "TOWER__ADDRESS");
        public final static Property Tower_Region = new Property(10, String.class, "Tower_Region", false, "TOWER__REGION");
        public final static Property Longest_Line_Details_Id = new Property(11, long.class, "Longest_Line_Details_Id", false, "LONGEST__LINE__DETAILS__ID");
        public final static Property Name_Of_Line = new Property(12, String.class, "Name_Of_Line", false, "NAME__OF__LINE");
        public final static Property Office_Details_Id = new Property(13, long.class, "Office_Details_Id", false, "OFFICE__DETAILS__ID");
        public final static Property Foundation_Type_Id = new Property(14, long.class, "Foundation_Type_Id", false, "FOUNDATION__TYPE__ID");
        public final static Property Earthing_Type_Id = new Property(15, long.class, "Earthing_Type_Id", false, "EARTHING__TYPE__ID");
        public final static Property Vulnerablity_Type_Id = new Property(16, long.class, "Vulnerablity_Type_Id", false, "VULNERABLITY__TYPE__ID");
        public final static Property Tower_Inspecting_Status = new Property(17, long.class, "Tower_Inspecting_Status", false, "TOWER__INSPECTING__STATUS");
        public final static Property Vulnerability_Levels_Id = new Property(18, long.class, "Vulnerability_Levels_Id", false, "VULNERABILITY__LEVELS__ID");
        /**
         * A capital inside a name gives a single underscore, so IsAcrossGroup maps to
         * IS_ACROSS_GROUP, unlike the doubled underscores of the names around it.
         */
        public final static Property IsAcrossGroup = new Property(19, boolean.class, "IsAcrossGroup", false, "IS_ACROSS_GROUP");
        public final static Property Group_Id = new Property(20, long.class, "Group_Id", false, "GROUP__ID");
        public final static Property Region_Id = new Property(21, long.class, "Region_Id", false, "REGION__ID");
        public final static Property Maintenance_Office_Id = new Property(22, long.class, "Maintenance_Office_Id", false, "MAINTENANCE__OFFICE__ID");
        /**
         * Dates are kept as INTEGER milliseconds since the epoch and may be null; a Date 1000 ms
         * after the epoch is stored as 1000.
         */
        public final static Property Created_Date = new Property(23, java.util.Date.class, "Created_Date", false, "CREATED__DATE");
        public final static Property Created_By = new Property(24, long.class, "Created_By", false, "CREATED__BY");
        public final static Property Updated_Date = new Property(25, java.util.Date.class, "Updated_Date", false, "UPDATED__DATE");
        public final static Property Updated_By = new Property(26, long.class, "Updated_By", false, "UPDATED__BY");
        public final static Property Is_Location_Updated = new Property(27, boolean.class, "Is_Location_Updated", false, "IS__LOCATION__UPDATED");
        public final static Property Is_Location_Changed_Approved = new Property(28, boolean.class, "Is_Location_Changed_Approved", false, "IS__LOCATION__CHANGED__APPROVED");
        public final static Property Old_Tower_Latitude = new Property(29, double.class, "Old_Tower_Latitude", false, "OLD__TOWER__LATITUDE");
        public final static Property Old_Tower_Longitude = new Property(30, double.class, "Old_Tower_Longitude", false, "OLD__TOWER__LONGITUDE");
        public final static Property UpdateStatusOfTower = new Property(31, long.class, "UpdateStatusOfTower", false, "UPDATE_STATUS_OF_TOWER");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor built this DAO.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, so attachEntity later hands entities a null session.
     */
    public TowerDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes both to the base class and to this field, which attachEntity reads.
     */
    public TowerDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and String or Date fields nullable ones, matching
        // the null checks in bindValues and readEntity; booleans live in INTEGER columns holding 0
        // or 1. Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, the value
        // updateKeyAfterInsert copies back into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TowerDetails\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Tower_Id
                "\"TOWER__NO\" TEXT," + // 1: Tower_No
                "\"TOWER__SERIAL__NO\" INTEGER NOT NULL ," + // 2: Tower_Serial_No
                "\"TOWER__LATITUDE\" REAL NOT NULL ," + // 3: Tower_Latitude
                "\"TOWER__LONGITUDE\" REAL NOT NULL ," + // 4: Tower_Longitude
                "\"TOWER__AREA\" TEXT," + // 5: Tower_Area
                "\"TOWER__CONFIGURATION__ID\" INTEGER NOT NULL ," + // 6: Tower_Configuration_Id
                "\"TERRAIN__TYPE__ID\" INTEGER NOT NULL ," + // 7: Terrain_Type_Id
                "\"NO__OF__CKT\" INTEGER NOT NULL ," + // 8: No_Of_CKT
                "\"TOWER__ADDRESS\" TEXT," + // 9: Tower_Address
                "\"TOWER__REGION\" TEXT," + // 10: Tower_Region
                "\"LONGEST__LINE__DETAILS__ID\" INTEGER NOT NULL ," + // 11: Longest_Line_Details_Id
                "\"NAME__OF__LINE\" TEXT," + // 12: Name_Of_Line
                "\"OFFICE__DETAILS__ID\" INTEGER NOT NULL ," + // 13: Office_Details_Id
                "\"FOUNDATION__TYPE__ID\" INTEGER NOT NULL ," + // 14: Foundation_Type_Id
                "\"EARTHING__TYPE__ID\" INTEGER NOT NULL ," + // 15: Earthing_Type_Id
                "\"VULNERABLITY__TYPE__ID\" INTEGER NOT NULL ," + // 16: Vulnerablity_Type_Id
                "\"TOWER__INSPECTING__STATUS\" INTEGER NOT NULL ," + // 17: Tower_Inspecting_Status
                "\"VULNERABILITY__LEVELS__ID\" INTEGER NOT NULL ," + // 18: Vulnerability_Levels_Id
                "\"IS_ACROSS_GROUP\" INTEGER NOT NULL ," + // 19: IsAcrossGroup
                "\"GROUP__ID\" INTEGER NOT NULL ," + // 20: Group_Id
                "\"REGION__ID\" INTEGER NOT NULL ," + // 21: Region_Id
                "\"MAINTENANCE__OFFICE__ID\" INTEGER NOT NULL ," + // 22: Maintenance_Office_Id
                "\"CREATED__DATE\" INTEGER," + // 23: Created_Date
                "\"CREATED__BY\" INTEGER NOT NULL ," + // 24: Created_By
                "\"UPDATED__DATE\" INTEGER," + // 25: Updated_Date
                "\"UPDATED__BY\" INTEGER NOT NULL ," + // 26: Updated_By
                "\"IS__LOCATION__UPDATED\" INTEGER NOT NULL ," + // 27: Is_Location_Updated
                "\"IS__LOCATION__CHANGED__APPROVED\" INTEGER NOT NULL ," + // 28: Is_Location_Changed_Approved
                "\"OLD__TOWER__LATITUDE\" REAL NOT NULL ," + // 29: Old_Tower_Latitude
                "\"OLD__TOWER__LONGITUDE\" REAL NOT NULL ," + // 30: Old_Tower_Longitude
                "\"UPDATE_STATUS_OF_TOWER\" INTEGER NOT NULL );"); // 31: UpdateStatusOfTower
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TowerDetails\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database wrapper; the SQLiteStatement
     * overload below does the same for the platform class and must stay identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TowerDetails entity) {
        // Clearing first matters because a statement can be reused: a null string or date is
        // skipped below, and without this the value bound for the previous entity would stay in
        // that slot instead of NULL.
        stmt.clearBindings();
        // Bind indices are one-based and equal the Properties ordinal plus one, ending at 32 for
        // UpdateStatusOfTower.
        stmt.bindLong(1, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        // A null Tower_No is left unbound, so the column receives NULL; Tower_Area, Tower_Address,
        // Tower_Region, Name_Of_Line and both dates follow the same pattern.
        if (Tower_No != null) {
            stmt.bindString(2, Tower_No);
        }
        stmt.bindLong(3, entity.getTower_Serial_No());
        stmt.bindDouble(4, entity.getTower_Latitude());
        stmt.bindDouble(5, entity.getTower_Longitude());
 
        String Tower_Area = entity.getTower_Area();
        if (Tower_Area != null) {
            stmt.bindString(6, Tower_Area);
        }
        stmt.bindLong(7, entity.getTower_Configuration_Id());
        stmt.bindLong(8, entity.getTerrain_Type_Id());
        stmt.bindLong(9, entity.getNo_Of_CKT());
 
        String Tower_Address = entity.getTower_Address();
        if (Tower_Address != null) {
            stmt.bindString(10, Tower_Address);
        }
 
        String Tower_Region = entity.getTower_Region();
        if (Tower_Region != null) {
            stmt.bindString(11, Tower_Region);
        }
        stmt.bindLong(12, entity.getLongest_Line_Details_Id());
 
        String Name_Of_Line = entity.getName_Of_Line();
        if (Name_Of_Line != null) {
            stmt.bindString(13, Name_Of_Line);
        }
        stmt.bindLong(14, entity.getOffice_Details_Id());
        stmt.bindLong(15, entity.getFoundation_Type_Id());
        stmt.bindLong(16, entity.getEarthing_Type_Id());
        stmt.bindLong(17, entity.getVulnerablity_Type_Id());
        stmt.bindLong(18, entity.getTower_Inspecting_Status());
        stmt.bindLong(19, entity.getVulnerability_Levels_Id());
        // Booleans are stored as 1 or 0, and readEntity turns them back with getShort(...) != 0.
        stmt.bindLong(20, entity.getIsAcrossGroup() ? 1L: 0L);
        stmt.bindLong(21, entity.getGroup_Id());
        stmt.bindLong(22, entity.getRegion_Id());
        stmt.bindLong(23, entity.getMaintenance_Office_Id());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            // getTime gives epoch milliseconds, the same unit readEntity passes back to new Date.
            stmt.bindLong(24, Created_Date.getTime());
        }
        stmt.bindLong(25, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(26, Updated_Date.getTime());
        }
        stmt.bindLong(27, entity.getUpdated_By());
        stmt.bindLong(28, entity.getIs_Location_Updated() ? 1L: 0L);
        stmt.bindLong(29, entity.getIs_Location_Changed_Approved() ? 1L: 0L);
        stmt.bindDouble(30, entity.getOld_Tower_Latitude());
        stmt.bindDouble(31, entity.getOld_Tower_Longitude());
        stmt.bindLong(32, entity.getUpdateStatusOfTower());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TowerDetails entity) {
        // Same order, indices and null handling as the overload above, applied to the platform
        // statement type.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        if (Tower_No != null) {
            stmt.bindString(2, Tower_No);
        }
        stmt.bindLong(3, entity.getTower_Serial_No());
        stmt.bindDouble(4, entity.getTower_Latitude());
        stmt.bindDouble(5, entity.getTower_Longitude());
 
        String Tower_Area = entity.getTower_Area();
        if (Tower_Area != null) {
            stmt.bindString(6, Tower_Area);
        }
        stmt.bindLong(7, entity.getTower_Configuration_Id());
        stmt.bindLong(8, entity.getTerrain_Type_Id());
        stmt.bindLong(9, entity.getNo_Of_CKT());
 
        String Tower_Address = entity.getTower_Address();
        if (Tower_Address != null) {
            stmt.bindString(10, Tower_Address);
        }
 
        String Tower_Region = entity.getTower_Region();
        if (Tower_Region != null) {
            stmt.bindString(11, Tower_Region);
        }
        stmt.bindLong(12, entity.getLongest_Line_Details_Id());
 
        String Name_Of_Line = entity.getName_Of_Line();
        if (Name_Of_Line != null) {
            stmt.bindString(13, Name_Of_Line);
        }
        stmt.bindLong(14, entity.getOffice_Details_Id());
        stmt.bindLong(15, entity.getFoundation_Type_Id());
        stmt.bindLong(16, entity.getEarthing_Type_Id());
        stmt.bindLong(17, entity.getVulnerablity_Type_Id());
        stmt.bindLong(18, entity.getTower_Inspecting_Status());
        stmt.bindLong(19, entity.getVulnerability_Levels_Id());
        stmt.bindLong(20, entity.getIsAcrossGroup() ? 1L: 0L);
        stmt.bindLong(21, entity.getGroup_Id());
        stmt.bindLong(22, entity.getRegion_Id());
        stmt.bindLong(23, entity.getMaintenance_Office_Id());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            stmt.bindLong(24, Created_Date.getTime());
        }
        stmt.bindLong(25, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(26, Updated_Date.getTime());
        }
        stmt.bindLong(27, entity.getUpdated_By());
        stmt.bindLong(28, entity.getIs_Location_Updated() ? 1L: 0L);
        stmt.bindLong(29, entity.getIs_Location_Changed_Approved() ? 1L: 0L);
        stmt.bindDouble(30, entity.getOld_Tower_Latitude());
        stmt.bindDouble(31, entity.getOld_Tower_Longitude());
        stmt.bindLong(32, entity.getUpdateStatusOfTower());
    }

    @Override
    protected final void attachEntity(TowerDetails entity) {
        // After super.attachEntity, the entity is given this DAO's session, which is null if the
        // one-argument constructor built this DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which begins at offset when the
        // cursor also carries columns of other tables.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public TowerDetails readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-fields constructor, whose argument order must equal the
        // column order. Only String and Date columns are checked for NULL; primitive columns are
        // read directly because createTable declares them NOT NULL.
        TowerDetails entity = new TowerDetails(
            cursor.getLong(offset + 0), // Tower_Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Tower_No
            cursor.getLong(offset + 2), // Tower_Serial_No
            cursor.getDouble(offset + 3), // Tower_Latitude
            cursor.getDouble(offset + 4), // Tower_Longitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Tower_Area
            cursor.getLong(offset + 6), // Tower_Configuration_Id
            cursor.getLong(offset + 7), // Terrain_Type_Id
            cursor.getLong(offset + 8), // No_Of_CKT
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Tower_Address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Tower_Region
            cursor.getLong(offset + 11), // Longest_Line_Details_Id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Name_Of_Line
            cursor.getLong(offset + 13), // Office_Details_Id
            cursor.getLong(offset + 14), // Foundation_Type_Id
            cursor.getLong(offset + 15), // Earthing_Type_Id
            cursor.getLong(offset + 16), // Vulnerablity_Type_Id
            cursor.getLong(offset + 17), // Tower_Inspecting_Status
            cursor.getLong(offset + 18), // Vulnerability_Levels_Id
            cursor.getShort(offset + 19) != 0, // IsAcrossGroup
            cursor.getLong(offset + 20), // Group_Id
            cursor.getLong(offset + 21), // Region_Id
            cursor.getLong(offset + 22), // Maintenance_Office_Id
            cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)), // Created_Date
            cursor.getLong(offset + 24), // Created_By
            cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)), // Updated_Date
            cursor.getLong(offset + 26), // Updated_By
            cursor.getShort(offset + 27) != 0, // Is_Location_Updated
            cursor.getShort(offset + 28) != 0, // Is_Location_Changed_Approved
            cursor.getDouble(offset + 29), // Old_Tower_Latitude
            cursor.getDouble(offset + 30), // Old_Tower_Longitude
            cursor.getLong(offset + 31) // UpdateStatusOfTower
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TowerDetails entity, int offset) {
        // Overwrites every field of an existing entity from the same columns in the same way as
        // the method above; it must cover all 32 columns, or a refreshed entity keeps stale values
        // in the ones it skips.
        entity.setTower_Id(cursor.getLong(offset + 0));
        entity.setTower_No(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTower_Serial_No(cursor.getLong(offset + 2));
        entity.setTower_Latitude(cursor.getDouble(offset + 3));
        entity.setTower_Longitude(cursor.getDouble(offset + 4));
        entity.setTower_Area(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTower_Configuration_Id(cursor.getLong(offset + 6));
        entity.setTerrain_Type_Id(cursor.getLong(offset + 7));
        entity.setNo_Of_CKT(cursor.getLong(offset + 8));
        entity.setTower_Address(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTower_Region(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLongest_Line_Details_Id(cursor.getLong(offset + 11));
        entity.setName_Of_Line(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOffice_Details_Id(cursor.getLong(offset + 13));
        entity.setFoundation_Type_Id(cursor.getLong(offset + 14));
        entity.setEarthing_Type_Id(cursor.getLong(offset + 15));
        entity.setVulnerablity_Type_Id(cursor.getLong(offset + 16));
        entity.setTower_Inspecting_Status(cursor.getLong(offset + 17));
        entity.setVulnerability_Levels_Id(cursor.getLong(offset + 18));
        entity.setIsAcrossGroup(cursor.getShort(offset + 19) != 0);
        entity.setGroup_Id(cursor.getLong(offset + 20));
        entity.setRegion_Id(cursor.getLong(offset + 21));
        entity.setMaintenance_Office_Id(cursor.getLong(offset + 22));
        entity.setCreated_Date(cursor.isNull(offset + 23) ? null : new java.util.Date(cursor.getLong(offset + 23)));
        entity.setCreated_By(cursor.getLong(offset + 24));
        entity.setUpdated_Date(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setUpdated_By(cursor.getLong(offset + 26));
        entity.setIs_Location_Updated(cursor.getShort(offset + 27) != 0);
        entity.setIs_Location_Changed_Approved(cursor.getShort(offset + 28) != 0);
        entity.setOld_Tower_Latitude(cursor.getDouble(offset + 29));
        entity.setOld_Tower_Longitude(cursor.getDouble(offset + 30));
        entity.setUpdateStatusOfTower(cursor.getLong(offset + 31));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TowerDetails entity, long rowId) {
        // SQLite's row id for the new row is written into Tower_Id and also returned as the key,
        // so the entity carries its identity after the insert.
        entity.setTower_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TowerDetails entity) {
        // Returns null only for a null entity; otherwise Tower_Id is returned boxed as the key.
        if(entity != null) {
            return entity.getTower_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TowerDetails entity) {
        // Throws UnsupportedOperationException for every entity, whatever its state, so key
        // presence cannot be asked of this DAO; getKey is the way to read the key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update statements for this entity type.
        return true;
    }
    
}
