package com.calmenex.powerlink.patrosoft.models;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/** Entity managed by TowerStatusDao. */
public class TowerStatus {

    public long Id;
    public List<QuestionAnswerDetails> questionAnswerDetail;

    private transient DaoSession daoSession;
    private transient TowerStatusDao myDao;

    public TowerStatus(long Id) {
        this.Id = Id;
    }

    public TowerStatus() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTowerStatusDao() : null;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    /** To-many relationship, resolved on first access. */
    public List<QuestionAnswerDetails> getQuestionAnswerDetail() {
        if (questionAnswerDetail == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionAnswerDetailsDao targetDao = daoSession.getQuestionAnswerDetailsDao();
            List<QuestionAnswerDetails> questionAnswerDetailNew = targetDao._queryTowerStatus_QuestionAnswerDetail(Id);
            synchronized (this) {
                if (questionAnswerDetail == null) {
                    questionAnswerDetail = questionAnswerDetailNew;
                }
            }
        }
        return questionAnswerDetail;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
