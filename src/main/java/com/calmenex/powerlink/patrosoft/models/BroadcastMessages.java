package com.calmenex.powerlink.patrosoft.models;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BroadcastMessages {
    @Id (autoincrement = false)
    public long broadcast_messages_ID;
    public long User_Id;
    public String message;
    public Date sent_time;

    @Generated(hash = 1569350621)
    public BroadcastMessages(long broadcast_messages_ID, long User_Id, String message, Date sent_time) {
        this.broadcast_messages_ID = broadcast_messages_ID;
        this.User_Id = User_Id;
        this.message = message;
        this.sent_time = sent_time;
    }

    @Generated(hash = 1457831182)
    public BroadcastMessages() {
    }

    public Date getSent_time() {
        return sent_time;
    }

    public void setSent_time(Date sent_time) {
        this.sent_time = sent_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(long user_Id) {
        User_Id = user_Id;
    }

    public long getBroadcast_messages_ID() {
        return broadcast_messages_ID;
    }

    public void setBroadcast_messages_ID(long broadcast_messages_ID) {
        this.broadcast_messages_ID = broadcast_messages_ID;
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 437640200)
    private transient BroadcastMessagesDao myDao;

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 337731521)
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBroadcastMessagesDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
