package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by LineDetailsDao. */
public class LineDetails {

    public long Line_Details_Id;
    public String Line_Name;

    private transient DaoSession daoSession;
    private transient LineDetailsDao myDao;

    public LineDetails(long Line_Details_Id, String Line_Name) {
        this.Line_Details_Id = Line_Details_Id;
        this.Line_Name = Line_Name;
    }

    public LineDetails() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLineDetailsDao() : null;
    }

    public long getLine_Details_Id() {
        return Line_Details_Id;
    }

    public void setLine_Details_Id(long Line_Details_Id) {
        this.Line_Details_Id = Line_Details_Id;
    }

    public String getLine_Name() {
        return Line_Name;
    }

    public void setLine_Name(String Line_Name) {
        this.Line_Name = Line_Name;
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
