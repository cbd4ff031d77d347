/*
 * Holds one question's values as public fields, alongside working state such as the entered
 * Answer, visibility and copy flags, and attached answer lists. The 18-argument constructor sets
 * only the values it takes; Answer, Remaining_Count, IsAddVisible, IsVisible, IsChildCopyAdded,
 * IsCopied and the three list fields stay at null, false or 0 until assigned directly. refresh,
 * update and delete go through a QuestionDetailsDao obtained from the session passed to
 * __setDaoSession, and they throw DaoException while none is set. Each of the 18 constructor
 * arguments has a getter and setter; the other fields have none and are used as public fields.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Cloneable only permits Object.clone, which copies field values shallowly, so the list fields of
 * a copy would point at the same lists as the original.
 */
public class QuestionDetails implements Cloneable {

    public long Question_Id;
    public String Question;
    public long Is_Question;
    public long Level_Type;
    public long Level_Sequence;
    public  long Answer_Type;
    public long Header_Level;
    public long Ques_SeqNo;
    public long Tower_Configuration_Id;
    public long Type_Of_Question; 
    public boolean Is_Child;
    /**
     * Kept as a string; AnswerId_To_Be_SelectedList below is a separate field that this class
     * never fills from it.
     */
    public String AnswerId_To_Be_Selected;
    public boolean Is_Repeatable;
    public long ParentQuestion_Id;
    public int Tower_Inspection_Type;
    public int Line_Details_No;
    public long Defect_Id;
    public String Answer;
    public String Remaining_Count;
    public int AnswerDataType;
    public boolean IsAddVisible;
    public boolean IsVisible;
    /**
     * An explicit 0 equals the int default, so every construction path starts with this value at
     * 0.
     */
    public int IsChildCopyAdded = 0;
    public boolean IsCopied;
    /**
     * Null after either constructor; nothing in this class creates these lists, so callers must
     * assign them before use.
     */
    public List<Long> AnswerId_To_Be_SelectedList;

    public List<QuestionAnswerDetails> QuestionAnswerDetails;
    public List<AnswerDetails> AnswerDetails;

    /**
     * Assigned together with myDao in __setDaoSession.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionDetailsDao myDao;

    /**
     * Leaves every field at its default: numbers 0, booleans false, strings and lists null.
     */
    public QuestionDetails() {

    }

    /**
     * Most arguments are adjacent longs, so a caller that swaps two of them, e.g. level_Type and
     * level_Sequence, gets no compile error and stores each value in the other field.
     */
    public QuestionDetails(long question_Id, String question, long is_Question, long level_Type, long level_Sequence, long answer_Type, long header_Level, long ques_SeqNo, long tower_Configuration_Id, long type_Of_Question, boolean is_Child, String answerId_To_Be_Selected, boolean is_Repeatable, long parentQuestion_Id, int tower_Inspection_Type, int line_Details_No, long defect_Id, int answerDataType) {
        Question_Id = question_Id;
        Question = question;
        Is_Question = is_Question;
        Level_Type = level_Type;
        Level_Sequence = level_Sequence;
        Answer_Type = answer_Type;
        Header_Level = header_Level;
        Ques_SeqNo = ques_SeqNo;
        Tower_Configuration_Id = tower_Configuration_Id;
        Type_Of_Question = type_Of_Question;
        Is_Child = is_Child;
        AnswerId_To_Be_Selected = answerId_To_Be_Selected;
        Is_Repeatable = is_Repeatable;
        ParentQuestion_Id = parentQuestion_Id;
        Tower_Inspection_Type = tower_Inspection_Type;
        Line_Details_No = line_Details_No;
        Defect_Id = defect_Id;
        AnswerDataType = answerDataType;
    }

    /**
     * Reloads this object's fields through QuestionDetailsDao; a non-null session must have been
     * passed to __setDaoSession first.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null clears myDao, after which refresh, update and delete throw.
        myDao = daoSession != null ? daoSession.getQuestionDetailsDao() : null;
    }

    public int getAnswerDataType() {
        return AnswerDataType;
    }

    public void setAnswerDataType(int answerDataType) {
        this.AnswerDataType = answerDataType;
    }

    public long getDefect_Id() {
        return Defect_Id;
    }

    public void setDefect_Id(long defect_Id) {
        this.Defect_Id = defect_Id;
    }

    public int getLine_Details_No() {
        return Line_Details_No;
    }

    public void setLine_Details_No(int line_Details_No) {
        this.Line_Details_No = line_Details_No;
    }

    public int getTower_Inspection_Type() {
        return Tower_Inspection_Type;
    }

    public void setTower_Inspection_Type(int tower_Inspection_Type) {
        this.Tower_Inspection_Type = tower_Inspection_Type;
    }

    public long getParentQuestion_Id() {
        return ParentQuestion_Id;
    }

    public void setParentQuestion_Id(long parentQuestion_Id) {
        this.ParentQuestion_Id = parentQuestion_Id;
    }

    /**
     * The boolean getters here use the get prefix rather than is, e.g. getIs_Repeatable and
     * getIs_Child.
     */
    public boolean getIs_Repeatable() {
        return Is_Repeatable;
    }

    public void setIs_Repeatable(boolean is_Repeatable) {
        this.Is_Repeatable = is_Repeatable;
    }

    public String getAnswerId_To_Be_Selected() {
        return AnswerId_To_Be_Selected;
    }

    public void setAnswerId_To_Be_Selected(String answerId_To_Be_Selected) {
        this.AnswerId_To_Be_Selected = answerId_To_Be_Selected;
    }

    public boolean getIs_Child() {
        return Is_Child;
    }

    public void setIs_Child(boolean is_Child) {
        this.Is_Child = is_Child;
    }

    public long getType_Of_Question() {
        return Type_Of_Question;
    }

    public void setType_Of_Question(long type_Of_Question) {
        this.Type_Of_Question = type_Of_Question;
    }

    public long getTower_Configuration_Id() {
        return Tower_Configuration_Id;
    }

    public void setTower_Configuration_Id(long tower_Configuration_Id) {
        this.Tower_Configuration_Id = tower_Configuration_Id;
    }

    public long getQues_SeqNo() {
        return Ques_SeqNo;
    }

    public void setQues_SeqNo(long ques_SeqNo) {
        this.Ques_SeqNo = ques_SeqNo;
    }

    public long getHeader_Level() {
        return Header_Level;
    }

    public void setHeader_Level(long header_Level) {
        this.Header_Level = header_Level;
    }

    public long getAnswer_Type() {
        return Answer_Type;
    }

    public void setAnswer_Type(long answer_Type) {
        this.Answer_Type = answer_Type;
    }

    public long getLevel_Sequence() {
        return Level_Sequence;
    }

    public void setLevel_Sequence(long level_Sequence) {
        this.Level_Sequence = level_Sequence;
    }

    public long getLevel_Type() {
        return Level_Type;
    }

    public void setLevel_Type(long level_Type) {
        this.Level_Type = level_Type;
    }

    /**
     * Is_Question is a long, not a boolean, unlike Is_Child and Is_Repeatable.
     */
    public long getIs_Question() {
        return Is_Question;
    }

    public void setIs_Question(long is_Question) {
        this.Is_Question = is_Question;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        this.Question = question;
    }

    public long getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(long question_Id) {
        this.Question_Id = question_Id;
    }

}
