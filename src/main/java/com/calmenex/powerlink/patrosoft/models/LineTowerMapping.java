package com.calmenex.powerlink.patrosoft.models;

import org.greenrobot.greendao.DaoException;

public class LineTowerMapping {

    public long Tower_Id;
    public long Line_Details_Id;
    public String Line_Name;

	    /** Used to resolve relations */
	    private transient DaoSession daoSession;

	    /** Used for active entity operations. */
	    private transient LineTowerMappingDao myDao;

	    /**
	     * Arguments follow column order (mapping id, line id, tower id), which differs from field
	     * order; LineTowerMappingDao.readEntity depends on this order.
	     */
	    public LineTowerMapping(long Line_Tower_Mapping_Id, long Line_Details_Id, long Tower_Id){
	        this.Line_Tower_Mapping_Id = Line_Tower_Mapping_Id;
	        this.Line_Details_Id = Line_Details_Id;
	        this.Tower_Id = Tower_Id;
	    }

	    /**
	     * Leaves all three ids at 0.
	     */
	    public LineTowerMapping(){}

	    /**
	     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
	     * Entity must attached to an entity context.
	     */
	    public void delete() {
	        // myDao is set only through __setDaoSession, that is, once a session DAO loads or
	        // inserts this entity. An instance made with new throws here until then.
	        if (myDao == null) {
	            throw new DaoException("Entity is detached from DAO context");
	        }
	        myDao.delete(this);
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

	    /** called by internal mechanisms, do not call yourself. */
	    public void __setDaoSession(DaoSession daoSession) {
	        this.daoSession = daoSession;
	        // A null session detaches the entity, after which delete, refresh and update throw.
	        myDao = daoSession != null ? daoSession.getLineTowerMappingDao() : null;
	    }

    public long getTower_Id() {
        return Tower_Id;
    }

    public void setTower_Id(long tower_Id) {
        Tower_Id = tower_Id;
    }

    public long getLine_Details_Id() {
        return Line_Details_Id;
    }

    public void setLine_Details_Id(long line_Details_Id) {
        Line_Details_Id = line_Details_Id;
    }

    public long getLine_Tower_Mapping_Id() {
        return Line_Tower_Mapping_Id;
    }

    public void setLine_Tower_Mapping_Id(long line_Tower_Mapping_Id) {
        Line_Tower_Mapping_Id = line_Tower_Mapping_Id;
    }

	    public long Line_Tower_Mapping_Id;
}
