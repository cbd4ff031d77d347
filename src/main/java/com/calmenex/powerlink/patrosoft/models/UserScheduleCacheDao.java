/*
 * Maps UserScheduleCache objects to and from a 47-column SQLite table for greenDAO's AbstractDao,
 * which calls these overrides during insert, update, load and refresh. Properties fixes each
 * value's ordinal and column name, and createTable declares the columns in the same order. Both
 * bindValues methods write an entity at parameter index ordinal plus one, and both readEntity
 * methods read cursor column offset plus ordinal, so all of them must share one order. Id is the
 * key in both directions. attachEntity hands the stored session to entities, which enables their
 * own delete, update and refresh.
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
 * DAO for table "UserScheduleCache".
*/
public class UserScheduleCacheDao extends AbstractDao<UserScheduleCache, Long> {

    /**
     * Equals the quoted table name written into createTable and dropTable. Renaming it requires
     * editing those strings too, or the constant and the real table diverge.
     */
    public static final String TABLENAME = "UserScheduleCache";

    /**
     * Properties of entity UserScheduleCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the cursor column index relative to offset, and is one less than the
         * bind index: Id has ordinal 0, binds at 1 and is read at offset plus 0. Only Id is
         * flagged as the key, and its column is _id rather than a name derived from the field.
         */
        public final static Property Id = new Property(0, long.class, "Id", true, "_id");
        /**
         * Column names come from field names by upper-casing, doubling each underscore and
         * inserting one underscore at each lower-to-upper case change. So User_Schedule_Id becomes
         * USER__SCHEDULE__ID while TimeSpentAtTower becomes TIME_SPENT_AT_TOWER. Raw SQL must use
         * these exact spellings; these constants avoid typing them.
         */
        public final static Property User_Schedule_Id = new Property(1, long.class, "User_Schedule_Id", false, "USER__SCHEDULE__ID");
        public final static Property Inspection_By = new Property(2, long.class, "Inspection_By", false, "INSPECTION__BY");
        public final static Property Inspected_Emp_Code = new Property(3, String.class, "Inspected_Emp_Code", false, "INSPECTED__EMP__CODE");
        public final static Property Inspected_User_Name = new Property(4, String.class, "Inspected_User_Name", false, "INSPECTED__USER__NAME");
        public final static Property Role_Type_Id_Inspected = new Property(5, long.class, "Role_Type_Id_Inspected", false, "ROLE__TYPE__ID__INSPECTED");
        public final static Property Assigned_To = new Property(6, long.class, "Assigned_To", false, "ASSIGNED__TO");
        public final static Property Role_Type_Id_Assigned = new Property(7, long.class, "Role_Type_Id_Assigned", false, "ROLE__TYPE__ID__ASSIGNED");
        public final static Property Assigned_Emp_Code = new Property(8, String.class, "Assigned_Emp_Code", false, "ASSIGNED__EMP__CODE");
        public final static Property Assigned_User_Name = new Property(9, String.class, "Assigned_User_Name", false, "ASSIGNED__USER__NAME");
        public final static Property TimeDimensionSelected = new Property(10, int.class, "TimeDimensionSelected", false, "TIME_DIMENSION_SELECTED");
        public final static Property Scheduled_Month = new Property(11, int.class, "Scheduled_Month", false, "SCHEDULED__MONTH");
        /**
         * The Java type is Date, but the column is an INTEGER of epoch milliseconds. Raw SQL
         * comparing against this column, or any other Date column here, needs millisecond numbers.
         */
        public final static Property Schedule_Date = new Property(12, java.util.Date.class, "Schedule_Date", false, "SCHEDULE__DATE");
        public final static Property Cycle = new Property(13, long.class, "Cycle", false, "CYCLE");
        public final static Property Year = new Property(14, int.class, "Year", false, "YEAR");
        public final static Property Tower_Id = new Property(15, long.class, "Tower_Id", false, "TOWER__ID");
        public final static Property Tower_No = new Property(16, String.class, "Tower_No", false, "TOWER__NO");
        public final static Property Vulnerability_Levels_Id = new Property(17, long.class, "Vulnerability_Levels_Id", false, "VULNERABILITY__LEVELS__ID");
        public final static Property Line_Details_Id = new Property(18, long.class, "Line_Details_Id", false, "LINE__DETAILS__ID");
        public final static Property Office_Id = new Property(19, long.class, "Office_Id", false, "OFFICE__ID");
        public final static Property Group_Id = new Property(20, long.class, "Group_Id", false, "GROUP__ID");
        public final static Property Region_Id = new Property(21, long.class, "Region_Id", false, "REGION__ID");
        public final static Property Office_Name = new Property(22, String.class, "Office_Name", false, "OFFICE__NAME");
        public final static Property Line_Name = new Property(23, String.class, "Line_Name", false, "LINE__NAME");
        public final static Property ReportStatus = new Property(24, long.class, "ReportStatus", false, "REPORT_STATUS");
        public final static Property Created_Date = new Property(25, java.util.Date.class, "Created_Date", false, "CREATED__DATE");
        public final static Property Created_By = new Property(26, long.class, "Created_By", false, "CREATED__BY");
        public final static Property Updated_Date = new Property(27, java.util.Date.class, "Updated_Date", false, "UPDATED__DATE");
        public final static Property Updated_By = new Property(28, long.class, "Updated_By", false, "UPDATED__BY");
        public final static Property Inspection_Date = new Property(29, java.util.Date.class, "Inspection_Date", false, "INSPECTION__DATE");
        public final static Property Inspection_Month = new Property(30, int.class, "Inspection_Month", false, "INSPECTION__MONTH");
        public final static Property TimeSpentAtTower = new Property(31, long.class, "TimeSpentAtTower", false, "TIME_SPENT_AT_TOWER");
        /**
         * A float field stored in a REAL column, bound through bindDouble and read with getFloat.
         */
        public final static Property DistanceFromTower = new Property(32, float.class, "DistanceFromTower", false, "DISTANCE_FROM_TOWER");
        public final static Property Tower_Inspection_Type = new Property(33, int.class, "Tower_Inspection_Type", false, "TOWER__INSPECTION__TYPE");
        /**
         * Boolean properties map to NOT NULL INTEGER columns that hold 1 for true and 0 for false.
         */
        public final static Property IsCrossInspection = new Property(34, boolean.class, "IsCrossInspection", false, "IS_CROSS_INSPECTION");
        public final static Property IsTowerNotActive = new Property(35, boolean.class, "IsTowerNotActive", false, "IS_TOWER_NOT_ACTIVE");
        public final static Property ReasonForTowerNotBeingActive = new Property(36, String.class, "ReasonForTowerNotBeingActive", false, "REASON_FOR_TOWER_NOT_BEING_ACTIVE");
        public final static Property User_Latitude = new Property(37, double.class, "User_Latitude", false, "USER__LATITUDE");
        public final static Property User_Longitude = new Property(38, double.class, "User_Longitude", false, "USER__LONGITUDE");
        public final static Property Audio_Url = new Property(39, String.class, "Audio_Url", false, "AUDIO__URL");
        public final static Property User_Image_Url = new Property(40, String.class, "User_Image_Url", false, "USER__IMAGE__URL");
        public final static Property IsFingerPrintFailed = new Property(41, boolean.class, "IsFingerPrintFailed", false, "IS_FINGER_PRINT_FAILED");
        public final static Property IsOutOfSchedule = new Property(42, boolean.class, "IsOutOfSchedule", false, "IS_OUT_OF_SCHEDULE");
        public final static Property TowerStatusSubmitStatus = new Property(43, int.class, "TowerStatusSubmitStatus", false, "TOWER_STATUS_SUBMIT_STATUS");
        public final static Property StartTimeInspection = new Property(44, java.util.Date.class, "StartTimeInspection", false, "START_TIME_INSPECTION");
        public final static Property EndTimeInspection = new Property(45, java.util.Date.class, "EndTimeInspection", false, "END_TIME_INSPECTION");
        /**
         * The highest ordinal is 46, so the table has 47 columns and the highest bind index is 47.
         */
        public final static Property HasImage = new Property(46, boolean.class, "HasImage", false, "HAS_IMAGE");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity passes it on without
     * checking, so entities attached by such a DAO remain detached.
     */
    private DaoSession daoSession;


    public UserScheduleCacheDao(DaoConfig config) {
        // Builds a DAO without a session, so entities it attaches cannot use their own delete,
        // update or refresh.
        super(config);
    }
    
    public UserScheduleCacheDao(DaoConfig config, DaoSession daoSession) {
        // Keeps a DaoSession-typed reference besides the one given to the base class, because
        // attachEntity hands this exact type to each entity.
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so a repeat
        // call does nothing. With false, a repeat call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns, while String and Date fields get nullable ones,
        // which is why bindValues may leave only the latter unbound. Float and double become REAL;
        // int, long, boolean and Date all become INTEGER. Declaring _id INTEGER PRIMARY KEY makes
        // it the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"UserScheduleCache\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Id
                "\"USER__SCHEDULE__ID\" INTEGER NOT NULL ," + // 1: User_Schedule_Id
                "\"INSPECTION__BY\" INTEGER NOT NULL ," + // 2: Inspection_By
                "\"INSPECTED__EMP__CODE\" TEXT," + // 3: Inspected_Emp_Code
                "\"INSPECTED__USER__NAME\" TEXT," + // 4: Inspected_User_Name
                "\"ROLE__TYPE__ID__INSPECTED\" INTEGER NOT NULL ," + // 5: Role_Type_Id_Inspected
                "\"ASSIGNED__TO\" INTEGER NOT NULL ," + // 6: Assigned_To
                "\"ROLE__TYPE__ID__ASSIGNED\" INTEGER NOT NULL ," + // 7: Role_Type_Id_Assigned
                "\"ASSIGNED__EMP__CODE\" TEXT," + // 8: Assigned_Emp_Code
                "\"ASSIGNED__USER__NAME\" TEXT," + // 9: Assigned_User_Name
                "\"TIME_DIMENSION_SELECTED\" INTEGER NOT NULL ," + // 10: TimeDimensionSelected
                "\"SCHEDULED__MONTH\" INTEGER NOT NULL ," + // 11: Scheduled_Month
                "\"SCHEDULE__DATE\" INTEGER," + // 12: Schedule_Date
                "\"CYCLE\" INTEGER NOT NULL ," + // 13: Cycle
                "\"YEAR\" INTEGER NOT NULL ," + // 14: Year
                "\"TOWER__ID\" INTEGER NOT NULL ," + // 15: Tower_Id
                "\"TOWER__NO\" TEXT," + // 16: Tower_No
                "\"VULNERABILITY__LEVELS__ID\" INTEGER NOT NULL ," + // 17: Vulnerability_Levels_Id
                "\"LINE__DETAILS__ID\" INTEGER NOT NULL ," + // 18: Line_Details_Id
                "\"OFFICE__ID\" INTEGER NOT NULL ," + // 19: Office_Id
                "\"GROUP__ID\" INTEGER NOT NULL ," + // 20: Group_Id
                "\"REGION__ID\" INTEGER NOT NULL ," + // 21: Region_Id
                "\"OFFICE__NAME\" TEXT," + // 22: Office_Name
                "\"LINE__NAME\" TEXT," + // 23: Line_Name
                "\"REPORT_STATUS\" INTEGER NOT NULL ," + // 24: ReportStatus
                "\"CREATED__DATE\" INTEGER," + // 25: Created_Date
                "\"CREATED__BY\" INTEGER NOT NULL ," + // 26: Created_By
                "\"UPDATED__DATE\" INTEGER," + // 27: Updated_Date
                "\"UPDATED__BY\" INTEGER NOT NULL ," + // 28: Updated_By
                "\"INSPECTION__DATE\" INTEGER," + // 29: Inspection_Date
                "\"INSPECTION__MONTH\" INTEGER NOT NULL ," + // 30: Inspection_Month
                "\"TIME_SPENT_AT_TOWER\" INTEGER NOT NULL ," + // 31: TimeSpentAtTower
                "\"DISTANCE_FROM_TOWER\" REAL NOT NULL ," + // 32: DistanceFromTower
                "\"TOWER__INSPECTION__TYPE\" INTEGER NOT NULL ," + // 33: Tower_Inspection_Type
                "\"IS_CROSS_INSPECTION\" INTEGER NOT NULL ," + // 34: IsCrossInspection
                "\"IS_TOWER_NOT_ACTIVE\" INTEGER NOT NULL ," + // 35: IsTowerNotActive
                "\"REASON_FOR_TOWER_NOT_BEING_ACTIVE\" TEXT," + // 36: ReasonForTowerNotBeingActive
                "\"USER__LATITUDE\" REAL NOT NULL ," + // 37: User_Latitude
                "\"USER__LONGITUDE\" REAL NOT NULL ," + // 38: User_Longitude
                "\"AUDIO__URL\" TEXT," + // 39: Audio_Url
                "\"USER__IMAGE__URL\" TEXT," + // 40: User_Image_Url
                "\"IS_FINGER_PRINT_FAILED\" INTEGER NOT NULL ," + // 41: IsFingerPrintFailed
                "\"IS_OUT_OF_SCHEDULE\" INTEGER NOT NULL ," + // 42: IsOutOfSchedule
                "\"TOWER_STATUS_SUBMIT_STATUS\" INTEGER NOT NULL ," + // 43: TowerStatusSubmitStatus
                "\"START_TIME_INSPECTION\" INTEGER," + // 44: StartTimeInspection
                "\"END_TIME_INSPECTION\" INTEGER," + // 45: EndTimeInspection
                "\"HAS_IMAGE\" INTEGER NOT NULL );"); // 46: HasImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails; with true it is
        // skipped. Dropping removes every cached row along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserScheduleCache\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity using greenDAO's Database abstraction.
     * The overload below does the same for a plain Android SQLiteStatement, and the two must stay
     * identical index for index. Every index is ordinal plus one, from Id at 1 to HasImage at 47.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserScheduleCache entity) {
        // The statement can be reused from an earlier entity, and clearing resets every parameter
        // to NULL. The null checks below depend on this: a skipped parameter must store NULL, not
        // the previous entity's value.
        stmt.clearBindings();
        // Id is bound even for a new entity, so the stored row takes this key instead of one
        // SQLite would choose.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_Schedule_Id());
        stmt.bindLong(3, entity.getInspection_By());
 
        String Inspected_Emp_Code = entity.getInspected_Emp_Code();
        // A null string is left unbound and stored as NULL, while an empty string is bound and
        // stored as empty, so the two remain distinct after reload.
        if (Inspected_Emp_Code != null) {
            stmt.bindString(4, Inspected_Emp_Code);
        }
 
        String Inspected_User_Name = entity.getInspected_User_Name();
        if (Inspected_User_Name != null) {
            stmt.bindString(5, Inspected_User_Name);
        }
        stmt.bindLong(6, entity.getRole_Type_Id_Inspected());
        stmt.bindLong(7, entity.getAssigned_To());
        stmt.bindLong(8, entity.getRole_Type_Id_Assigned());
 
        String Assigned_Emp_Code = entity.getAssigned_Emp_Code();
        if (Assigned_Emp_Code != null) {
            stmt.bindString(9, Assigned_Emp_Code);
        }
 
        String Assigned_User_Name = entity.getAssigned_User_Name();
        if (Assigned_User_Name != null) {
            stmt.bindString(10, Assigned_User_Name);
        }
        stmt.bindLong(11, entity.getTimeDimensionSelected());
        stmt.bindLong(12, entity.getScheduled_Month());
 
        java.util.Date Schedule_Date = entity.getSchedule_Date();
        if (Schedule_Date != null) {
            // Dates are stored as getTime milliseconds; for example, a Date one second after the
            // epoch is stored as 1000 and read back as the same instant.
            stmt.bindLong(13, Schedule_Date.getTime());
        }
        stmt.bindLong(14, entity.getCycle());
        stmt.bindLong(15, entity.getYear());
        stmt.bindLong(16, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        if (Tower_No != null) {
            stmt.bindString(17, Tower_No);
        }
        stmt.bindLong(18, entity.getVulnerability_Levels_Id());
        stmt.bindLong(19, entity.getLine_Details_Id());
        stmt.bindLong(20, entity.getOffice_Id());
        stmt.bindLong(21, entity.getGroup_Id());
        stmt.bindLong(22, entity.getRegion_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(23, Office_Name);
        }
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(24, Line_Name);
        }
        stmt.bindLong(25, entity.getReportStatus());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            stmt.bindLong(26, Created_Date.getTime());
        }
        stmt.bindLong(27, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(28, Updated_Date.getTime());
        }
        stmt.bindLong(29, entity.getUpdated_By());
 
        java.util.Date Inspection_Date = entity.getInspection_Date();
        if (Inspection_Date != null) {
            stmt.bindLong(30, Inspection_Date.getTime());
        }
        stmt.bindLong(31, entity.getInspection_Month());
        stmt.bindLong(32, entity.getTimeSpentAtTower());
        // The float is widened to double for binding, and the REAL column holds it exactly.
        stmt.bindDouble(33, entity.getDistanceFromTower());
        stmt.bindLong(34, entity.getTower_Inspection_Type());
        // True binds 1L and false binds 0L; readEntity later treats any nonzero value as true.
        stmt.bindLong(35, entity.getIsCrossInspection() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsTowerNotActive() ? 1L: 0L);
 
        String ReasonForTowerNotBeingActive = entity.getReasonForTowerNotBeingActive();
        if (ReasonForTowerNotBeingActive != null) {
            stmt.bindString(37, ReasonForTowerNotBeingActive);
        }
        stmt.bindDouble(38, entity.getUser_Latitude());
        stmt.bindDouble(39, entity.getUser_Longitude());
 
        String Audio_Url = entity.getAudio_Url();
        if (Audio_Url != null) {
            stmt.bindString(40, Audio_Url);
        }
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(41, User_Image_Url);
        }
        stmt.bindLong(42, entity.getIsFingerPrintFailed() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsOutOfSchedule() ? 1L: 0L);
        stmt.bindLong(44, entity.getTowerStatusSubmitStatus());
 
        java.util.Date StartTimeInspection = entity.getStartTimeInspection();
        if (StartTimeInspection != null) {
            stmt.bindLong(45, StartTimeInspection.getTime());
        }
 
        java.util.Date EndTimeInspection = entity.getEndTimeInspection();
        if (EndTimeInspection != null) {
            stmt.bindLong(46, EndTimeInspection.getTime());
        }
        // The last parameter, 47, matches the final column declared in createTable.
        stmt.bindLong(47, entity.getHasImage() ? 1L: 0L);
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. Any change to the DatabaseStatement version
     * above must be repeated here with the same indexes, or the two write paths would store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserScheduleCache entity) {
        // Cleared for the same reason as in the other overload: unbound nullable columns must end
        // up NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getUser_Schedule_Id());
        stmt.bindLong(3, entity.getInspection_By());
 
        String Inspected_Emp_Code = entity.getInspected_Emp_Code();
        if (Inspected_Emp_Code != null) {
            stmt.bindString(4, Inspected_Emp_Code);
        }
 
        String Inspected_User_Name = entity.getInspected_User_Name();
        if (Inspected_User_Name != null) {
            stmt.bindString(5, Inspected_User_Name);
        }
        stmt.bindLong(6, entity.getRole_Type_Id_Inspected());
        stmt.bindLong(7, entity.getAssigned_To());
        stmt.bindLong(8, entity.getRole_Type_Id_Assigned());
 
        String Assigned_Emp_Code = entity.getAssigned_Emp_Code();
        if (Assigned_Emp_Code != null) {
            stmt.bindString(9, Assigned_Emp_Code);
        }
 
        String Assigned_User_Name = entity.getAssigned_User_Name();
        if (Assigned_User_Name != null) {
            stmt.bindString(10, Assigned_User_Name);
        }
        stmt.bindLong(11, entity.getTimeDimensionSelected());
        stmt.bindLong(12, entity.getScheduled_Month());
 
        java.util.Date Schedule_Date = entity.getSchedule_Date();
        if (Schedule_Date != null) {
            stmt.bindLong(13, Schedule_Date.getTime());
        }
        stmt.bindLong(14, entity.getCycle());
        stmt.bindLong(15, entity.getYear());
        stmt.bindLong(16, entity.getTower_Id());
 
        String Tower_No = entity.getTower_No();
        if (Tower_No != null) {
            stmt.bindString(17, Tower_No);
        }
        stmt.bindLong(18, entity.getVulnerability_Levels_Id());
        stmt.bindLong(19, entity.getLine_Details_Id());
        stmt.bindLong(20, entity.getOffice_Id());
        stmt.bindLong(21, entity.getGroup_Id());
        stmt.bindLong(22, entity.getRegion_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(23, Office_Name);
        }
 
        String Line_Name = entity.getLine_Name();
        if (Line_Name != null) {
            stmt.bindString(24, Line_Name);
        }
        stmt.bindLong(25, entity.getReportStatus());
 
        java.util.Date Created_Date = entity.getCreated_Date();
        if (Created_Date != null) {
            stmt.bindLong(26, Created_Date.getTime());
        }
        stmt.bindLong(27, entity.getCreated_By());
 
        java.util.Date Updated_Date = entity.getUpdated_Date();
        if (Updated_Date != null) {
            stmt.bindLong(28, Updated_Date.getTime());
        }
        stmt.bindLong(29, entity.getUpdated_By());
 
        java.util.Date Inspection_Date = entity.getInspection_Date();
        if (Inspection_Date != null) {
            stmt.bindLong(30, Inspection_Date.getTime());
        }
        stmt.bindLong(31, entity.getInspection_Month());
        stmt.bindLong(32, entity.getTimeSpentAtTower());
        stmt.bindDouble(33, entity.getDistanceFromTower());
        stmt.bindLong(34, entity.getTower_Inspection_Type());
        stmt.bindLong(35, entity.getIsCrossInspection() ? 1L: 0L);
        stmt.bindLong(36, entity.getIsTowerNotActive() ? 1L: 0L);
 
        String ReasonForTowerNotBeingActive = entity.getReasonForTowerNotBeingActive();
        if (ReasonForTowerNotBeingActive != null) {
            stmt.bindString(37, ReasonForTowerNotBeingActive);
        }
        stmt.bindDouble(38, entity.getUser_Latitude());
        stmt.bindDouble(39, entity.getUser_Longitude());
 
        String Audio_Url = entity.getAudio_Url();
        if (Audio_Url != null) {
            stmt.bindString(40, Audio_Url);
        }
 
        String User_Image_Url = entity.getUser_Image_Url();
        if (User_Image_Url != null) {
            stmt.bindString(41, User_Image_Url);
        }
        stmt.bindLong(42, entity.getIsFingerPrintFailed() ? 1L: 0L);
        stmt.bindLong(43, entity.getIsOutOfSchedule() ? 1L: 0L);
        stmt.bindLong(44, entity.getTowerStatusSubmitStatus());
 
        java.util.Date StartTimeInspection = entity.getStartTimeInspection();
        if (StartTimeInspection != null) {
            stmt.bindLong(45, StartTimeInspection.getTime());
        }
 
        java.util.Date EndTimeInspection = entity.getEndTimeInspection();
        if (EndTimeInspection != null) {
            stmt.bindLong(46, EndTimeInspection.getTime());
        }
        stmt.bindLong(47, entity.getHasImage() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(UserScheduleCache entity) {
        // The base class registers the entity first, then the entity receives this DAO's session
        // so its own delete, update and refresh can reach this DAO. When the stored session is
        // null, the entity stays detached.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns. The offset shifts every read when
        // the entity's columns do not start at cursor column 0, as in a joined query.
        return cursor.getLong(offset + 0);
    }    

    /**
     * Builds a fresh entity by passing column values positionally to the 47-argument constructor,
     * so the column order must match the constructor's parameter order. With offset 0, column 46
     * becomes HasImage. Nullable date columns are checked with isNull first, so NULL comes back as
     * null instead of a Date built from 0. NOT NULL columns are read directly with the getter
     * matching their Java type.
     */
    @Override
    public UserScheduleCache readEntity(Cursor cursor, int offset) {
        UserScheduleCache entity = new UserScheduleCache( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // User_Schedule_Id
            cursor.getLong(offset + 2), // Inspection_By
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Inspected_Emp_Code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Inspected_User_Name
            cursor.getLong(offset + 5), // Role_Type_Id_Inspected
            cursor.getLong(offset + 6), // Assigned_To
            cursor.getLong(offset + 7), // Role_Type_Id_Assigned
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Assigned_Emp_Code
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Assigned_User_Name
            cursor.getInt(offset + 10), // TimeDimensionSelected
            cursor.getInt(offset + 11), // Scheduled_Month
            cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)), // Schedule_Date
            cursor.getLong(offset + 13), // Cycle
            cursor.getInt(offset + 14), // Year
            cursor.getLong(offset + 15), // Tower_Id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Tower_No
            cursor.getLong(offset + 17), // Vulnerability_Levels_Id
            cursor.getLong(offset + 18), // Line_Details_Id
            cursor.getLong(offset + 19), // Office_Id
            cursor.getLong(offset + 20), // Group_Id
            cursor.getLong(offset + 21), // Region_Id
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Office_Name
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // Line_Name
            cursor.getLong(offset + 24), // ReportStatus
            cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)), // Created_Date
            cursor.getLong(offset + 26), // Created_By
            cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)), // Updated_Date
            cursor.getLong(offset + 28), // Updated_By
            cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)), // Inspection_Date
            cursor.getInt(offset + 30), // Inspection_Month
            cursor.getLong(offset + 31), // TimeSpentAtTower
            cursor.getFloat(offset + 32), // DistanceFromTower
            cursor.getInt(offset + 33), // Tower_Inspection_Type
            cursor.getShort(offset + 34) != 0, // IsCrossInspection
            cursor.getShort(offset + 35) != 0, // IsTowerNotActive
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // ReasonForTowerNotBeingActive
            cursor.getDouble(offset + 37), // User_Latitude
            cursor.getDouble(offset + 38), // User_Longitude
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // Audio_Url
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // User_Image_Url
            cursor.getShort(offset + 41) != 0, // IsFingerPrintFailed
            cursor.getShort(offset + 42) != 0, // IsOutOfSchedule
            cursor.getInt(offset + 43), // TowerStatusSubmitStatus
            cursor.isNull(offset + 44) ? null : new java.util.Date(cursor.getLong(offset + 44)), // StartTimeInspection
            cursor.isNull(offset + 45) ? null : new java.util.Date(cursor.getLong(offset + 45)), // EndTimeInspection
            cursor.getShort(offset + 46) != 0 // HasImage
        );
        // The lists, byte arrays and DAO link of the returned entity are still unset at this
        // point.
        return entity;
    }
     
    /**
     * Overwrites an existing instance in place, as greenDAO does when refreshing an entity from
     * its row. Every mapped field is replaced, Id included. The lists, byte arrays and DAO link
     * keep their current values.
     */
    @Override
    public void readEntity(Cursor cursor, UserScheduleCache entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setUser_Schedule_Id(cursor.getLong(offset + 1));
        entity.setInspection_By(cursor.getLong(offset + 2));
        entity.setInspected_Emp_Code(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspected_User_Name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRole_Type_Id_Inspected(cursor.getLong(offset + 5));
        entity.setAssigned_To(cursor.getLong(offset + 6));
        entity.setRole_Type_Id_Assigned(cursor.getLong(offset + 7));
        entity.setAssigned_Emp_Code(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAssigned_User_Name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTimeDimensionSelected(cursor.getInt(offset + 10));
        entity.setScheduled_Month(cursor.getInt(offset + 11));
        // A NULL column clears the field to null, discarding any date the object held in memory.
        entity.setSchedule_Date(cursor.isNull(offset + 12) ? null : new java.util.Date(cursor.getLong(offset + 12)));
        entity.setCycle(cursor.getLong(offset + 13));
        entity.setYear(cursor.getInt(offset + 14));
        entity.setTower_Id(cursor.getLong(offset + 15));
        entity.setTower_No(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVulnerability_Levels_Id(cursor.getLong(offset + 17));
        entity.setLine_Details_Id(cursor.getLong(offset + 18));
        entity.setOffice_Id(cursor.getLong(offset + 19));
        entity.setGroup_Id(cursor.getLong(offset + 20));
        entity.setRegion_Id(cursor.getLong(offset + 21));
        entity.setOffice_Name(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLine_Name(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReportStatus(cursor.getLong(offset + 24));
        entity.setCreated_Date(cursor.isNull(offset + 25) ? null : new java.util.Date(cursor.getLong(offset + 25)));
        entity.setCreated_By(cursor.getLong(offset + 26));
        entity.setUpdated_Date(cursor.isNull(offset + 27) ? null : new java.util.Date(cursor.getLong(offset + 27)));
        entity.setUpdated_By(cursor.getLong(offset + 28));
        entity.setInspection_Date(cursor.isNull(offset + 29) ? null : new java.util.Date(cursor.getLong(offset + 29)));
        entity.setInspection_Month(cursor.getInt(offset + 30));
        entity.setTimeSpentAtTower(cursor.getLong(offset + 31));
        entity.setDistanceFromTower(cursor.getFloat(offset + 32));
        entity.setTower_Inspection_Type(cursor.getInt(offset + 33));
        // The value is read as a short and compared with zero, so any nonzero stored number, not
        // just 1, becomes true.
        entity.setIsCrossInspection(cursor.getShort(offset + 34) != 0);
        entity.setIsTowerNotActive(cursor.getShort(offset + 35) != 0);
        entity.setReasonForTowerNotBeingActive(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setUser_Latitude(cursor.getDouble(offset + 37));
        entity.setUser_Longitude(cursor.getDouble(offset + 38));
        entity.setAudio_Url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUser_Image_Url(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setIsFingerPrintFailed(cursor.getShort(offset + 41) != 0);
        entity.setIsOutOfSchedule(cursor.getShort(offset + 42) != 0);
        entity.setTowerStatusSubmitStatus(cursor.getInt(offset + 43));
        entity.setStartTimeInspection(cursor.isNull(offset + 44) ? null : new java.util.Date(cursor.getLong(offset + 44)));
        entity.setEndTimeInspection(cursor.isNull(offset + 45) ? null : new java.util.Date(cursor.getLong(offset + 45)));
        entity.setHasImage(cursor.getShort(offset + 46) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserScheduleCache entity, long rowId) {
        // Receives the row id SQLite returned for an insert. Because _id is INTEGER PRIMARY KEY,
        // that row id equals the bound Id, so an entity inserted with Id 42 gets row id 42 written
        // back unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserScheduleCache entity) {
        // Boxes the primitive Id into a Long. A null entity yields null, while every non-null
        // entity yields a key, including 0 for one whose Id was never set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserScheduleCache entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
