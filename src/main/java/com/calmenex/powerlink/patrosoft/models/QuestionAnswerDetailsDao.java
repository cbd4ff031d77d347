/*
 * Maps QuestionAnswerDetails objects to and from the QuestionAnswerDetails SQLite table through
 * greenDAO's AbstractDao, with Void as the key type. Properties gives each field an ordinal, and
 * that ordinal drives three aligned orders: the column order in createTable, the 1-based bind
 * index in bindValues (ordinal + 1) and the cursor position in readEntity (offset + ordinal).
 * attachEntity hands each entity this DAO's session so the entity's own refresh, update and delete
 * work. _queryTowerStatus_QuestionAnswerDetail compiles one query once and reuses it per thread to
 * fetch rows by Question_Answer_Id.
 */
package com.calmenex.powerlink.patrosoft.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "QuestionAnswerDetails".
 */
public class QuestionAnswerDetailsDao extends AbstractDao<QuestionAnswerDetails, Void> {

    public static final String TABLENAME = "QuestionAnswerDetails";

    /**
     * Properties of entity QuestionAnswerDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is (ordinal, Java type, field name, primary-key flag, column name); every
         * flag here is false, and each column name is the field name uppercased with each
         * underscore doubled, e.g. Question_Answer_Id becomes QUESTION__ANSWER__ID.
         */
        public final static Property Id = new Property(0, long.class, "Id", false, "ID");
        public final static Property Question_Answer_Id = new Property(1, long.class, "Question_Answer_Id", false, "QUESTION__ANSWER__ID");
        public final static Property Answer_Id = new Property(2, long.class, "Answer_Id", false, "ANSWER__ID");
        public final static Property User_Schedule_Id = new Property(3, long.class, "User_Schedule_Id", false, "USER__SCHEDULE__ID");
        public final static Property Question_Id = new Property(4, long.class, "Question_Id", false, "QUESTION__ID");
        public final static Property Answer_Text = new Property(5, String.class, "Answer_Text", false, "ANSWER__TEXT");
        public final static Property Remaining_Count = new Property(6, String.class, "Remaining_Count", false, "REMAINING__COUNT");
        public final static Property Defect_Id = new Property(7, long.class, "Defect_Id", false, "DEFECT__ID");
        public final static Property Defect_Ans_Id = new Property(8, long.class, "Defect_Ans_Id", false, "DEFECT__ANS__ID");
        public final static Property Group_Id = new Property(9, long.class, "Group_Id", false, "GROUP__ID");
        public final static Property Region_Id = new Property(10, long.class, "Region_Id", false, "REGION__ID");
    }

    /**
     * Only the two-argument constructor sets this; after the one-argument constructor it stays
     * null, and attachEntity then passes null, detaching entities instead of attaching them.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first relation lookup and reused by every later call.
     */
    private Query<QuestionAnswerDetails> towerStatus_QuestionAnswerDetailQuery;

    public QuestionAnswerDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionAnswerDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "QuestionAnswerDetails" (...), so a repeated call on an existing table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declares no primary key, matching the Void key type; long fields become INTEGER NOT NULL
        // while the two string fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"QuestionAnswerDetails\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: Id
                "\"QUESTION__ANSWER__ID\" INTEGER NOT NULL ," + // 1: Question_Answer_Id
                "\"ANSWER__ID\" INTEGER NOT NULL ," + // 2: Answer_Id
                "\"USER__SCHEDULE__ID\" INTEGER NOT NULL ," + // 3: User_Schedule_Id
                "\"QUESTION__ID\" INTEGER NOT NULL ," + // 4: Question_Id
                "\"ANSWER__TEXT\" TEXT," + // 5: Answer_Text
                "\"REMAINING__COUNT\" TEXT," + // 6: Remaining_Count
                "\"DEFECT__ID\" INTEGER NOT NULL ," + // 7: Defect_Id
                "\"DEFECT__ANS__ID\" INTEGER NOT NULL ," + // 8: Defect_Ans_Id
                "\"GROUP__ID\" INTEGER NOT NULL ," + // 9: Group_Id
                "\"REGION__ID\" INTEGER NOT NULL );"); // 10: Region_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuestionAnswerDetails\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionAnswerDetails entity) {
        // Clearing first matters because the two string slots are bound only when non-null: a
        // reused statement would otherwise keep the previous entity's text, whereas an unbound
        // slot is written as NULL.
        stmt.clearBindings();
        // The bind index is ordinal + 1, e.g. Id (ordinal 0) goes to index 1 and Region_Id
        // (ordinal 10) to index 11.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getQuestion_Answer_Id());
        stmt.bindLong(3, entity.getAnswer_Id());
        stmt.bindLong(4, entity.getUser_Schedule_Id());
        stmt.bindLong(5, entity.getQuestion_Id());
 
        String Answer_Text = entity.getAnswer_Text();
        if (Answer_Text != null) {
            stmt.bindString(6, Answer_Text);
        }
 
        String Remaining_Count = entity.getRemaining_Count();
        if (Remaining_Count != null) {
            stmt.bindString(7, Remaining_Count);
        }
        stmt.bindLong(8, entity.getDefect_Id());
        stmt.bindLong(9, entity.getDefect_Ans_Id());
        stmt.bindLong(10, entity.getGroup_Id());
        stmt.bindLong(11, entity.getRegion_Id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionAnswerDetails entity) {
        // Binds exactly as the DatabaseStatement overload does, but for a raw Android
        // SQLiteStatement; the two must change together or rows would be written differently
        // depending on which statement type the base class uses.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getQuestion_Answer_Id());
        stmt.bindLong(3, entity.getAnswer_Id());
        stmt.bindLong(4, entity.getUser_Schedule_Id());
        stmt.bindLong(5, entity.getQuestion_Id());
 
        String Answer_Text = entity.getAnswer_Text();
        if (Answer_Text != null) {
            stmt.bindString(6, Answer_Text);
        }
 
        String Remaining_Count = entity.getRemaining_Count();
        if (Remaining_Count != null) {
            stmt.bindString(7, Remaining_Count);
        }
        stmt.bindLong(8, entity.getDefect_Id());
        stmt.bindLong(9, entity.getDefect_Ans_Id());
        stmt.bindLong(10, entity.getGroup_Id());
        stmt.bindLong(11, entity.getRegion_Id());
    }

    @Override
    protected final void attachEntity(QuestionAnswerDetails entity) {
        // The base class work runs first, then the entity receives this DAO's session so its
        // active methods can reach the database.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override 
    public Void  getKey(QuestionAnswerDetails entity) {
        // With a Void key there is no identity value to return; hasKey still reports true, and
        // readKey and updateKeyAfterInsert likewise return null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QuestionAnswerDetails entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override 
    public QuestionAnswerDetails readEntity(Cursor cursor, int offset) {
        // Reads each column at offset + ordinal, so with offset 0 Answer_Text comes from column 5.
        // The longs are read directly because their columns are NOT NULL, while the two strings
        // are checked with isNull so a NULL column yields null.
        QuestionAnswerDetails entity = new QuestionAnswerDetails( //
            cursor.getLong(offset + 0), // Id
            cursor.getLong(offset + 1), // Question_Answer_Id
            cursor.getLong(offset + 2), // Answer_Id
            cursor.getLong(offset + 3), // User_Schedule_Id
            cursor.getLong(offset + 4), // Question_Id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Answer_Text
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Remaining_Count
            cursor.getLong(offset + 7), // Defect_Id
            cursor.getLong(offset + 8), // Defect_Ans_Id
            cursor.getLong(offset + 9), // Group_Id
            cursor.getLong(offset + 10) // Region_Id
        );
        return entity;
    }
     
    @Override 
    public void readEntity(Cursor cursor, QuestionAnswerDetails entity, int offset) {
        // Overwrites every field of an existing instance in the same column order, for callers
        // that reuse an object instead of constructing a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setQuestion_Answer_Id(cursor.getLong(offset + 1));
        entity.setAnswer_Id(cursor.getLong(offset + 2));
        entity.setUser_Schedule_Id(cursor.getLong(offset + 3));
        entity.setQuestion_Id(cursor.getLong(offset + 4));
        entity.setAnswer_Text(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRemaining_Count(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDefect_Id(cursor.getLong(offset + 7));
        entity.setDefect_Ans_Id(cursor.getLong(offset + 8));
        entity.setGroup_Id(cursor.getLong(offset + 9));
        entity.setRegion_Id(cursor.getLong(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QuestionAnswerDetails entity, long rowId) {
        return null;
    }

    /** Internal query to resolve the "questionAnswerDetail" to-many relationship of TowerStatus. */
    public List<QuestionAnswerDetails> _queryTowerStatus_QuestionAnswerDetail(long Question_Answer_Id) {
        // The lock guards only the one-time build, so two threads cannot both create and assign
        // the cached query.
        synchronized (this) {
            if (towerStatus_QuestionAnswerDetailQuery == null) {
                QueryBuilder<QuestionAnswerDetails> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0 in the compiled query; setParameter below
                // supplies the real value on every call.
                queryBuilder.where(Properties.Question_Answer_Id.eq(null));
                towerStatus_QuestionAnswerDetailQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query instance tied to the calling thread, so setting
        // parameter 0 here does not change the parameter another thread is using.
        Query<QuestionAnswerDetails> query = towerStatus_QuestionAnswerDetailQuery.forCurrentThread();
        query.setParameter(0, Question_Answer_Id);
        // Returns the rows whose QUESTION__ANSWER__ID equals the argument, e.g. an argument of 42
        // lists every row stored with Question_Answer_Id 42.
        return query.list();
    }

}
