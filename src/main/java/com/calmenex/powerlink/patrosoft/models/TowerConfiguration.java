/*
 * Holds one row of the TowerConfiguration table and can refresh, update or delete itself once
 * attached. Loading through TowerConfigurationDao calls __setDaoSession, which fetches the DAO
 * from the session. refresh, update and delete use that DAO and throw DaoException until it is
 * set.
 */
package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

public class TowerConfiguration {
    /**
     * These public fields can be read and written directly as well as through the getters and
     * setters below; this one is the _id key.
     */
    public long Tower_Configuration_Id;
    public long Question_Same_As_Id;
    public String Tower_Configuration;


    /**
     * transient keeps the DAO and session out of Java serialization, so a deserialized instance is
     * detached, and refresh, update and delete throw until the session is set again.
     */
    private transient TowerConfigurationDao myDao;
    private transient DaoSession daoSession;


    /**
     * Parameter order matches the column order that TowerConfigurationDao.readEntity supplies.
     */
    public TowerConfiguration(long Tower_Configuration_Id,
            long Question_Same_As_Id, String Tower_Configuration) {
        this.Tower_Configuration_Id = Tower_Configuration_Id;
        this.Question_Same_As_Id = Question_Same_As_Id;
        this.Tower_Configuration = Tower_Configuration;
    }

    /**
     * Leaves both ids at 0 and the text null.
     */
    public TowerConfiguration() {
    }


    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and refresh, update and delete
        // then throw.
        myDao = daoSession != null ? daoSession.getTowerConfigurationDao() : null;
    }
    public String getTower_Configuration() {
        return Tower_Configuration;
    }

    public void setTower_Configuration(String tower_Configuration) {
        Tower_Configuration = tower_Configuration;
    }

    public long getQuestion_Same_As_Id() {
        return Question_Same_As_Id;
    }

    public void setQuestion_Same_As_Id(long question_Same_As_Id) {
        Question_Same_As_Id = question_Same_As_Id;
    }

    public long getTower_Configuration_Id() {
        return Tower_Configuration_Id;
    }

    public void setTower_Configuration_Id(long tower_Configuration_Id) {
        Tower_Configuration_Id = tower_Configuration_Id;
    }
}
