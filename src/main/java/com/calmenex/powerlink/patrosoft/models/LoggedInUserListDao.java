/*
 * Maps LoggedInUserList objects to rows of the LoggedInUserList table for greenDAO's AbstractDao,
 * which supplies insert, query, update and delete around the hooks defined here. One column order
 * ties everything together: Properties ordinals 0 to 16, the CREATE TABLE column list, statement
 * bind indexes 1 to 17 and cursor positions offset + 0 to offset + 16 must all agree. Adding or
 * moving a field therefore means editing each of them the same way. The session passed to the
 * second constructor is handed to every attached entity, so the entity's own delete, update and
 * refresh calls reach this DAO.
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
 * DAO for table "LoggedInUserList".
*/
public class LoggedInUserListDao extends AbstractDao<LoggedInUserList, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "LoggedInUserList";

    /**
     * Properties of entity LoggedInUserList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each entry gives ordinal, Java type, field name, primary-key flag and column name.
         * User_Id maps to _id, SQLite's rowid alias, which is why the insert row id can be copied
         * back into it.
         */
        public final static Property User_Id = new Property(0, long.class, "User_Id", true, "_id");
        /**
         * Column names are not simply upper-cased field names, so queries should use these
         * constants rather than hand-written names.
         */
        public final static Property Emp_Code = new Property(1, String.class, "Emp_Code", false, "EMP__CODE");
        public final static Property User_Email_Id = new Property(2, String.class, "User_Email_Id", false, "USER__EMAIL__ID");
        public final static Property User_Name = new Property(3, String.class, "User_Name", false, "USER__NAME");
        public final static Property Is_SuperAdmin = new Property(4, boolean.class, "Is_SuperAdmin", false, "IS__SUPER_ADMIN");
        /**
         * Declared as Date; the column itself holds epoch milliseconds as an INTEGER.
         */
        public final static Property LoggedIn_Time = new Property(5, java.util.Date.class, "LoggedIn_Time", false, "LOGGED_IN__TIME");
        public final static Property Role_Id = new Property(6, long.class, "Role_Id", false, "ROLE__ID");
        public final static Property Office_Name = new Property(7, String.class, "Office_Name", false, "OFFICE__NAME");
        public final static Property Report_To = new Property(8, long.class, "Report_To", false, "REPORT__TO");
        public final static Property IsActive = new Property(9, boolean.class, "IsActive", false, "IS_ACTIVE");
        public final static Property Password = new Property(10, String.class, "Password", false, "PASSWORD");
        public final static Property Mobile_No = new Property(11, String.class, "Mobile_No", false, "MOBILE__NO");
        public final static Property Role_Name = new Property(12, String.class, "Role_Name", false, "ROLE__NAME");
        public final static Property Office_Group_Name = new Property(13, String.class, "Office_Group_Name", false, "OFFICE__GROUP__NAME");
        public final static Property Access_token = new Property(14, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Token_type = new Property(15, String.class, "token_type", false, "TOKEN_TYPE");
        public final static Property Expires_in = new Property(16, String.class, "expires_in", false, "EXPIRES_IN");
    }

    /**
     * Null when the one-argument constructor is used; attached entities then get no DAO, and their
     * own delete, update and refresh throw.
     */
    private DaoSession daoSession;


    public LoggedInUserListDao(DaoConfig config) {
        super(config);
    }
    
    public LoggedInUserListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS only on request, so a plain call on an existing table raises an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive long and boolean fields get NOT NULL columns because they cannot hold null;
        // the strings and the Date stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"LoggedInUserList\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: User_Id
                "\"EMP__CODE\" TEXT," + // 1: Emp_Code
                "\"USER__EMAIL__ID\" TEXT," + // 2: User_Email_Id
                "\"USER__NAME\" TEXT," + // 3: User_Name
                "\"IS__SUPER_ADMIN\" INTEGER NOT NULL ," + // 4: Is_SuperAdmin
                "\"LOGGED_IN__TIME\" INTEGER," + // 5: LoggedIn_Time
                "\"ROLE__ID\" INTEGER NOT NULL ," + // 6: Role_Id
                "\"OFFICE__NAME\" TEXT," + // 7: Office_Name
                "\"REPORT__TO\" INTEGER NOT NULL ," + // 8: Report_To
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 9: IsActive
                "\"PASSWORD\" TEXT," + // 10: Password
                "\"MOBILE__NO\" TEXT," + // 11: Mobile_No
                "\"ROLE__NAME\" TEXT," + // 12: Role_Name
                "\"OFFICE__GROUP__NAME\" TEXT," + // 13: Office_Group_Name
                "\"ACCESS_TOKEN\" TEXT," + // 14: access_token
                "\"TOKEN_TYPE\" TEXT," + // 15: token_type
                "\"EXPIRES_IN\" TEXT);"); // 16: expires_in
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Quotes the name the same way as createTable so both statements address the same table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LoggedInUserList\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoggedInUserList entity) {
        // Statements are reused across rows, so old bindings are cleared first. A null field is
        // then left unbound and written as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // The key is always bound explicitly, so SQLite does not choose one: an entity with
        // User_Id 0 is stored under _id 0.
        stmt.bindLong(1, entity.getUser_Id());
 
        String Emp_Code = entity.getEmp_Code();
        if (Emp_Code != null) {
            stmt.bindString(2, Emp_Code);
        }
 
        String User_Email_Id = entity.getUser_Email_Id();
        if (User_Email_Id != null) {
            stmt.bindString(3, User_Email_Id);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(4, User_Name);
        }
        // Booleans become 1 or 0; for example, Is_SuperAdmin true binds 1L.
        stmt.bindLong(5, entity.getIs_SuperAdmin() ? 1L: 0L);
 
        java.util.Date LoggedIn_Time = entity.getLoggedIn_Time();
        if (LoggedIn_Time != null) {
            // Stores the Date as epoch milliseconds; for example, new Date(1000) binds 1000.
            stmt.bindLong(6, LoggedIn_Time.getTime());
        }
        stmt.bindLong(7, entity.getRole_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(8, Office_Name);
        }
        stmt.bindLong(9, entity.getReport_To());
        stmt.bindLong(10, entity.getIsActive() ? 1L: 0L);
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(11, Password);
        }
 
        String Mobile_No = entity.getMobile_No();
        if (Mobile_No != null) {
            stmt.bindString(12, Mobile_No);
        }
 
        String Role_Name = entity.getRole_Name();
        if (Role_Name != null) {
            stmt.bindString(13, Role_Name);
        }
 
        String Office_Group_Name = entity.getOffice_Group_Name();
        if (Office_Group_Name != null) {
            stmt.bindString(14, Office_Group_Name);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(15, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(16, token_type);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(17, expires_in);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoggedInUserList entity) {
        // Same binding as the DatabaseStatement overload, for raw Android statements. The two
        // bodies must stay identical, or stored rows would depend on which statement type is used.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_Id());
 
        String Emp_Code = entity.getEmp_Code();
        if (Emp_Code != null) {
            stmt.bindString(2, Emp_Code);
        }
 
        String User_Email_Id = entity.getUser_Email_Id();
        if (User_Email_Id != null) {
            stmt.bindString(3, User_Email_Id);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(4, User_Name);
        }
        stmt.bindLong(5, entity.getIs_SuperAdmin() ? 1L: 0L);
 
        java.util.Date LoggedIn_Time = entity.getLoggedIn_Time();
        if (LoggedIn_Time != null) {
            stmt.bindLong(6, LoggedIn_Time.getTime());
        }
        stmt.bindLong(7, entity.getRole_Id());
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(8, Office_Name);
        }
        stmt.bindLong(9, entity.getReport_To());
        stmt.bindLong(10, entity.getIsActive() ? 1L: 0L);
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(11, Password);
        }
 
        String Mobile_No = entity.getMobile_No();
        if (Mobile_No != null) {
            stmt.bindString(12, Mobile_No);
        }
 
        String Role_Name = entity.getRole_Name();
        if (Role_Name != null) {
            stmt.bindString(13, Role_Name);
        }
 
        String Office_Group_Name = entity.getOffice_Group_Name();
        if (Office_Group_Name != null) {
            stmt.bindString(14, Office_Group_Name);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(15, access_token);
        }
 
        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(16, token_type);
        }
 
        String expires_in = entity.getExpires_in();
        if (expires_in != null) {
            stmt.bindString(17, expires_in);
        }
    }

    @Override
    protected final void attachEntity(LoggedInUserList entity) {
        // Runs the base attach step first, then gives the entity the session so its convenience
        // methods work.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column. offset is where this entity's columns start in the
        // cursor, which is not 0 when other columns come first.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LoggedInUserList readEntity(Cursor cursor, int offset) {
        // NULL strings and a NULL time come back as null. A boolean reads as true for any non-zero
        // stored value, so 2 gives true.
        LoggedInUserList entity = new LoggedInUserList( //
            cursor.getLong(offset + 0), // User_Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Emp_Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // User_Email_Id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_Name
            cursor.getShort(offset + 4) != 0, // Is_SuperAdmin
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // LoggedIn_Time
            cursor.getLong(offset + 6), // Role_Id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Office_Name
            cursor.getLong(offset + 8), // Report_To
            cursor.getShort(offset + 9) != 0, // IsActive
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Password
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Mobile_No
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Role_Name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Office_Group_Name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // access_token
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // token_type
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // expires_in
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LoggedInUserList entity, int offset) {
        // Overwrites the 17 mapped fields of an existing instance in place and leaves the
        // memory-only fields untouched, which preserves them across refresh.
        entity.setUser_Id(cursor.getLong(offset + 0));
        entity.setEmp_Code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_Email_Id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_Name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_SuperAdmin(cursor.getShort(offset + 4) != 0);
        entity.setLoggedIn_Time(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRole_Id(cursor.getLong(offset + 6));
        entity.setOffice_Name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReport_To(cursor.getLong(offset + 8));
        entity.setIsActive(cursor.getShort(offset + 9) != 0);
        entity.setPassword(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMobile_No(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRole_Name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOffice_Group_Name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAccess_token(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToken_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExpires_in(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LoggedInUserList entity, long rowId) {
        // Copies the SQLite row id into User_Id. Since _id is the rowid alias both are the same
        // number; for example, an insert returning 42 sets User_Id to 42.
        entity.setUser_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LoggedInUserList entity) {
        // A null entity yields a null key; otherwise the long is boxed, so 0 comes back as 0 and
        // never as null.
        if(entity != null) {
            return entity.getUser_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LoggedInUserList entity) {
        // Every call throws, so code that checks whether an entity already has a key cannot use
        // this method for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true for every entity, telling the base class that instances of this type can be
        // modified.
        return true;
    }
    
}
