/*
 * Holds one image record: ids linking it to a tower image and user schedules, its URL,
 * description, comment and a progress status, plus greenDAO session wiring. Once __setDaoSession
 * supplies a session, delete, update and refresh forward to the TowerImageDao looked up from it.
 * Before that, or after a null session, each of these three throws DaoException.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

/** Entity managed by TowerImageDao. */
public class TowerImage {

    public long Id;

    public long Tower_Image_Id;
    public long User_Schedule_Id;
    public long User_Schedule_Cache_Id;
    public String Image_Url;
    public int progressStatus;
    /**
     * Neither constructor sets this field, so it stays null until assigned directly.
     */
    public byte[] FileContent;
    public String Image_Description;
    public String comment;
    public boolean hasComment;
    /**
     * transient keeps the session and DAO out of Java serialization; a deserialized copy has both
     * null and stays detached until __setDaoSession runs again.
     */
    private transient DaoSession daoSession;
    private transient TowerImageDao myDao;

    public TowerImage(long Id, long Tower_Image_Id, long User_Schedule_Id,
            long User_Schedule_Cache_Id, String Image_Url, int progressStatus,
            String Image_Description, String comment, boolean hasComment) {
        this.Id = Id;
        this.Tower_Image_Id = Tower_Image_Id;
        this.User_Schedule_Id = User_Schedule_Id;
        this.User_Schedule_Cache_Id = User_Schedule_Cache_Id;
        this.Image_Url = Image_Url;
        this.progressStatus = progressStatus;
        this.Image_Description = Image_Description;
        this.comment = comment;
        this.hasComment = hasComment;
    }

    /**
     * Leaves numbers at 0, strings and FileContent null and flags false until setters or direct
     * field writes fill them.
     */
    public TowerImage() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, after which delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getTowerImageDao() : null;
    }

    public String getImage_Description() {
        return Image_Description;
    }

    public void setImage_Description(String image_Description) {
        Image_Description = image_Description;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getImage_Url() {
        return Image_Url;
    }

    public void setImage_Url(String image_Url) {
        Image_Url = image_Url;
    }

    public long getUser_Schedule_Cache_Id() {
        return User_Schedule_Cache_Id;
    }

    public void setUser_Schedule_Cache_Id(long user_Schedule_Cache_Id) {
        User_Schedule_Cache_Id = user_Schedule_Cache_Id;
    }

    public long getUser_Schedule_Id() {
        return User_Schedule_Id;
    }

    public void setUser_Schedule_Id(long user_Schedule_Id) {
        User_Schedule_Id = user_Schedule_Id;
    }

    public long getTower_Image_Id() {
        return Tower_Image_Id;
    }

    public void setTower_Image_Id(long tower_Image_Id) {
        Tower_Image_Id = tower_Image_Id;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public boolean getHasComment() {
        return hasComment;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Checking first makes a detached entity fail with a DaoException carrying a clear message
        // rather than a NullPointerException.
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
