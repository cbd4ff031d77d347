/*
 * Central greenDAO registry for this schema. The constructor registers 22 DAO classes with the
 * base class, and newSession passes the resulting daoConfigMap and the shared Database to a
 * DaoSession, through which the DAOs are used. The static createAllTables and dropAllTables walk
 * the same 22 DAOs to build or remove every table. OpenHelper ties table creation to Android's
 * first open of the database file. DevOpenHelper handles a schema version change by dropping every
 * table and creating it again, so all stored rows are lost on upgrade.
 */
package com.calmenex.powerlink.patrosoft.models;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class and to every helper. When an installed database carries a lower
     * number, Android calls onUpgrade with that old value and this new one, for example 1 to 2.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE TABLE fails if the table is already present; true
        // lets the call run again on an existing file without error.
        LineDetailsDao.createTable(db, ifNotExists);
        UserDetailsListDao.createTable(db, ifNotExists);
        TowerLocationDao.createTable(db, ifNotExists);
        UserScheduleCacheDao.createTable(db, ifNotExists);
        UserScheduleLogSelfieDao.createTable(db, ifNotExists);
        TowerDetailsDao.createTable(db, ifNotExists);
        CurrentLocationDao.createTable(db, ifNotExists);
        TowerStatusDao.createTable(db, ifNotExists);
        UserScheduleDao.createTable(db, ifNotExists);
        QuestionAnswerDetailsDao.createTable(db, ifNotExists);
        TowerImageDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        QuestionDetailsDao.createTable(db, ifNotExists);
        LineTowerMappingDao.createTable(db, ifNotExists);
        AnswerDetailsDao.createTable(db, ifNotExists);
        TowerConfigurationDao.createTable(db, ifNotExists);
        BroadcastMessagesDao.createTable(db, ifNotExists);
        User_Rgn_Grp_Ofc_MappingDao.createTable(db, ifNotExists);
        NewUpdateDao.createTable(db, ifNotExists);
        TokenDao.createTable(db, ifNotExists);
        LoggedInUserListDao.createTable(db, ifNotExists);
        UserScheduleLogAudioDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, a missing table is skipped rather than raising an SQL error, so the
        // drop also works on a partly built database.
        LineDetailsDao.dropTable(db, ifExists);
        UserDetailsListDao.dropTable(db, ifExists);
        TowerLocationDao.dropTable(db, ifExists);
        UserScheduleCacheDao.dropTable(db, ifExists);
        UserScheduleLogSelfieDao.dropTable(db, ifExists);
        TowerDetailsDao.dropTable(db, ifExists);
        CurrentLocationDao.dropTable(db, ifExists);
        TowerStatusDao.dropTable(db, ifExists);
        UserScheduleDao.dropTable(db, ifExists);
        QuestionAnswerDetailsDao.dropTable(db, ifExists);
        TowerImageDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        QuestionDetailsDao.dropTable(db, ifExists);
        LineTowerMappingDao.dropTable(db, ifExists);
        AnswerDetailsDao.dropTable(db, ifExists);
        TowerConfigurationDao.dropTable(db, ifExists);
        BroadcastMessagesDao.dropTable(db, ifExists);
        User_Rgn_Grp_Ofc_MappingDao.dropTable(db, ifExists);
        NewUpdateDao.dropTable(db, ifExists);
        TokenDao.dropTable(db, ifExists);
        LoggedInUserListDao.dropTable(db, ifExists);
        UserScheduleLogAudioDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so both constructors reach
        // the same registration code.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each call adds a DaoConfig for that class to daoConfigMap, and the sessions created
        // below are built only from this map.
        registerDaoClass(LineDetailsDao.class);
        registerDaoClass(UserDetailsListDao.class);
        registerDaoClass(TowerLocationDao.class);
        registerDaoClass(UserScheduleCacheDao.class);
        registerDaoClass(UserScheduleLogSelfieDao.class);
        registerDaoClass(TowerDetailsDao.class);
        registerDaoClass(CurrentLocationDao.class);
        registerDaoClass(TowerStatusDao.class);
        registerDaoClass(UserScheduleDao.class);
        registerDaoClass(QuestionAnswerDetailsDao.class);
        registerDaoClass(TowerImageDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(QuestionDetailsDao.class);
        registerDaoClass(LineTowerMappingDao.class);
        registerDaoClass(AnswerDetailsDao.class);
        registerDaoClass(TowerConfigurationDao.class);
        registerDaoClass(BroadcastMessagesDao.class);
        registerDaoClass(User_Rgn_Grp_Ofc_MappingDao.class);
        registerDaoClass(NewUpdateDao.class);
        registerDaoClass(TokenDao.class);
        registerDaoClass(LoggedInUserListDao.class);
        registerDaoClass(UserScheduleLogAudioDao.class);
    }

    public DaoSession newSession() {
        // Session scope makes the new session keep one in-memory instance per loaded key, so
        // loading the same row twice in it returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, such as None to get a fresh object for every
        // load.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // When the database is opened, Android compares the version stored in the file with
            // SCHEMA_VERSION to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Runs when the file has no schema version yet, so plain CREATE TABLE without IF NOT
            // EXISTS is used.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so tables absent from the old schema do not stop the
            // upgrade, then reuses onCreate to rebuild all 22 tables empty. Every earlier row, for
            // example a stored login, is gone afterwards.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
