package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by NewUpdateDao. */
public class NewUpdate {

    public long Id;
    public boolean getupdateAvailableStatus;
    public String end_time;

    private transient DaoSession daoSession;
    private transient NewUpdateDao myDao;

    public NewUpdate(long Id, boolean getupdateAvailableStatus, String end_time) {
        this.Id = Id;
        this.getupdateAvailableStatus = getupdateAvailableStatus;
        this.end_time = end_time;
    }

    public NewUpdate() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNewUpdateDao() : null;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public boolean getGetupdateAvailableStatus() {
        return getupdateAvailableStatus;
    }

    public void setGetupdateAvailableStatus(boolean getupdateAvailableStatus) {
        this.getupdateAvailableStatus = getupdateAvailableStatus;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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
