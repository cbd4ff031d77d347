/*
 * Holds one row of the UserScheduleLogAudio table plus an in-memory byte array, and lets that row
 * delete, update or refresh itself once UserScheduleLogAudioDao has attached it. When the DAO
 * reads a cursor it builds instances through the five-argument constructor. It then calls
 * __setDaoSession, which sets the myDao that delete, update and refresh go through.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by UserScheduleLogAudioDao. */
public class UserScheduleLogAudio {

    public long Id;
    public long User_Schedule_Id;
    public long User_Schedule_Cache_Id;
    public String Audio_Url;
    public int progressStatus;
    /**
     * Has no column in the table, because the DAO neither binds nor reads it. It exists only in
     * memory and is null on every instance the DAO builds from a query.
     */
    public byte[] AudioContent;

    /**
     * Transient and null until __setDaoSession runs. myDao is derived from this session, and it is
     * what the three persistence calls use.
     */
    private transient DaoSession daoSession;
    private transient UserScheduleLogAudioDao myDao;

    /**
     * The DAO uses this constructor when reading a row. The argument order follows the column
     * order, and AudioContent is left null.
     */
    public UserScheduleLogAudio(long Id, long User_Schedule_Id, long User_Schedule_Cache_Id,
            String Audio_Url, int progressStatus) {
        this.Id = Id;
        this.User_Schedule_Id = User_Schedule_Id;
        this.User_Schedule_Cache_Id = User_Schedule_Cache_Id;
        this.Audio_Url = Audio_Url;
        this.progressStatus = progressStatus;
    }

    /**
     * Leaves every field at its default, so Id is 0 and Audio_Url is null until set.
     */
    public UserScheduleLogAudio() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao. A detached entity then throws DaoException in delete,
        // update and refresh rather than failing on a null reference.
        myDao = daoSession != null ? daoSession.getUserScheduleLogAudioDao() : null;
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

    public String getAudio_Url() {
        return Audio_Url;
    }

    public void setAudio_Url(String Audio_Url) {
        this.Audio_Url = Audio_Url;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public byte[] getAudioContent() {
        return AudioContent;
    }

    public void setAudioContent(byte[] AudioContent) {
        this.AudioContent = AudioContent;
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
