/*
 * Holds one row that links a user id to a region, group and office id. User_Rgn_Grp_Ofc_MappingDao
 * builds instances from cursor rows and attaches them by calling __setDaoSession. After that,
 * delete, update and refresh pass the entity to that DAO. Until then, or after a null session,
 * each of the three throws DaoException.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by User_Rgn_Grp_Ofc_MappingDao. */
public class User_Rgn_Grp_Ofc_Mapping {

    /**
     * Primary key, stored in column _id; being a primitive it is never null and defaults to 0.
     */
    public long User_Rgn_Grp_Ofc_Mapping_Id;
    public long User_Id;
    public long Region_Id;
    public long Group_Id;
    public long Office_Id;

    /**
     * Both transient fields stay null until __setDaoSession runs.
     */
    private transient DaoSession daoSession;
    private transient User_Rgn_Grp_Ofc_MappingDao myDao;

    /**
     * Argument order matches the cursor columns 0 to 4 that readEntity passes in.
     */
    public User_Rgn_Grp_Ofc_Mapping(long User_Rgn_Grp_Ofc_Mapping_Id, long User_Id, long Region_Id,
            long Group_Id, long Office_Id) {
        this.User_Rgn_Grp_Ofc_Mapping_Id = User_Rgn_Grp_Ofc_Mapping_Id;
        this.User_Id = User_Id;
        this.Region_Id = Region_Id;
        this.Group_Id = Group_Id;
        this.Office_Id = Office_Id;
    }

    /**
     * Leaves every id at 0 and the entity detached.
     */
    public User_Rgn_Grp_Ofc_Mapping() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, so a later delete, update or refresh throws instead of
        // using a stale DAO.
        myDao = daoSession != null ? daoSession.getUser_Rgn_Grp_Ofc_MappingDao() : null;
    }

    public long getUser_Rgn_Grp_Ofc_Mapping_Id() {
        return User_Rgn_Grp_Ofc_Mapping_Id;
    }

    public void setUser_Rgn_Grp_Ofc_Mapping_Id(long User_Rgn_Grp_Ofc_Mapping_Id) {
        this.User_Rgn_Grp_Ofc_Mapping_Id = User_Rgn_Grp_Ofc_Mapping_Id;
    }

    public long getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(long User_Id) {
        this.User_Id = User_Id;
    }

    public long getRegion_Id() {
        return Region_Id;
    }

    public void setRegion_Id(long Region_Id) {
        this.Region_Id = Region_Id;
    }

    public long getGroup_Id() {
        return Group_Id;
    }

    public void setGroup_Id(long Group_Id) {
        this.Group_Id = Group_Id;
    }

    public long getOffice_Id() {
        return Office_Id;
    }

    public void setOffice_Id(long Office_Id) {
        this.Office_Id = Office_Id;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The check is on myDao alone, so an entity built with new and never loaded or attached
        // fails here.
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
