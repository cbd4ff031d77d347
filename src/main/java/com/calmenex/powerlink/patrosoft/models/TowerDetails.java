/*
 * Holds one tower record as a mutable set of public fields with matching getters and setters. An
 * instance that greenDAO has attached to a session can reload, write back or remove itself through
 * that session's TowerDetailsDao. __setDaoSession must run first: until it does, or after it is
 * given null, refresh, update and delete each throw DaoException. Values can be filled by the
 * 32-argument constructor, by the setters or by writing the public fields directly. All three
 * routes write the same fields, and no setter adds checks or side effects.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Every accessor below is a bare read or write of a public field, so callers may use either form;
 * when a field is renamed, the accessors have to be renamed with it.
 */
public class TowerDetails {

    /**
     * A primitive long, so it is never null; an instance built with the no-arg constructor starts
     * with 0 here.
     */
    public long Tower_Id;
    public String Tower_No;
    public long Tower_Serial_No;
    /**
     * Latitude and longitude are plain doubles with no range check anywhere in this class, so 0.0
     * is what an unset coordinate reads as.
     */
    public double Tower_Latitude;
    public double Tower_Longitude;
    public String Tower_Area;
    public long Tower_Configuration_Id;
    public long Terrain_Type_Id;
    public long No_Of_CKT;
    public String Tower_Address;
    public String Tower_Region;
    public long Longest_Line_Details_Id;
    public String Name_Of_Line;
    public long Office_Details_Id;
    public long Foundation_Type_Id;
    public long Earthing_Type_Id;
    public long Vulnerablity_Type_Id;
    public long Tower_Inspecting_Status;
    public long Vulnerability_Levels_Id;
    /**
     * Every boolean in the class defaults to false when the constructor that sets it is not used.
     */
    public boolean IsAcrossGroup;
    public long Group_Id;
    public long Region_Id;
    public long Maintenance_Office_Id;
    /**
     * Date fields keep the reference they are given, not a copy, so a caller that later mutates
     * its Date object changes this entity's value too.
     */
    public Date Created_Date;
    public long Created_By;
    public Date Updated_Date;
    public long Updated_By;
    public boolean Is_Location_Updated;
    public boolean Is_Location_Changed_Approved;
    public double Old_Tower_Latitude;
    public double Old_Tower_Longitude;
    /**
     * UpdateStatusOfTower is the last field the full constructor sets; the fields after it keep
     * Java defaults unless they are assigned directly.
     */
    public long UpdateStatusOfTower;
    public long ReportStatus;
    public Date Last_Patrolling_Date;
    public boolean IsAddedToMap;
    public int MarkerIndex;
    public int InspectionType;
    public boolean IsActive;
    /**
     * The field shares its name with the UserSchedule type; Java keeps type and field names apart,
     * so the next line still resolves UserSchedule as the type.
     */
    public List<com.calmenex.powerlink.patrosoft.models.UserSchedule> UserSchedule;
    public UserSchedule UserScheduleForLoggedInUser;
    public List<LineTowerMapping> LineTowerMapping;
/** Used to resolve relations */
private transient DaoSession daoSession;
/**
 * Always derived from daoSession in __setDaoSession, never set alone. Both are transient, so Java
 * serialization skips them; a deserialized copy has null here and must be re-attached before
 * refresh, update or delete.
 */
private transient TowerDetailsDao myDao;

/**
 * Arguments map to fields in declaration order from Tower_Id to UpdateStatusOfTower. Because many
 * neighbouring parameters share a type (long, double, boolean), a call that swaps two of them
 * still compiles. For example, new TowerDetails(...) leaves ReportStatus 0, MarkerIndex 0,
 * IsActive false and both lists null.
 */
public TowerDetails(long Tower_Id, String Tower_No, long Tower_Serial_No,
        double Tower_Latitude, double Tower_Longitude, String Tower_Area,
        long Tower_Configuration_Id, long Terrain_Type_Id, long No_Of_CKT, String Tower_Address,
        String Tower_Region, long Longest_Line_Details_Id, String Name_Of_Line,
        long Office_Details_Id, long Foundation_Type_Id, long Earthing_Type_Id,
        long Vulnerablity_Type_Id, long Tower_Inspecting_Status, long Vulnerability_Levels_Id,
        boolean IsAcrossGroup, long Group_Id, long Region_Id, long Maintenance_Office_Id,
        Date Created_Date, long Created_By, Date Updated_Date, long Updated_By,
        boolean Is_Location_Updated, boolean Is_Location_Changed_Approved,
        double Old_Tower_Latitude, double Old_Tower_Longitude, long UpdateStatusOfTower) {
    this.Tower_Id = Tower_Id;
    this.Tower_No = Tower_No;
    this.Tower_Serial_No = Tower_Serial_No;
    this.Tower_Latitude = Tower_Latitude;
    this.Tower_Longitude = Tower_Longitude;
    this.Tower_Area = Tower_Area;
    this.Tower_Configuration_Id = Tower_Configuration_Id;
    this.Terrain_Type_Id = Terrain_Type_Id;
    this.No_Of_CKT = No_Of_CKT;
    this.Tower_Address = Tower_Address;
    this.Tower_Region = Tower_Region;
    this.Longest_Line_Details_Id = Longest_Line_Details_Id;
    this.Name_Of_Line = Name_Of_Line;
    this.Office_Details_Id = Office_Details_Id;
    this.Foundation_Type_Id = Foundation_Type_Id;
    this.Earthing_Type_Id = Earthing_Type_Id;
    this.Vulnerablity_Type_Id = Vulnerablity_Type_Id;
    this.Tower_Inspecting_Status = Tower_Inspecting_Status;
    this.Vulnerability_Levels_Id = Vulnerability_Levels_Id;
    this.IsAcrossGroup = IsAcrossGroup;
    this.Group_Id = Group_Id;
    this.Region_Id = Region_Id;
    this.Maintenance_Office_Id = Maintenance_Office_Id;
    this.Created_Date = Created_Date;
    this.Created_By = Created_By;
    this.Updated_Date = Updated_Date;
    this.Updated_By = Updated_By;
    this.Is_Location_Updated = Is_Location_Updated;
    this.Is_Location_Changed_Approved = Is_Location_Changed_Approved;
    this.Old_Tower_Latitude = Old_Tower_Latitude;
    this.Old_Tower_Longitude = Old_Tower_Longitude;
    this.UpdateStatusOfTower = UpdateStatusOfTower;
}

/**
 * Leaves every field at its Java default: ids 0, strings, dates and lists null, coordinates 0.0,
 * flags false. It also leaves the entity detached, so refresh, update and delete throw until
 * __setDaoSession is called.
 */
public TowerDetails() {
}

/**
 * The only accessor for any field declared after UpdateStatusOfTower. ReportStatus,
 * Last_Patrolling_Date, the map fields, InspectionType and the lists are reached only through
 * their public fields.
 */
public void setIsActive(boolean isActive){
    this.IsActive = isActive;
}

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Checks myDao rather than daoSession. The two are assigned together, so they are null
        // together.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads field values from the database through the DAO, overwriting any unsaved changes
        // made by setters or direct field writes.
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
        // Changes made through setters or fields stay in memory only until this call writes them
        // through the DAO.
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Stores the session first, then takes this entity type's DAO from it. Passing null clears
        // both, which is what the null checks in refresh, update and delete detect.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTowerDetailsDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Same attachment check as refresh and update, with the same exception.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * The accessors from here down run in reverse field order, from UpdateStatusOfTower back to
     * Tower_Id.
     */
    public long getUpdateStatusOfTower() {
            return UpdateStatusOfTower;
        }

        public void setUpdateStatusOfTower(long UpdateStatusOfTower) {
            this.UpdateStatusOfTower = UpdateStatusOfTower;
        }

        public double getOld_Tower_Longitude() {
            return Old_Tower_Longitude;
        }

        public void setOld_Tower_Longitude(double Old_Tower_Longitude) {
            this.Old_Tower_Longitude = Old_Tower_Longitude;
        }

        public double getOld_Tower_Latitude() {
            return Old_Tower_Latitude;
        }

        public void setOld_Tower_Latitude(double Old_Tower_Latitude) {
            this.Old_Tower_Latitude = Old_Tower_Latitude;
        }

        public boolean getIs_Location_Changed_Approved() {
            return Is_Location_Changed_Approved;
        }

        public void setIs_Location_Changed_Approved(boolean Is_Location_Changed_Approved) {
            this.Is_Location_Changed_Approved = Is_Location_Changed_Approved;
        }

        public boolean getIs_Location_Updated() {
            return Is_Location_Updated;
        }

        public void setIs_Location_Updated(boolean Is_Location_Updated) {
            this.Is_Location_Updated = Is_Location_Updated;
        }

        public long getUpdated_By() {
            return Updated_By;
        }

        public void setUpdated_By(long Updated_By) {
            this.Updated_By = Updated_By;
        }

        /**
         * Returns the stored Date reference itself, so changing the returned object changes this
         * entity.
         */
        public Date getUpdated_Date() {
            return Updated_Date;
        }

        public void setUpdated_Date(Date Updated_Date) {
            this.Updated_Date = Updated_Date;
        }

        public long getCreated_By() {
            return Created_By;
        }

        public void setCreated_By(long Created_By) {
            this.Created_By = Created_By;
        }

        /**
         * Like getUpdated_Date, returns the stored reference; it is null for an instance built
         * with the no-arg constructor and never set.
         */
        public Date getCreated_Date() {
            return Created_Date;
        }

        public void setCreated_Date(Date Created_Date) {
            this.Created_Date = Created_Date;
        }

        public long getMaintenance_Office_Id() {
            return Maintenance_Office_Id;
        }

        public void setMaintenance_Office_Id(long Maintenance_Office_Id) {
            this.Maintenance_Office_Id = Maintenance_Office_Id;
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

        /**
         * Boolean getters here use the get prefix rather than is, matching the field names
         * exactly.
         */
        public boolean getIsAcrossGroup() {
            return IsAcrossGroup;
        }

        public void setIsAcrossGroup(boolean IsAcrossGroup) {
            this.IsAcrossGroup = IsAcrossGroup;
        }

        public long getVulnerability_Levels_Id() {
            return Vulnerability_Levels_Id;
        }

        public void setVulnerability_Levels_Id(long Vulnerability_Levels_Id) {
            this.Vulnerability_Levels_Id = Vulnerability_Levels_Id;
        }

        public long getTower_Inspecting_Status() {
            return Tower_Inspecting_Status;
        }

        public void setTower_Inspecting_Status(long Tower_Inspecting_Status) {
            this.Tower_Inspecting_Status = Tower_Inspecting_Status;
        }

        public long getVulnerablity_Type_Id() {
            return Vulnerablity_Type_Id;
        }

        public void setVulnerablity_Type_Id(long Vulnerablity_Type_Id) {
            this.Vulnerablity_Type_Id = Vulnerablity_Type_Id;
        }

        public long getEarthing_Type_Id() {
            return Earthing_Type_Id;
        }

        public void setEarthing_Type_Id(long Earthing_Type_Id) {
            this.Earthing_Type_Id = Earthing_Type_Id;
        }

        public long getFoundation_Type_Id() {
            return Foundation_Type_Id;
        }

        public void setFoundation_Type_Id(long Foundation_Type_Id) {
            this.Foundation_Type_Id = Foundation_Type_Id;
        }

        public long getOffice_Details_Id() {
            return Office_Details_Id;
        }

        public void setOffice_Details_Id(long Office_Details_Id) {
            this.Office_Details_Id = Office_Details_Id;
        }

        /**
         * Returns null when the name was never set; no empty-string default is applied.
         */
        public String getName_Of_Line() {
            return Name_Of_Line;
        }

        public void setName_Of_Line(String Name_Of_Line) {
            this.Name_Of_Line = Name_Of_Line;
        }

        public long getLongest_Line_Details_Id() {
            return Longest_Line_Details_Id;
        }

        public void setLongest_Line_Details_Id(long Longest_Line_Details_Id) {
            this.Longest_Line_Details_Id = Longest_Line_Details_Id;
        }

        public String getTower_Region() {
            return Tower_Region;
        }

        public void setTower_Region(String Tower_Region) {
            this.Tower_Region = Tower_Region;
        }

        public String getTower_Address() {
            return Tower_Address;
        }

        public void setTower_Address(String Tower_Address) {
            this.Tower_Address = Tower_Address;
        }

        public long getNo_Of_CKT() {
            return No_Of_CKT;
        }

        public void setNo_Of_CKT(long No_Of_CKT) {
            this.No_Of_CKT = No_Of_CKT;
        }

        public long getTerrain_Type_Id() {
            return Terrain_Type_Id;
        }

        public void setTerrain_Type_Id(long Terrain_Type_Id) {
            this.Terrain_Type_Id = Terrain_Type_Id;
        }

        public long getTower_Configuration_Id() {
            return Tower_Configuration_Id;
        }

        public void setTower_Configuration_Id(long Tower_Configuration_Id) {
            this.Tower_Configuration_Id = Tower_Configuration_Id;
        }

        public String getTower_Area() {
            return Tower_Area;
        }

        public void setTower_Area(String Tower_Area) {
            this.Tower_Area = Tower_Area;
        }

        /**
         * Reads 0.0 for an instance whose coordinates were never set, which cannot be told apart
         * from a real zero coordinate.
         */
        public double getTower_Longitude() {
            return Tower_Longitude;
        }

        public void setTower_Longitude(double Tower_Longitude) {
            this.Tower_Longitude = Tower_Longitude;
        }

        public double getTower_Latitude() {
            return Tower_Latitude;
        }

        public void setTower_Latitude(double Tower_Latitude) {
            this.Tower_Latitude = Tower_Latitude;
        }

        public long getTower_Serial_No() {
            return Tower_Serial_No;
        }

        public void setTower_Serial_No(long Tower_Serial_No) {
            this.Tower_Serial_No = Tower_Serial_No;
        }

        /**
         * Tower_No is a String, separate from the numeric Tower_Id and Tower_Serial_No, and it may
         * be null.
         */
        public String getTower_No() {
            return Tower_No;
        }

        public void setTower_No(String Tower_No) {
            this.Tower_No = Tower_No;
        }

        public long getTower_Id() {
            return Tower_Id;
        }

        /**
         * Only changes the in-memory value; it reaches the database once update is called on an
         * attached instance.
         */
        public void setTower_Id(long Tower_Id) {
            this.Tower_Id = Tower_Id;
        }
}
