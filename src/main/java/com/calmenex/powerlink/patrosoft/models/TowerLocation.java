package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by TowerLocationDao. */
public class TowerLocation {

    public Long Id;
    public long Tower_Id;
    public double Tower_Latitude;
    public double Tower_Longitude;

    private transient DaoSession daoSession;
    private transient TowerLocationDao myDao;

    public TowerLocation(Long Id, long Tower_Id, double Tower_Latitude, double Tower_Longitude) {
        this.Id = Id;
        this.Tower_Id = Tower_Id;
        this.Tower_Latitude = Tower_Latitude;
        this.Tower_Longitude = Tower_Longitude;
    }

    public TowerLocation() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTowerLocationDao() : null;
    }

    public Long getId() {
        return Id;
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public long getTower_Id() {
        return Tower_Id;
    }

    public void setTower_Id(long Tower_Id) {
        this.Tower_Id = Tower_Id;
    }

    public double getTower_Latitude() {
        return Tower_Latitude;
    }

    public void setTower_Latitude(double Tower_Latitude) {
        this.Tower_Latitude = Tower_Latitude;
    }

    public double getTower_Longitude() {
        return Tower_Longitude;
    }

    public void setTower_Longitude(double Tower_Longitude) {
        this.Tower_Longitude = Tower_Longitude;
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
