/*
 * Holds one row of the UserScheduleLogSelfie table plus an in-memory image byte array, and lets
 * that row delete, update or refresh itself after UserScheduleLogSelfieDao attaches it. When the
 * DAO reads a row it builds an instance through the five-argument constructor. It then calls
 * __setDaoSession, which resolves the myDao that delete, update and refresh use.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by UserScheduleLogSelfieDao. */
public class UserScheduleLogSelfie {

    public long Id;
    public long User_Schedule_Id;
    public long User_Schedule_Cache_Id;
    public String User_Image_Url;
    public int progressStatus;
    /**
     * No table column exists for this field, because the DAO never binds or reads it. It is held
     * only in memory and is null on instances the DAO creates from a query.
     */
    public byte[] UserImageContent;

    /**
     * Transient and null until __setDaoSession runs. myDao is looked up from this session and
     * backs every persistence call.
     */
    private transient DaoSession daoSession;
    private transient UserScheduleLogSelfieDao myDao;

    /**
     * The DAO calls this when reading a row. Arguments follow the column order, and
     * UserImageContent is left null.
     */
    public UserScheduleLogSelfie(long Id, long User_Schedule_Id, long User_Schedule_Cache_Id,
            String User_Image_Url, int progressStatus) {
        this.Id = Id;
        this.User_Schedule_Id = User_Schedule_Id;
        this.User_Schedule_Cache_Id = User_Schedule_Cache_Id;
        this.User_Image_Url = User_Image_Url;
        this.progressStatus = progressStatus;
    }

    /**
     * Leaves every field at its default, so Id is 0 and User_Image_Url is null until set.
     */
    public UserScheduleLogSelfie() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao. delete, update and refresh then throw DaoException for
        // a detached entity instead of failing on a null reference.
        myDao = daoSession != null ? daoSession.getUserScheduleLogSelfieDao() : null;
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getUser_Schedule_Id() {
        return User_Schedule_Id;
    }

    public void setUser_Schedule_Id(long User_Schedule_Id) {
        this.User_Schedule_Id = User_Schedule_Id;
    }

    public long getUser_Schedule_Cache_Id() {
        return User_Schedule_Cache_Id;
    }

    public void setUser_Schedule_Cache_Id(long User_Schedule_Cache_Id) {
        this.User_Schedule_Cache_Id = User_Schedule_Cache_Id;
    }

    public String getUser_Image_Url() {
        return User_Image_Url;
    }

    public void setUser_Image_Url(String User_Image_Url) {
        this.User_Image_Url = User_Image_Url;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public byte[] getUserImageContent() {
        return UserImageContent;
    }

    public void setUserImageContent(byte[] UserImageContent) {
        this.UserImageContent = UserImageContent;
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
