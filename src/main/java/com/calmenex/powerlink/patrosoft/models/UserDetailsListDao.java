/*
 * Maps UserDetailsList objects to the quoted "UserDetailsList" table through greenDAO's
 * AbstractDao, with a primitive long key in a NOT NULL _id column. The ten entries in Properties,
 * the createTable column list, bind index n+1 in both bindValues methods and cursor column
 * offset+n in both readEntity methods all follow one order and must be changed together. Because
 * the key can never be absent, it is always bound on insert. The entity's mapping list has no
 * column, so it is neither written nor read here.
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
 * DAO for table "UserDetailsList".
*/
public class UserDetailsListDao extends AbstractDao<UserDetailsList, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "UserDetailsList";

    /**
     * Properties of entity UserDetailsList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key is a primitive long, so an id is always supplied and the key can never
         * be null.
         */
        public final static Property User_Id = new Property(0, long.class, "User_Id", true, "_id");
        public final static Property Emp_Code = new Property(1, String.class, "Emp_Code", false, "EMP__CODE");
        public final static Property User_Name = new Property(2, String.class, "User_Name", false, "USER__NAME");
        public final static Property User_Email_Id = new Property(3, String.class, "User_Email_Id", false, "USER__EMAIL__ID");
        public final static Property Password = new Property(4, String.class, "Password", false, "PASSWORD");
        public final static Property Role_Id = new Property(5, long.class, "Role_Id", false, "ROLE__ID");
        public final static Property Role_Name = new Property(6, String.class, "Role_Name", false, "ROLE__NAME");
        public final static Property Office_Name = new Property(7, String.class, "Office_Name", false, "OFFICE__NAME");
        public final static Property Office_Group_Name = new Property(8, String.class, "Office_Group_Name", false, "OFFICE__GROUP__NAME");
        /**
         * The property name keeps the field's lower-case spelling while the column is upper case;
         * the value is stored as 1 or 0.
         */
        public final static Property IsAddedToMobile = new Property(9, boolean.class, "isAddedToMobile", false, "IS_ADDED_TO_MOBILE");
    }

    /**
     * Session from the two-argument constructor, passed on in attachEntity; it is null with the
     * one-argument constructor.
     */
    private DaoSession daoSession;


    public UserDetailsListDao(DaoConfig config) {
        super(config);
    }
    
    public UserDetailsListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the User table, _id here is NOT NULL, matching the primitive key. Because INTEGER
        // PRIMARY KEY is SQLite's row id, a bound 42 becomes row id 42.
        db.execSQL("CREATE TABLE " + constraint + "\"UserDetailsList\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: User_Id
                "\"EMP__CODE\" TEXT," + // 1: Emp_Code
                "\"USER__NAME\" TEXT," + // 2: User_Name
                "\"USER__EMAIL__ID\" TEXT," + // 3: User_Email_Id
                "\"PASSWORD\" TEXT," + // 4: Password
                "\"ROLE__ID\" INTEGER NOT NULL ," + // 5: Role_Id
                "\"ROLE__NAME\" TEXT," + // 6: Role_Name
                "\"OFFICE__NAME\" TEXT," + // 7: Office_Name
                "\"OFFICE__GROUP__NAME\" TEXT," + // 8: Office_Group_Name
                "\"IS_ADDED_TO_MOBILE\" INTEGER NOT NULL );"); // 9: isAddedToMobile
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises a database error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserDetailsList\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDetailsList entity) {
        // Clears values left from an earlier use of the statement, so nullable fields skipped
        // below read as NULL.
        stmt.clearBindings();
        // Bound unconditionally; an entity whose id was never set binds 0 as its key.
        stmt.bindLong(1, entity.getUser_Id());
 
        String Emp_Code = entity.getEmp_Code();
        if (Emp_Code != null) {
            stmt.bindString(2, Emp_Code);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(3, User_Name);
        }
 
        String User_Email_Id = entity.getUser_Email_Id();
        if (User_Email_Id != null) {
            stmt.bindString(4, User_Email_Id);
        }
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(5, Password);
        }
        // Role_Id is primitive and always bound, matching its NOT NULL column.
        stmt.bindLong(6, entity.getRole_Id());
 
        String Role_Name = entity.getRole_Name();
        if (Role_Name != null) {
            stmt.bindString(7, Role_Name);
        }
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(8, Office_Name);
        }
 
        String Office_Group_Name = entity.getOffice_Group_Name();
        if (Office_Group_Name != null) {
            stmt.bindString(9, Office_Group_Name);
        }
        // true binds 1 and false binds 0; readEntity treats any nonzero value as true.
        stmt.bindLong(10, entity.getIsAddedToMobile() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDetailsList entity) {
        // Same bindings as the DatabaseStatement overload for the plain Android statement type;
        // both must keep identical indexes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_Id());
 
        String Emp_Code = entity.getEmp_Code();
        if (Emp_Code != null) {
            stmt.bindString(2, Emp_Code);
        }
 
        String User_Name = entity.getUser_Name();
        if (User_Name != null) {
            stmt.bindString(3, User_Name);
        }
 
        String User_Email_Id = entity.getUser_Email_Id();
        if (User_Email_Id != null) {
            stmt.bindString(4, User_Email_Id);
        }
 
        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(5, Password);
        }
        stmt.bindLong(6, entity.getRole_Id());
 
        String Role_Name = entity.getRole_Name();
        if (Role_Name != null) {
            stmt.bindString(7, Role_Name);
        }
 
        String Office_Name = entity.getOffice_Name();
        if (Office_Name != null) {
            stmt.bindString(8, Office_Name);
        }
 
        String Office_Group_Name = entity.getOffice_Group_Name();
        if (Office_Group_Name != null) {
            stmt.bindString(9, Office_Group_Name);
        }
        stmt.bindLong(10, entity.getIsAddedToMobile() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(UserDetailsList entity) {
        // The base class attaches the entity before the session is set on it.
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its delete, update and refresh can find a DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made because the column is NOT NULL; the primitive result is boxed to
        // Long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserDetailsList readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading property n at column offset+n. Text
        // columns may give null, the key and Role_Id are read directly, and isAddedToMobile is
        // true for any nonzero value.
        UserDetailsList entity = new UserDetailsList( //
            cursor.getLong(offset + 0), // User_Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Emp_Code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // User_Name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // User_Email_Id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Password
            cursor.getLong(offset + 5), // Role_Id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Role_Name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Office_Name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Office_Group_Name
            cursor.getShort(offset + 9) != 0 // isAddedToMobile
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserDetailsList entity, int offset) {
        // Refills an existing entity from the cursor row with the same mapping as the constructing
        // readEntity.
        entity.setUser_Id(cursor.getLong(offset + 0));
        entity.setEmp_Code(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_Name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_Email_Id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRole_Id(cursor.getLong(offset + 5));
        entity.setRole_Name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOffice_Name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOffice_Group_Name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsAddedToMobile(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UserDetailsList entity, long rowId) {
        // SQLite uses a bound INTEGER PRIMARY KEY value as the row id, so the value written back
        // equals the one the entity already held.
        entity.setUser_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserDetailsList entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUser_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDetailsList entity) {
        // A primitive key cannot be null, so there is no missing-key state to test; every call
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that these entities may be updated.
        return true;
    }
    
}
