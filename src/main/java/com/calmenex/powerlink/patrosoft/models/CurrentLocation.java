package com.calmenex.powerlink.patrosoft.models;

import java.util.Date;

import org.greenrobot.greendao.DaoException;

/** Entity managed by CurrentLocationDao. */
public class CurrentLocation {

    public Long Id;
    public double Lattitude;
    public double Longitude;
    public Date CapturedTime;

    private transient DaoSession daoSession;
    private transient CurrentLocationDao myDao;

    public CurrentLocation(Long Id, double Lattitude, double Longitude, Date CapturedTime) {
        this.Id = Id;
        this.Lattitude = Lattitude;
        this.Longitude = Longitude;
        this.CapturedTime = CapturedTime;
    }

    public CurrentLocation() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCurrentLocationDao() : null;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public double getLattitude() {
        return Lattitude;
    }

    public void setLattitude(double Lattitude) {
        this.Lattitude = Lattitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public Date getCapturedTime() {
        return CapturedTime;
    }

    public void setCapturedTime(Date CapturedTime) {
        this.CapturedTime = CapturedTime;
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
