/*
 * Maps AnswerDetails objects to rows of the AnswerDetails SQLite table for greenDAO. Properties
 * names each column and its index, createTable and dropTable manage the schema, bindValues writes
 * an entity into an insert or update statement, and readEntity rebuilds one from a cursor. Column
 * order must stay the same across Properties, the CREATE TABLE text, the bind indexes (one higher)
 * and the cursor offsets. The key is the caller-supplied Answer_Id, stored as _id.
 */
package com.calmenex.powerlink.patrosoft.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AnswerDetailsDao extends AbstractDao<AnswerDetails, Long> {

    public static final String TABLENAME = "AnswerDetails";

    /**
     * Properties of entity AnswerDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks Answer_Id as the primary key, mapped to the _id column.
         */
        public final static Property Answer_Id = new Property(0, long.class, "Answer_Id", true, "_id");
        public final static Property Question_Id = new Property(1, long.class, "Question_Id", false, "QUESTION__ID");
        public final static Property Answer_Text = new Property(2, String.class, "Answer_Text", false, "ANSWER__TEXT");
        public final static Property Defect_Ans_Id = new Property(3, long.class, "Defect_Ans_Id", false, "DEFECT__ANS__ID");
    }

    /**
     * Lets attachEntity give each loaded entity its session; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;


    public AnswerDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public AnswerDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AnswerDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Answer_Id
                "\"QUESTION__ID\" INTEGER NOT NULL ," + // 1: Question_Id
                "\"ANSWER__TEXT\" TEXT," + // 2: Answer_Text
                "\"DEFECT__ANS__ID\" INTEGER NOT NULL );"); // 3: Defect_Ans_Id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AnswerDetails\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AnswerDetails entity) {
        // Clearing first matters because a null Answer_Text is skipped rather than bound, so
        // without it slot 3 would keep the previous entity's text; once cleared, an unbound slot
        // is written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAnswer_Id());
        stmt.bindLong(2, entity.getQuestion_Id());
 
        String Answer_Text = entity.getAnswer_Text();
        if (Answer_Text != null) {
            stmt.bindString(3, Answer_Text);
        }
        stmt.bindLong(4, entity.getDefect_Ans_Id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AnswerDetails entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getAnswer_Id());
        stmt.bindLong(2, entity.getQuestion_Id());
 
        String Answer_Text = entity.getAnswer_Text();
        if (Answer_Text != null) {
            stmt.bindString(3, Answer_Text);
        }
        stmt.bindLong(4, entity.getDefect_Ans_Id());
    }

    @Override
    protected final void attachEntity(AnswerDetails entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AnswerDetails readEntity(Cursor cursor, int offset) {
        // Answer_Text is the only nullable column, so only it is checked with isNull; the long
        // columns are read directly.
        AnswerDetails entity = new AnswerDetails( //
            cursor.getLong(offset + 0), // Answer_Id
            cursor.getLong(offset + 1), // Question_Id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Answer_Text
            cursor.getLong(offset + 3) // Defect_Ans_Id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AnswerDetails entity, int offset) {
        entity.setAnswer_Id(cursor.getLong(offset + 0));
        entity.setQuestion_Id(cursor.getLong(offset + 1));
        entity.setAnswer_Text(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDefect_Ans_Id(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AnswerDetails entity, long rowId) {
        // Sets Answer_Id to the SQLite row id; since _id is an INTEGER PRIMARY KEY, the row id
        // equals the key value that was bound.
        entity.setAnswer_Id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AnswerDetails entity) {
        if(entity != null) {
            return entity.getAnswer_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AnswerDetails entity) {
        // Always throws, because a primitive long key is never absent; an entity with Answer_Id 0
        // still has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
