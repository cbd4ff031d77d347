/*
 * Maps QuestionDetails objects to rows of the QuestionDetails SQLite table through greenDAO's
 * AbstractDao, with the long Question_Id stored in the _id primary key column. The Properties
 * ordinals, the column order in createTable, the bind indexes in both bindValues overloads and the
 * cursor offsets in both readEntity overloads must all agree: ordinal n is bind index n+1 and
 * cursor column offset+n. Writing goes from entity to bindValues to statement. Reading goes from
 * cursor to readEntity, after which attachEntity hands the entity this DAO's session, which only
 * the two-argument constructor sets.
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
 * DAO for table "QuestionDetails".
*/

public class QuestionDetailsDao extends AbstractDao<QuestionDetails, Long> {

    public static final String TABLENAME = "QuestionDetails";

    /**
     * Properties of entity QuestionDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key and maps to "_id"; raw SQL must spell the other column
         * names exactly as given here, for example IS__QUESTION with two underscores for
         * Is_Question.
         */
        public final static Property Question_Id = new Property(0, long.class, "Question_Id", true, "_id");
        public final static Property Question = new Property(1, String.class, "Question", false, "QUESTION");
        public final static Property Is_Question = new Property(2, long.class, "Is_Question", false, "IS__QUESTION");
        public final static Property Level_Type = new Property(3, long.class, "Level_Type", false, "LEVEL__TYPE");
        public final static Property Level_Sequence = new Property(4, long.class, "Level_Sequence", false, "LEVEL__SEQUENCE");
        public final static Property Answer_Type = new Property(5, long.class, "Answer_Type", false, "ANSWER__TYPE");
        public final static Property Header_Level = new Property(6, long.class, "Header_Level", false, "HEADER__LEVEL");
        public final static Property Ques_SeqNo = new Property(7, long.class, "Ques_SeqNo", false, "QUES__SEQ_NO");
        public final static Property Tower_Configuration_Id = new Property(8, long.class, "Tower_Configuration_Id", false, "TOWER__CONFIGURATION__ID");
        public final static Property Type_Of_Question = new Property(9, long.class, "Type_Of_Question", false, "TYPE__OF__QUESTION");
        /**
         * Boolean properties live in INTEGER columns as 1 or 0; bindValues writes them that way
         * and readEntity reads them back.
         */
        public final static Property Is_Child = new Property(10, boolean.class, "Is_Child", false, "IS__CHILD");
        public final static Property AnswerId_To_Be_Selected = new Property(11, String.class, "AnswerId_To_Be_Selected", false, "ANSWER_ID__TO__BE__SELECTED");
        public final static Property Is_Repeatable = new Property(12, boolean.class, "Is_Repeatable", false, "IS__REPEATABLE");
        public final static Property ParentQuestion_Id = new Property(13, long.class, "ParentQuestion_Id", false, "PARENT_QUESTION__ID");
        public final static Property Tower_Inspection_Type = new Property(14, int.class, "Tower_Inspection_Type", false, "TOWER__INSPECTION__TYPE");
        public final static Property Line_Details_No = new Property(15, int.class, "Line_Details_No", false, "LINE__DETAILS__NO");
        public final static Property Defect_Id = new Property(16, long.class, "Defect_Id", false, "DEFECT__ID");
        public final static Property AnswerDataType = new Property(17, int.class, "AnswerDataType", false, "ANSWER_DATA_TYPE");
    }

    /**
     * Handed to each entity in attachEntity; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;


    public QuestionDetailsDao(DaoConfig config) {
        super(config);
    }
    
    public QuestionDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls do nothing once the table exists; with false a second call fails because the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only QUESTION and ANSWER_ID__TO__BE__SELECTED allow NULL, matching the two String
        // properties; every other column is NOT NULL because its Java type is a primitive.
        db.execSQL("CREATE TABLE " + constraint + "\"QuestionDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: Question_Id
                "\"QUESTION\" TEXT," + // 1: Question
                "\"IS__QUESTION\" INTEGER NOT NULL ," + // 2: Is_Question
                "\"LEVEL__TYPE\" INTEGER NOT NULL ," + // 3: Level_Type
                "\"LEVEL__SEQUENCE\" INTEGER NOT NULL ," + // 4: Level_Sequence
                "\"ANSWER__TYPE\" INTEGER NOT NULL ," + // 5: Answer_Type
                "\"HEADER__LEVEL\" INTEGER NOT NULL ," + // 6: Header_Level
                "\"QUES__SEQ_NO\" INTEGER NOT NULL ," + // 7: Ques_SeqNo
                "\"TOWER__CONFIGURATION__ID\" INTEGER NOT NULL ," + // 8: Tower_Configuration_Id
                "\"TYPE__OF__QUESTION\" INTEGER NOT NULL ," + // 9: Type_Of_Question
                "\"IS__CHILD\" INTEGER NOT NULL ," + // 10: Is_Child
                "\"ANSWER_ID__TO__BE__SELECTED\" TEXT," + // 11: AnswerId_To_Be_Selected
                "\"IS__REPEATABLE\" INTEGER NOT NULL ," + // 12: Is_Repeatable
                "\"PARENT_QUESTION__ID\" INTEGER NOT NULL ," + // 13: ParentQuestion_Id
                "\"TOWER__INSPECTION__TYPE\" INTEGER NOT NULL ," + // 14: Tower_Inspection_Type
                "\"LINE__DETAILS__NO\" INTEGER NOT NULL ," + // 15: Line_Details_No
                "\"DEFECT__ID\" INTEGER NOT NULL ," + // 16: Defect_Id
                "\"ANSWER_DATA_TYPE\" INTEGER NOT NULL );"); // 17: AnswerDataType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QuestionDetails\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionDetails entity) {
        // Null strings are skipped below, and in SQLite an unbound parameter is NULL, so clearing
        // first stops a reused statement from keeping the previous entity's Question or AnswerId
        // text.
        stmt.clearBindings();
        // The key is a primitive long, so it is always bound, zero included; bind index 1 is
        // Properties ordinal 0.
        stmt.bindLong(1, entity.getQuestion_Id());
 
        String Question = entity.getQuestion();
        // A null Question leaves parameter 2 unbound, which stores NULL in the nullable QUESTION
        // column.
        if (Question != null) {
            stmt.bindString(2, Question);
        }
        stmt.bindLong(3, entity.getIs_Question());
        stmt.bindLong(4, entity.getLevel_Type());
        stmt.bindLong(5, entity.getLevel_Sequence());
        stmt.bindLong(6, entity.getAnswer_Type());
        stmt.bindLong(7, entity.getHeader_Level());
        stmt.bindLong(8, entity.getQues_SeqNo());
        stmt.bindLong(9, entity.getTower_Configuration_Id());
        stmt.bindLong(10, entity.getType_Of_Question());
        // true is written as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(11, entity.getIs_Child() ? 1L: 0L);
 
        String AnswerId_To_Be_Selected = entity.getAnswerId_To_Be_Selected();
        if (AnswerId_To_Be_Selected != null) {
            stmt.bindString(12, AnswerId_To_Be_Selected);
        }
        stmt.bindLong(13, entity.getIs_Repeatable() ? 1L: 0L);
        stmt.bindLong(14, entity.getParentQuestion_Id());
        stmt.bindLong(15, entity.getTower_Inspection_Type());
        // Tower_Inspection_Type, Line_Details_No and AnswerDataType are ints widened to long for
        // binding; readEntity reads them back with getInt.
        stmt.bindLong(16, entity.getLine_Details_No());
        stmt.bindLong(17, entity.getDefect_Id());
        stmt.bindLong(18, entity.getAnswerDataType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionDetails entity) {
        // Makes the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement; a change to one has to be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getQuestion_Id());
 
        String Question = entity.getQuestion();
        if (Question != null) {
            stmt.bindString(2, Question);
        }
        stmt.bindLong(3, entity.getIs_Question());
        stmt.bindLong(4, entity.getLevel_Type());
        stmt.bindLong(5, entity.getLevel_Sequence());
        stmt.bindLong(6, entity.getAnswer_Type());
        stmt.bindLong(7, entity.getHeader_Level());
        stmt.bindLong(8, entity.getQues_SeqNo());
        stmt.bindLong(9, entity.getTower_Configuration_Id());
        stmt.bindLong(10, entity.getType_Of_Question());
        stmt.bindLong(11, entity.getIs_Child() ? 1L: 0L);
 
        String AnswerId_To_Be_Selected = entity.getAnswerId_To_Be_Selected();
        if (AnswerId_To_Be_Selected != null) {
            stmt.bindString(12, AnswerId_To_Be_Selected);
        }
        stmt.bindLong(13, entity.getIs_Repeatable() ? 1L: 0L);
        stmt.bindLong(14, entity.getParentQuestion_Id());
        stmt.bindLong(15, entity.getTower_Inspection_Type());
        stmt.bindLong(16, entity.getLine_Details_No());
        stmt.bindLong(17, entity.getDefect_Id());
        stmt.bindLong(18, entity.getAnswerDataType());
    }

    @Override
    protected final void attachEntity(QuestionDetails entity) {
        // After the base class registers the entity, the session is pushed into it so the entity
        // can reach its DAO; with the one-argument constructor that session is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's span. offset lets that span start later in a
        // wider cursor row, so offset 5 reads the key from column 5.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public QuestionDetails readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order, so column
        // offset+n feeds property n. With offset 0, column 1 gives Question and column 11 gives
        // AnswerId_To_Be_Selected. Only the two TEXT columns need null checks, since the others
        // are NOT NULL.
        QuestionDetails entity = new QuestionDetails( //
            cursor.getLong(offset + 0), // Question_Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Question
            cursor.getLong(offset + 2), // Is_Question
            cursor.getLong(offset + 3), // Level_Type
            cursor.getLong(offset + 4), // Level_Sequence
            cursor.getLong(offset + 5), // Answer_Type
            cursor.getLong(offset + 6), // Header_Level
            cursor.getLong(offset + 7), // Ques_SeqNo
            cursor.getLong(offset + 8), // Tower_Configuration_Id
            cursor.getLong(offset + 9), // Type_Of_Question
            cursor.getShort(offset + 10) != 0, // Is_Child
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // AnswerId_To_Be_Selected
            cursor.getShort(offset + 12) != 0, // Is_Repeatable
            cursor.getLong(offset + 13), // ParentQuestion_Id
            cursor.getInt(offset + 14), // Tower_Inspection_Type
            cursor.getInt(offset + 15), // Line_Details_No
            cursor.getLong(offset + 16), // Defect_Id
            cursor.getInt(offset + 17) // AnswerDataType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QuestionDetails entity, int offset) {
        // Overwrites every field of an existing instance from the row, in the same column order as
        // the constructor form, instead of building a new object.
        entity.setQuestion_Id(cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIs_Question(cursor.getLong(offset + 2));
        entity.setLevel_Type(cursor.getLong(offset + 3));
        entity.setLevel_Sequence(cursor.getLong(offset + 4));
        entity.setAnswer_Type(cursor.getLong(offset + 5));
        entity.setHeader_Level(cursor.getLong(offset + 6));
        entity.setQues_SeqNo(cursor.getLong(offset + 7));
        entity.setTower_Configuration_Id(cursor.getLong(offset + 8));
        entity.setType_Of_Question(cursor.getLong(offset + 9));
        entity.setIs_Child(cursor.getShort(offset + 10) != 0);
        entity.setAnswerId_To_Be_Selected(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_Repeatable(cursor.getShort(offset + 12) != 0);
        entity.setParentQuestion_Id(cursor.getLong(offset + 13));
        entity.setTower_Inspection_Type(cursor.getInt(offset + 14));
        entity.setLine_Details_No(cursor.getInt(offset + 15));
        entity.setDefect_Id(cursor.getLong(offset + 16));
        entity.setAnswerDataType(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QuestionDetails entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so in SQLite it is the rowid, and the insert's row id is
        // copied back into the entity; for example rowId 42 sets Question_Id to 42.
        entity.setQuestion_Id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QuestionDetails entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getQuestion_Id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuestionDetails entity) {
        // Always throws, whatever entity is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, so AbstractDao treats these entities as updatable.
        return true;
    }
    
}
