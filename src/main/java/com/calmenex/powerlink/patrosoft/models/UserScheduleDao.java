/*
 * Maps UserSchedule objects to and from a 45-column SQLite table named UserSchedule through the
 * greenDAO AbstractDao base class. The static createTable and dropTable methods manage the schema,
 * bindValues copies an entity's fields into the parameters of a prepared statement for writes, and
 * the readEntity methods build or refill an entity from a cursor row for reads. Everything hinges
 * on one shared column order: each Property ordinal is the column's position in the CREATE TABLE
 * statement, its cursor offset when reading, and one less than its statement bind index when
 * writing. The session handed to the second constructor is kept so attachEntity can give it to
 * every entity this DAO attaches.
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
 * DAO for table "UserSchedule".
*/
public class UserScheduleDao extends AbstractDao<UserSchedule, Long> {

    /**
     * Table name for this DAO; the CREATE and DROP statements spell the same name as a literal, so
     * renaming the table means changing those strings as well as this constant.
     */
    public static final String TABLENAME = "UserSchedule";

    /**
     * Properties of entity UserSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name; this is the only one flagged as primary key, and it maps to the "_id" column,
         * which is declared INTEGER PRIMARY KEY and so holds the SQLite row id.
         */
        public final static Property User_Schedule_Id = new Property(0, long.class, "User_Schedule_Id", true, "_id");
        /**
         * Column names double each underscore already in the property name and add single
         * underscores at camel-case breaks, so Inspection_By becomes INSPECTION__BY while
         * TimeDimensionSelected becomes TIME_DIMENSION_SELECTED; hand-written SQL must use these
         * exact spellings.
         */
        public final static Property Inspection_By = new Property(1, long.class, "Inspection_By", false, "INSPECTION__BY");
        public final static Property Inspected_Emp_Code = new Property(2, String.class, "Inspected_Emp_Code", false, "INSPECTED__EMP__CODE");
        public final static Property Inspected_User_Name = new Property(3, String.class, "Inspected_User_Name", false, "INSPECTED__USER__NAME");
        public final static Property Role_Type_Id_Inspected = new Property(4, long.class, "Role_Type_Id_Inspected", false, "ROLE__TYPE__ID__INSPECTED");
        public final static Property Assigned_To = new Property(5, long.class, "Assigned_To", false, "ASSIGNED__TO");
        public final static Property Role_Type_Id_Assigned = new Property(6, long.class, "Role_Type_Id_Assigned", false, "ROLE__TYPE__ID__ASSIGNED");
        public final static Property Assigned_Emp_Code = new Property(7, String.class, "Assigned_Emp_Code", false, "ASSIGNED__EMP__CODE");
        public final static Property Assigned_User_Name = new Property(8, String.class, "Assigned_User_Name", false, "ASSIGNED__USER__NAME");
        public final static Property TimeDimensionSelected = new Property(9, int.class, "TimeDimensionSelected", false, "TIME_DIMENSION_SELECTED");
        public final static Property Scheduled_Month = new Property(10, int.class, "Scheduled_Month", false, "SCHEDULED__MONTH");
        /**
         * Date properties are stored in nullable INTEGER columns as milliseconds from getTime, and
         * read back with new Date(millis), so a null date survives the round trip as SQL NULL.
         */
        public final static Property Schedule_Date = new Property(11, java.util.Date.class, "Schedule_Date", false, "SCHEDULE__DATE");
        public final static Property Cycle = new Property(12, long.class, "Cycle", false, "CYCLE");
        public final static Property Year = new Property(13, int.class, "Year", false, "YEAR");
        public final static Property Tower_Id = new Property(14, long.class, "Tower_Id", false, "TOWER__ID");
        public final static Property Tower_No = new Property(15, String.class, "Tower_No", false, "TOWER__NO");
        public final static Property Vulnerability_Levels_Id = new Property(16, long.class, "Vulnerability_Levels_Id", false, "VULNERABILITY__LEVELS__ID");
        public final static Property Line_Details_Id = new Property(17, long.class, "Line_Details_Id", false, "LINE__DETAILS__ID");
        public final static Property Office_Id = new Property(18, long.class, "Office_Id", false, "OFFICE__ID");
        public final static Property Group_Id = new Property(19, long.class, "Group_Id", false, "GROUP__ID");
        public final static Property Region_Id = new Property(20, long.class, "Region_Id", false, "REGION__ID");
        public final static Property Office_Name = new Property(21, String.class, "Office_Name", false, "OFFICE__NAME");
        public final static Property Line_Name = new Property(22, String.class, "Line_Name", false, "LINE__NAME");
        public final static Property ReportStatus = new Property(23, long.class, "ReportStatus", false, "REPORT_STATUS");
        public final static Property Created_Date = new Property(24, java.util.Date.class, "Created_Date", false, "CREATED__DATE");
        public final static Property Created_By = new Property(25, long.class, "Created_By", false, "CREATED__BY");
        public final static Property Updated_Date = new Property(26, java.util.Date.class, "Updated_Date", false, "UPDATED__DATE");
        public final static Property Updated_By = new Property(27, long.class, "Updated_By", false, "UPDATED__BY");
        public final static Property Inspection_Date = new Property(28, java.util.Date.class, "Inspection_Date", false, "INSPECTION__DATE");
        public final static Property Inspection_Month = new Property(29, int.class, "Inspection_Month", false, "INSPECTION__MONTH");
        public final static Property TimeSpentAtTower = new Property(30, long.class, "TimeSpentAtTower", false, "TIME_SPENT_AT_TOWER");
        /**
         * A float property stored in a REAL column; it is widened to double when bound and
         * narrowed back with getFloat when read, so values that need double precision are rounded
         * to float precision on reading.
         */
        public final static Property DistanceFromTower = new Property(31, float.class, "DistanceFromTower", false, "DISTANCE_FROM_TOWER");
        public final static Property Tower_Inspection_Type = new Property(32, int.class, "Tower_Inspection_Type", false, "TOWER__INSPECTION__TYPE");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 and read back as true for any nonzero
         * value.
         */
        public final static Property IsCrossInspection = new Property(33, boolean.class, "IsCrossInspection", false, "IS_CROSS_INSPECTION");
        public final static Property IsTowerNotActive = new Property(34, boolean.class, "IsTowerNotActive", false, "IS_TOWER_NOT_ACTIVE");
        public final static Property ReasonForTowerNotBeingActive = new Property(35, String.class, "ReasonForTowerNotBeingActive", false, "REASON_FOR_TOWER_NOT_BEING_ACTIVE");
        public final static Property User_Latitude = new Property(36, double.class, "User_Latitude", false, "USER__LATITUDE");
        public final static Property User_Longitude = new Property(37, double.class, "User_Longitude", false, "USER__LONGITUDE");
        public final static Property Audio_Url = new Property(38, String.class, "Audio_Url", false, "AUDIO__URL");
        public final static Property User_Image_Url = new Property(39, String.class, "User_Image_Url", false, "USER__IMAGE__URL");
        public final static Property IsFingerPrintFailed = new Property(40, boolean.class, "IsFingerPrintFailed", false, "IS_FINGER_PRINT_FAILED");
        public final static Property IsOutOfSchedule = new Property(41, boolean.class, "IsOutOfSchedule", false, "IS_OUT_OF_SCHEDULE");
        public final static Property TowerStatusSubmitStatus = new Property(42, int.class, "TowerStatusSubmitStatus", false, "TOWER_STATUS_SUBMIT_STATUS");
        public final static Property StartTimeInspection = new Property(43, java.util.Date.class, "StartTimeInspection", false, "START_TIME_INSPECTION");
        public final static Property EndTimeInspection = new Property(44, java.util.Date.class, "EndTimeInspection", false, "END_TIME_INSPECTION");
    }

    /**
     * Set only by the two-argument constructor; when the one-argument constructor is used it stays
     * null and attachEntity passes null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO from its configuration alone, without a session.
     */
    public UserScheduleDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can hand it to each entity; the base class also receives
     * it.
     */
    public UserScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "UserSchedule" and
        // calling it on an existing table does nothing; with false, SQLite rejects the statement
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backing primitive fields are NOT NULL, while String and Date fields get nullable
        // TEXT or INTEGER columns; the column order here must match the Property ordinals, the
        // bind indices and the cursor offsets exactly, or values land in the wrong fields.
        db.execSQL("CREATE TABLE " + constraint + "\"UserSchedule\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: User_Schedule_Id
                "\"INSPECTION__BY\" INTEGER NOT NULL ," + // 1: Inspection_By
                "\"INSPECTED__EMP__CODE\" TEXT," + // 2: Inspected_Emp_Code
                "\"INSPECTED__USER__NAME\" TEXT," + // 3: Inspected_User_Name
                "\"ROLE__TYPE__ID__INSPECTED\" INTEGER NOT NULL ," + // 4: Role_Type_Id_Inspected
                "\"ASSIGNED__TO\" INTEGER NOT NULL ," + // 5: Assigned_To
                "\"ROLE__TYPE__ID__ASSIGNED\" INTEGER NOT NULL ," + // 6: Role_Type_Id_Assigned
                "\"ASSIGNED__EMP__CODE\" TEXT," + // 7: Assigned_Emp_Code
                "\"ASSIGNED__USER__NAME\" TEXT," + // 8: Assigned_User_Name
                "\"TIME_DIMENSION_SELECTED\" INTEGER NOT NULL ," + // 9: TimeDimensionSelected
                "\"SCHEDULED__MONTH\" INTEGER NOT NULL ," + // 10: Scheduled_Month
                "\"SCHEDULE__DATE\" INTEGER," + // 11: Schedule_Date
                "\"CYCLE\" INTEGER NOT NULL ," + // 12: Cycle
                "\"YEAR\" INTEGER NOT NULL ," + // 13: Year
                "\"TOWER__ID\" INTEGER NOT NULL ," + // 14: Tower_Id
                "\"TOWER__NO\" TEXT," + // 15: Tower_No
                "\"VULNERABILITY__LEVELS__ID\" INTEGER NOT NULL ," + // 16: Vulnerability_Levels_Id
                "\"LINE__DETAILS__ID\" INTEGER NOT NULL ," + // 17: Line_Details_Id
                "\"OFFICE__ID\" INTEGER NOT NULL ," + // 18: Office_Id
                "\"GROUP__ID\" INTEGER NOT NULL ," + // 19: Group_Id
                "\"REGION__ID\" INTEGER NOT NULL ," + // 20: Region_Id
                "\"OFFICE__NAME\" TEXT," + // 21: Office_Name
                "\"LINE__NAME\" TEXT," + // 22: Line_Name
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 23: ReportStatus
                "\"CREATED__DATE\" INTEGER," + // 24: Created_Date
                "\"CREATED__BY\" INTEGER NOT NULL ," + // 25: Created_By
                "\"UPDATED__DATE\" INTEGER," + // 26: Updated_Date
                "\"UPDATED__BY\" INTEGER NOT NULL ," + // 27: Updated_By
                "\"INSPECTION__DATE\" INTEGER," + // 28: Inspection_Date
                "\"INSPECTION__MONTH\" INTEGER NOT NULL ," + // 29: Inspection_Month
                "\"TIME_SPENT_AT_TOWER\" INTEGER NOT NULL ," + // 30: TimeSpentAtTower
                "\"DISTANCE_FROM_TOWER\" REAL NOT NULL ," + // 31: DistanceFromTower
                "\"TOWER__INSPECTION__TYPE\" INTEGER NOT NULL ," + // 32: Tower_Inspection_Type
                "\"IS_CROSS_INSPECTION\" INTEGER NOT NULL ," + // 33: IsCrossInspection
                "\"IS_TOWER_NOT_ACTIVE\" INTEGER NOT NULL ," + // 34: IsTowerNotActive
                "\"REASON_FOR_TOWER_NOT_BEING_ACTIVE\" TEXT," + // 35: ReasonForTowerNotBeingActive
                "\"USER__LATITUDE\" REAL NOT NULL ," + // 36: User_Latitude
                "\"USER__LONGITUDE\" REAL NOT NULL ," + // 37: User_Longitude
                "\"AUDIO__URL\" TEXT," + // 38: Audio_Url
                "\"USER__IMAGE__URL\" TEXT," + // 39: User_Image_Url
                "\"IS_FINGER_PRINT_FAILED\" INTEGER NOT NULL ," + // 40: IsFingerPrintFailed
                "\"IS_OUT_OF_SCHEDULE\" INTEGER NOT NULL ," + // 41: IsOutOfSchedule
                "\"TOWER_STATUS_SUBMIT_STATUS\" INTEGER NOT NULL ," + // 42: TowerStatusSubmitStatus
                "\"START_TIME_INSPECTION\" INTEGER," + // 43: StartTimeInspection
                "\"END_TIME_INSPECTION\" INTEGER);"); // 44: EndTimeInspection
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a table that does
        // not exist makes SQLite reject the statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserSchedule\"";
        db.execSQL(sql);
    }

    /**
     * Binds all 45 columns of one entity to a greenDAO statement; bind index is ordinal plus one,
     * so Inspection_By with ordinal 1 goes to index 2 and EndTimeInspection with ordinal 44 goes
     * to index 45.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserSchedule entity) {
        // The statement is reused across entities and null fields are skipped below, so without
        // clearing, a slot could keep the previous entity's value; after clearing, every skipped
        // slot is written as SQL NULL.
        stmt.clearBindings();
        // The primitive id is always bound, so the row is written with whatever id the entity
        // currently holds.
        stmt.bindLong(1, entity.getUser_Schedule_Id());
        stmt.bindLong(2, entity.getInspection_By());
 
        // A null string leaves parameter 3 unbound, which after clearBindings stores NULL in the
        // nullable TEXT column.
        String Inspected_Emp_Code = entity.getInspected_Emp_Code();
        if (Inspected_Emp_Code != null) {
            stmt.bindString(3, Inspected_Emp_Code);
        }
 
        String Inspected_User_Name = entity.getInspected_User_Name();
        if (Inspected_User_Name != null) {
            stmt.bindString(4, Inspected_User_Name);
        }
        stmt.bindLong(5, entity.getRole_Type_Id_Inspected());
        stmt.bindLong(6, entity.getAssigned_To());
        stmt.bindLong(7, entity.getRole_Type_Id_Assigned());
 
        String Assigned_Emp_Code = entity.getAssigned_Emp_Code();
        if (Assigned_Emp_Code != null) {
            stmt.bindString(8, Assigned_Emp_Code);
        }
 
        String Assigned_User_Name = entity.getAssigned_User_Name();
        if (Assigned_User_Name != null) {
            stmt.bindString(9, Assigned_User_Name);
        }
        stmt.bindLong(10, entity.getTimeDimensionSelected());
        stmt.bindLong(11, entity.getScheduled_Month());
 
        // A non-null date is bound as its epoch milliseconds; a null date leaves parameter 12
        // unbound and so stores NULL.
        java.util.Date Schedule_Date = entity.getSchedule_Date();
        if (Schedule_Date != null) {
            stmt.bindLong(12, Schedule_Date.getTime());
        }
        stmt.bindLong(13, entity.getCycle());
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        if (Tower_No != null) {
            stmt.bindString(16, Tower_No);
        }
        stmt.bindLong(17, entity.getVulnerability_Levels_Id());
        stmt.bindLong(18, entity.getLine_Details_Id());
        stmt.bindLong(19, entity.getOffice_Id());
        stmt.bindLong(20, entity.getGroup_Id());
        stmt.bindLong(21, entity.getRegion_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(22, Office_Name);
        }
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(23, Line_Name);
        }
        stmt.bindLong(24, entity.getReportStatus());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            stmt.bindLong(25, Created_Date.getTime());
        }
        stmt.bindLong(26, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(27, Updated_Date.getTime());
        }
        stmt.bindLong(28, entity.getUpdated_By());
 
        java.util.Date Inspection_Date = entity.getInspection_Date();
        if (Inspection_Date != null) {
            stmt.bindLong(29, Inspection_Date.getTime());
        }
        stmt.bindLong(30, entity.getInspection_Month());
        stmt.bindLong(31, entity.getTimeSpentAtTower());
        // The float distance is widened to double because the statement offers only a double
        // binder for REAL values.
        stmt.bindDouble(32, entity.getDistanceFromTower());
        stmt.bindLong(33, entity.getTower_Inspection_Type());
        // Booleans become 1L for true and 0L for false to fit the NOT NULL INTEGER column.
        stmt.bindLong(34, entity.getIsCrossInspection() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsTowerNotActive() ? 1L: 0L);
 
        String ReasonForTowerNotBeingActive = entity.getReasonForTowerNotBeingActive();
        if (ReasonForTowerNotBeingActive != null) {
            stmt.bindString(36, ReasonForTowerNotBeingActive);
        }
        stmt.bindDouble(37, entity.getUser_Latitude());
        stmt.bindDouble(38, entity.getUser_Longitude());
 
        String Audio_Url = entity.getAudio_Url();
        if (Audio_Url != null) {
            stmt.bindString(39, Audio_Url);
        }
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(40, User_Image_Url);
        }
        stmt.bindLong(41, entity.getIsFingerPrintFailed() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsOutOfSchedule() ? 1L: 0L);
        stmt.bindLong(43, entity.getTowerStatusSubmitStatus());
 
        java.util.Date StartTimeInspection = entity.getStartTimeInspection();
        if (StartTimeInspection != null) {
            stmt.bindLong(44, StartTimeInspection.getTime());
        }
 
        java.util.Date EndTimeInspection = entity.getEndTimeInspection();
        if (EndTimeInspection != null) {
            stmt.bindLong(45, EndTimeInspection.getTime());
        }
    }

    /**
     * Same binding as the greenDAO-statement overload, but against the Android SQLiteStatement
     * directly; the two must keep identical indices and null handling or rows written through the
     * two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserSchedule entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_Schedule_Id());
        stmt.bindLong(2, entity.getInspection_By());
 
        String Inspected_Emp_Code = entity.getInspected_Emp_Code();
        if (Inspected_Emp_Code != null) {
            stmt.bindString(3, Inspected_Emp_Code);
        }
 
        String Inspected_User_Name = entity.getInspected_User_Name();
        if (Inspected_User_Name != null) {
            stmt.bindString(4, Inspected_User_Name);
        }
        stmt.bindLong(5, entity.getRole_Type_Id_Inspected());
        stmt.bindLong(6, entity.getAssigned_To());
        stmt.bindLong(7, entity.getRole_Type_Id_Assigned());
 
        String Assigned_Emp_Code = entity.getAssigned_Emp_Code();
        if (Assigned_Emp_Code != null) {
            stmt.bindString(8, Assigned_Emp_Code);
        }
 
        String Assigned_User_Name = entity.getAssigned_User_Name();
        if (Assigned_User_Name != null) {
            stmt.bindString(9, Assigned_User_Name);
        }
        stmt.bindLong(10, entity.getTimeDimensionSelected());
        stmt.bindLong(11, entity.getScheduled_Month());
 
        java.util.Date Schedule_Date = entity.getSchedule_Date();
        if (Schedule_Date != null) {
            stmt.bindLong(12, Schedule_Date.getTime());
        }
        stmt.bindLong(13, entity.getCycle());
        stmt.bindLong(14, entity.getYear());
        stmt.bindLong(15, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        if (Tower_No != null) {
            stmt.bindString(16, Tower_No);
        }
        stmt.bindLong(17, entity.getVulnerability_Levels_Id());
        stmt.bindLong(18, entity.getLine_Details_Id());
        stmt.bindLong(19, entity.getOffice_Id());
        stmt.bindLong(20, entity.getGroup_Id());
        stmt.bindLong(21, entity.getRegion_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(22, Office_Name);
        }
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(23, Line_Name);
        }
        stmt.bindLong(24, entity.getReportStatus());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            stmt.bindLong(25, Created_Date.getTime());
        }
        stmt.bindLong(26, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(27, Updated_Date.getTime());
        }
        stmt.bindLong(28, entity.getUpdated_By());
 
        java.util.Date Inspection_Date = entity.getInspection_Date();
        if (Inspection_Date != null) {
            stmt.bindLong(29, Inspection_Date.getTime());
        }
        stmt.bindLong(30, entity.getInspection_Month());
        stmt.bindLong(31, entity.getTimeSpentAtTower());
        stmt.bindDouble(32, entity.getDistanceFromTower());
        stmt.bindLong(33, entity.getTower_Inspection_Type());
        stmt.bindLong(34, entity.getIsCrossInspection() ? 1L: 0L);
        stmt.bindLong(35, entity.getIsTowerNotActive() ? 1L: 0L);
 
        String ReasonForTowerNotBeingActive = entity.getReasonForTowerNotBeingActive();
        if (ReasonForTowerNotBeingActive != null) {
            stmt.bindString(36, ReasonForTowerNotBeingActive);
        }
        stmt.bindDouble(37, entity.getUser_Latitude());
        stmt.bindDouble(38, entity.getUser_Longitude());
 
        String Audio_Url = entity.getAudio_Url();
        if (Audio_Url != null) {
            stmt.bindString(39, Audio_Url);
        }
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(40, User_Image_Url);
        }
        stmt.bindLong(41, entity.getIsFingerPrintFailed() ? 1L: 0L);
        stmt.bindLong(42, entity.getIsOutOfSchedule() ? 1L: 0L);
        stmt.bindLong(43, entity.getTowerStatusSubmitStatus());
 
        java.util.Date StartTimeInspection = entity.getStartTimeInspection();
        if (StartTimeInspection != null) {
            stmt.bindLong(44, StartTimeInspection.getTime());
        }
 
        java.util.Date EndTimeInspection = entity.getEndTimeInspection();
        if (EndTimeInspection != null) {
            stmt.bindLong(45, EndTimeInspection.getTime());
        }
    }

    /**
     * Lets the base class attach the entity first, then gives it this DAO's session, which is null
     * when the one-argument constructor built the DAO.
     */
    @Override
    protected final void attachEntity(UserSchedule entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns; offset lets those columns start later in
        // the cursor row, so with offset 45 the key is read from cursor column 45.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserSchedule readEntity(Cursor cursor, int offset) {
        // Arguments follow the Property ordinals; nullable TEXT and date columns are checked with
        // isNull first so NULL becomes a Java null, while NOT NULL columns are read straight into
        // primitives. Dates are rebuilt from stored milliseconds, and booleans are read with
        // getShort so that any nonzero value, for example 2, becomes true.
        UserSchedule entity = new UserSchedule( //
            cursor.getLong(offset + 0), // User_Schedule_Id
            cursor.getLong(offset + 1), // Inspection_By
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Inspected_Emp_Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Inspected_User_Name
            cursor.getLong(offset + 4), // Role_Type_Id_Inspected
            cursor.getLong(offset + 5), // Assigned_To
            cursor.getLong(offset + 6), // Role_Type_Id_Assigned
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Assigned_Emp_Code
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Assigned_User_Name
            cursor.getInt(offset + 9), // TimeDimensionSelected
            cursor.getInt(offset + 10), // Scheduled_Month
            cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)), // Schedule_Date
            cursor.getLong(offset + 12), // Cycle
            cursor.getInt(offset + 13), // Year
            cursor.getLong(offset + 14), // Tower_Id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Tower_No
            cursor.getLong(offset + 16), // Vulnerability_Levels_Id
            cursor.getLong(offset + 17), // Line_Details_Id
            cursor.getLong(offset + 18), // Office_Id
            cursor.getLong(offset + 19), // Group_Id
            cursor.getLong(offset + 20), // Region_Id
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Office_Name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Line_Name
            cursor.getLong(offset + 23), // ReportStatus
            cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)), // Created_Date
            cursor.getLong(offset + 25), // Created_By
            cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)), // Updated_Date
            cursor.getLong(offset + 27), // Updated_By
            cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)), // Inspection_Date
            cursor.getInt(offset + 29), // Inspection_Month
            cursor.getLong(offset + 30), // TimeSpentAtTower
            cursor.getFloat(offset + 31), // DistanceFromTower
            cursor.getInt(offset + 32), // Tower_Inspection_Type
            cursor.getShort(offset + 33) != 0, // IsCrossInspection
            cursor.getShort(offset + 34) != 0, // IsTowerNotActive
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // ReasonForTowerNotBeingActive
            cursor.getDouble(offset + 36), // User_Latitude
            cursor.getDouble(offset + 37), // User_Longitude
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // Audio_Url
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // User_Image_Url
            cursor.getShort(offset + 40) != 0, // IsFingerPrintFailed
            cursor.getShort(offset + 41) != 0, // IsOutOfSchedule
            cursor.getInt(offset + 42), // TowerStatusSubmitStatus
            cursor.isNull(offset + 43) ? null : new java.util.Date(cursor.getLong(offset + 43)), // StartTimeInspection
            cursor.isNull(offset + 44) ? null : new java.util.Date(cursor.getLong(offset + 44)) // EndTimeInspection
        );
        // Returns a new object; attaching it to the session and caching it is left to the caller
        // in the base class.
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the row at offset, using the same column order and
     * null rules as the constructing readEntity, so the two must change together.
     */
    @Override
    public void readEntity(Cursor cursor, UserSchedule entity, int offset) {
        // The key column is overwritten too, so after this call the entity takes the id stored in
        // the row.
        entity.setUser_Schedule_Id(cursor.getLong(offset + 0));
        entity.setInspection_By(cursor.getLong(offset + 1));
        entity.setInspected_Emp_Code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInspected_User_Name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRole_Type_Id_Inspected(cursor.getLong(offset + 4));
        entity.setAssigned_To(cursor.getLong(offset + 5));
        entity.setRole_Type_Id_Assigned(cursor.getLong(offset + 6));
        entity.setAssigned_Emp_Code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAssigned_User_Name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTimeDimensionSelected(cursor.getInt(offset + 9));
        entity.setScheduled_Month(cursor.getInt(offset + 10));
        entity.setSchedule_Date(cursor.isNull(offset + 11) ? null : new java.util.Date(cursor.getLong(offset + 11)));
        entity.setCycle(cursor.getLong(offset + 12));
        entity.setYear(cursor.getInt(offset + 13));
        entity.setTower_Id(cursor.getLong(offset + 14));
        entity.setTower_No(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVulnerability_Levels_Id(cursor.getLong(offset + 16));
        entity.setLine_Details_Id(cursor.getLong(offset + 17));
        entity.setOffice_Id(cursor.getLong(offset + 18));
        entity.setGroup_Id(cursor.getLong(offset + 19));
        entity.setRegion_Id(cursor.getLong(offset + 20));
        entity.setOffice_Name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLine_Name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setReportStatus(cursor.getLong(offset + 23));
        entity.setCreated_Date(cursor.isNull(offset + 24) ? null : new java.util.Date(cursor.getLong(offset + 24)));
        entity.setCreated_By(cursor.getLong(offset + 25));
        entity.setUpdated_Date(cursor.isNull(offset + 26) ? null : new java.util.Date(cursor.getLong(offset + 26)));
        entity.setUpdated_By(cursor.getLong(offset + 27));
        entity.setInspection_Date(cursor.isNull(offset + 28) ? null : new java.util.Date(cursor.getLong(offset + 28)));
        entity.setInspection_Month(cursor.getInt(offset + 29));
        entity.setTimeSpentAtTower(cursor.getLong(offset + 30));
        entity.setDistanceFromTower(cursor.getFloat(offset + 31));
        entity.setTower_Inspection_Type(cursor.getInt(offset + 32));
        entity.setIsCrossInspection(cursor.getShort(offset + 33) != 0);
        entity.setIsTowerNotActive(cursor.getShort(offset + 34) != 0);
        entity.setReasonForTowerNotBeingActive(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUser_Latitude(cursor.getDouble(offset + 36));
        entity.setUser_Longitude(cursor.getDouble(offset + 37));
        entity.setAudio_Url(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUser_Image_Url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIsFingerPrintFailed(cursor.getShort(offset + 40) != 0);
        entity.setIsOutOfSchedule(cursor.getShort(offset + 41) != 0);
        entity.setTowerStatusSubmitStatus(cursor.getInt(offset + 42));
        entity.setStartTimeInspection(cursor.isNull(offset + 43) ? null : new java.util.Date(cursor.getLong(offset + 43)));
        entity.setEndTimeInspection(cursor.isNull(offset + 44) ? null : new java.util.Date(cursor.getLong(offset + 44)));
     }
    
    /**
     * After an insert, copies the row id that SQLite returns into the entity; because _id is
     * INTEGER PRIMARY KEY, the row id and the stored _id are the same value.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserSchedule entity, long rowId) {
        // Writing the id back keeps the in-memory entity matched to its row for later updates and
        // deletes by key.
        entity.setUser_Schedule_Id(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity; otherwise boxes the primitive id, so an entity never yields
     * a null key.
     */
    @Override
    public Long getKey(UserSchedule entity) {
        if(entity != null) {
            return entity.getUser_Schedule_Id();
        } else {
            return null;
        }
    }

    /**
     * Always throws, whatever the entity, so code that must know whether an entity has a key has
     * to use getKey instead.
     */
    @Override
    public boolean hasKey(UserSchedule entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true allows update calls on this DAO to write changed entities back to the table.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
