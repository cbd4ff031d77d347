/*
 * Holds one row of the QuestionAnswerDetails table as eleven public fields and lets an attached
 * instance persist itself. QuestionAnswerDetailsDao builds instances through the full constructor
 * when reading rows and reads them back through the getters when binding statements. The DAO then
 * hands each instance its session through __setDaoSession. Only after that call can refresh,
 * update and delete run; a detached instance throws DaoException from each of them.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "QuestionAnswerDetails".
 */
public class QuestionAnswerDetails {

    /**
     * Parameter order matches the cursor positions 0 to 10 that
     * QuestionAnswerDetailsDao.readEntity passes, so reordering parameters here would silently
     * swap values read from the database.
     */
    public QuestionAnswerDetails(long id, long question_Answer_Id, long answer_Id, long user_Schedule_Id, long question_Id, String answer_Text, String remaining_Count, long defect_Id, long defect_Ans_Id, long group_Id, long region_Id) {
        Id = id;
        Question_Answer_Id = question_Answer_Id;
        Answer_Id = answer_Id;
        User_Schedule_Id = user_Schedule_Id;
        Question_Id = question_Id;
        Answer_Text = answer_Text;
        Remaining_Count = remaining_Count;
        Defect_Id = defect_Id;
        Defect_Ans_Id = defect_Ans_Id;
        Group_Id = group_Id;
        Region_Id = region_Id;
    }

    /**
     * Leaves every long at 0 and both strings null; the DAO's three-argument readEntity can then
     * overwrite every field through the setters.
     */
    public QuestionAnswerDetails() {
    }

    public long Id;
    public long Question_Answer_Id;
    public long Answer_Id;
    public long User_Schedule_Id;
    public long Question_Id;
    /**
     * Nullable: when null the DAO leaves its bind slot empty, storing SQL NULL, whereas every long
     * field maps to a NOT NULL column.
     */
    public String Answer_Text;
    public String Remaining_Count;
    public long Defect_Id;
    public long Defect_Ans_Id;
    public long Group_Id;
    public long Region_Id;

    /**
     * Set together with myDao by __setDaoSession.
     */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient QuestionAnswerDetailsDao myDao;



    /**
     * Reloads this object's fields through the attached DAO; a non-null session must have been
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
        // A null session also clears myDao, so passing null detaches the entity and makes refresh,
        // update and delete throw.
        myDao = daoSession != null ? daoSession.getQuestionAnswerDetailsDao() : null;
    }

    /**
     * The DAO's bindValues and readEntity use these accessors, and each reads or writes its public
     * field directly, so both routes see the same value.
     */
    public String getRemaining_Count() {
        return Remaining_Count;
    }

    public void setRemaining_Count(String remaining_Count) {
        this.Remaining_Count = remaining_Count;
    }

    public long getDefect_Ans_Id() {
        return Defect_Ans_Id;
    }

    public void setDefect_Ans_Id(long defect_Ans_Id) {
        this.Defect_Ans_Id = defect_Ans_Id;
    }

    public long getDefect_Id() {
        return Defect_Id;
    }

    public void setDefect_Id(long defect_Id) {
        this.Defect_Id = defect_Id;
    }

    public String getAnswer_Text() {
        return Answer_Text;
    }

    public void setAnswer_Text(String answer_Text) {
        this.Answer_Text = answer_Text;
    }

    public long getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(long question_Id) {
        this.Question_Id = question_Id;
    }

    public long getUser_Schedule_Id() {
        return User_Schedule_Id;
    }

    public void setUser_Schedule_Id(long user_Schedule_Id) {
        this.User_Schedule_Id = user_Schedule_Id;
    }

    public long getAnswer_Id() {
        return Answer_Id;
    }

    public void setAnswer_Id(long answer_Id) {
        this.Answer_Id = answer_Id;
    }

    public long getQuestion_Answer_Id() {
        return Question_Answer_Id;
    }

    public void setQuestion_Answer_Id(long question_Answer_Id) {
        this.Question_Answer_Id = question_Answer_Id;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        this.Id = id;
    }

    public long getRegion_Id() {
        return Region_Id;
    }

    public void setRegion_Id(long region_Id) {
        this.Region_Id = region_Id;
    }

    public long getGroup_Id() {
        return Group_Id;
    }

    public void setGroup_Id(long group_Id) {
        this.Group_Id = group_Id;
    }

}
