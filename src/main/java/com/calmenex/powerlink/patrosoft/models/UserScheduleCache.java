/*
 * Holds one cached schedule-and-inspection record as a greenDAO entity whose 47 persisted values
 * map one-to-one onto the columns of the UserScheduleCache table. UserScheduleCacheDao builds
 * instances through the all-argument constructor when it reads rows, and reads them back through
 * the getters when it writes. Callers can also fill fields directly or through setters after using
 * the empty constructor. Once the DAO attaches an instance, __setDaoSession stores that DAO so the
 * instance's delete, update and refresh act on the row keyed by Id. The two lists and two byte
 * arrays are never written or read by the DAO and exist only in memory.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/** Entity managed by UserScheduleCacheDao. */
public class UserScheduleCache {

    /**
     * Row key stored in column _id. The DAO binds it on every insert, so this value, not SQLite,
     * picks the row. Two new entities both left at the default 0 therefore collide on the primary
     * key when inserted with a plain insert. After an insert the DAO writes the returned row id
     * back here.
     */
    public long Id;
    public long User_Schedule_Id;
    public long Inspection_By;
    /**
     * String fields map to nullable TEXT columns, so null survives a save and reload. Primitive
     * fields such as the surrounding longs cannot hold null and default to 0.
     */
    public String Inspected_Emp_Code;
    public String Inspected_User_Name;
    public long Role_Type_Id_Inspected;
    public long Assigned_To;
    public long Role_Type_Id_Assigned;
    public String Assigned_Emp_Code;
    public String Assigned_User_Name;
    public int TimeDimensionSelected;
    public int Scheduled_Month;
    /**
     * Stored as the getTime millisecond count in a nullable INTEGER column. Null leaves the column
     * NULL and reads back as null; every Date field here behaves the same way.
     */
    public Date Schedule_Date;
    public long Cycle;
    public int Year;
    public long Tower_Id;
    public String Tower_No;
    public long Vulnerability_Levels_Id;
    public long Line_Details_Id;
    public long Office_Id;
    public long Group_Id;
    public long Region_Id;
    public String Office_Name;
    public String Line_Name;
    public long ReportStatus;
    public Date Created_Date;
    public long Created_By;
    public Date Updated_Date;
    public long Updated_By;
    public Date Inspection_Date;
    public int Inspection_Month;
    public long TimeSpentAtTower;
    /**
     * The DAO binds this as a double and reads it back with getFloat. Widening a float to double
     * is exact, so the value comes back unchanged after a round trip.
     */
    public float DistanceFromTower;
    public int Tower_Inspection_Type;
    /**
     * Booleans are stored as 1 or 0, and any nonzero stored value reads back as true.
     */
    public boolean IsCrossInspection;
    public boolean IsTowerNotActive;
    public String ReasonForTowerNotBeingActive;
    public double User_Latitude;
    public double User_Longitude;
    public String Audio_Url;
    public String User_Image_Url;
    public boolean IsFingerPrintFailed;
    public boolean IsOutOfSchedule;
    public int TowerStatusSubmitStatus;
    public Date StartTimeInspection;
    public Date EndTimeInspection;
    public boolean HasImage;
    /**
     * This list, the next list and the two byte arrays have no constructor parameter and no
     * column. Entities loaded by the DAO therefore start with them null, refresh leaves them as
     * they were, and their contents are never saved.
     */
    public List<TowerImage> TowerImageDetail;
    public List<QuestionAnswerDetails> QuestionAnswerDetail;
    /**
     * Only the string in Audio_Url has a column. Bytes held here are lost once this object is
     * discarded unless they are kept somewhere else.
     */
    public byte[] AudioContent;
    public byte[] UserImageContent;

    /**
     * Set only through __setDaoSession. Because it is transient, Java serialization skips both
     * references, so a deserialized copy is detached until attached again.
     */
    private transient DaoSession daoSession;
    /**
     * Null while the entity is detached. Delete, update and refresh check it first and throw
     * instead of touching the database.
     */
    private transient UserScheduleCacheDao myDao;

    /**
     * Parameter order matches column order 0 to 46, and readEntity relies on that when it passes
     * cursor values positionally. Adding or moving a persisted field means changing this
     * signature, the Properties ordinals, both bindValues methods, both readEntity methods and
     * createTable together. The lists, byte arrays and DAO link are left unset.
     */
    public UserScheduleCache(long Id, long User_Schedule_Id, long Inspection_By,
            String Inspected_Emp_Code, String Inspected_User_Name, long Role_Type_Id_Inspected,
            long Assigned_To, long Role_Type_Id_Assigned, String Assigned_Emp_Code,
            String Assigned_User_Name, int TimeDimensionSelected, int Scheduled_Month,
            Date Schedule_Date, long Cycle, int Year, long Tower_Id, String Tower_No,
            long Vulnerability_Levels_Id, long Line_Details_Id, long Office_Id, long Group_Id,
            long Region_Id, String Office_Name, String Line_Name, long ReportStatus,
            Date Created_Date, long Created_By, Date Updated_Date, long Updated_By,
            Date Inspection_Date, int Inspection_Month, long TimeSpentAtTower,
            float DistanceFromTower, int Tower_Inspection_Type, boolean IsCrossInspection,
            boolean IsTowerNotActive, String ReasonForTowerNotBeingActive, double User_Latitude,
            double User_Longitude, String Audio_Url, String User_Image_Url,
            boolean IsFingerPrintFailed, boolean IsOutOfSchedule, int TowerStatusSubmitStatus,
            Date StartTimeInspection, Date EndTimeInspection, boolean HasImage) {
        this.Id = Id;
        this.User_Schedule_Id = User_Schedule_Id;
        this.Inspection_By = Inspection_By;
        this.Inspected_Emp_Code = Inspected_Emp_Code;
        this.Inspected_User_Name = Inspected_User_Name;
        this.Role_Type_Id_Inspected = Role_Type_Id_Inspected;
        this.Assigned_To = Assigned_To;
        this.Role_Type_Id_Assigned = Role_Type_Id_Assigned;
        this.Assigned_Emp_Code = Assigned_Emp_Code;
        this.Assigned_User_Name = Assigned_User_Name;
        this.TimeDimensionSelected = TimeDimensionSelected;
        this.Scheduled_Month = Scheduled_Month;
        this.Schedule_Date = Schedule_Date;
        this.Cycle = Cycle;
        this.Year = Year;
        this.Tower_Id = Tower_Id;
        this.Tower_No = Tower_No;
        this.Vulnerability_Levels_Id = Vulnerability_Levels_Id;
        this.Line_Details_Id = Line_Details_Id;
        this.Office_Id = Office_Id;
        this.Group_Id = Group_Id;
        this.Region_Id = Region_Id;
        this.Office_Name = Office_Name;
        this.Line_Name = Line_Name;
        this.ReportStatus = ReportStatus;
        this.Created_Date = Created_Date;
        this.Created_By = Created_By;
        this.Updated_Date = Updated_Date;
        this.Updated_By = Updated_By;
        this.Inspection_Date = Inspection_Date;
        this.Inspection_Month = Inspection_Month;
        this.TimeSpentAtTower = TimeSpentAtTower;
        this.DistanceFromTower = DistanceFromTower;
        this.Tower_Inspection_Type = Tower_Inspection_Type;
        this.IsCrossInspection = IsCrossInspection;
        this.IsTowerNotActive = IsTowerNotActive;
        this.ReasonForTowerNotBeingActive = ReasonForTowerNotBeingActive;
        this.User_Latitude = User_Latitude;
        this.User_Longitude = User_Longitude;
        this.Audio_Url = Audio_Url;
        this.User_Image_Url = User_Image_Url;
        this.IsFingerPrintFailed = IsFingerPrintFailed;
        this.IsOutOfSchedule = IsOutOfSchedule;
        this.TowerStatusSubmitStatus = TowerStatusSubmitStatus;
        this.StartTimeInspection = StartTimeInspection;
        this.EndTimeInspection = EndTimeInspection;
        this.HasImage = HasImage;
    }

    /**
     * Leaves every number at 0, every boolean false and every reference null, Id included. Each
     * entity created this way needs a distinct Id before insertion to avoid a key clash.
     */
    public UserScheduleCache() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session yields a null myDao, which leaves the entity detached so the three
        // convenience methods throw DaoException. The DAO passes its own stored session here, and
        // that session is null when the DAO was built with the one-argument constructor.
        myDao = daoSession != null ? daoSession.getUserScheduleCacheDao() : null;
    }

    public long getId() {
        // Returns a primitive, so the DAO's getKey yields a key, possibly 0, for every non-null
        // entity.
        return Id;
    }

    /**
     * Changing Id on an attached entity makes later update, delete and refresh act on the row with
     * the new key, because the DAO takes the key from this field.
     */
    public void setId(long Id) {
        this.Id = Id;
    }

    public long getUser_Schedule_Id() {
        return User_Schedule_Id;
    }

    public void setUser_Schedule_Id(long User_Schedule_Id) {
        this.User_Schedule_Id = User_Schedule_Id;
    }

    public long getInspection_By() {
        return Inspection_By;
    }

    public void setInspection_By(long Inspection_By) {
        this.Inspection_By = Inspection_By;
    }

    public String getInspected_Emp_Code() {
        return Inspected_Emp_Code;
    }

    public void setInspected_Emp_Code(String Inspected_Emp_Code) {
        this.Inspected_Emp_Code = Inspected_Emp_Code;
    }

    public String getInspected_User_Name() {
        return Inspected_User_Name;
    }

    public void setInspected_User_Name(String Inspected_User_Name) {
        this.Inspected_User_Name = Inspected_User_Name;
    }

    public long getRole_Type_Id_Inspected() {
        return Role_Type_Id_Inspected;
    }

    public void setRole_Type_Id_Inspected(long Role_Type_Id_Inspected) {
        this.Role_Type_Id_Inspected = Role_Type_Id_Inspected;
    }

    public long getAssigned_To() {
        return Assigned_To;
    }

    public void setAssigned_To(long Assigned_To) {
        this.Assigned_To = Assigned_To;
    }

    public long getRole_Type_Id_Assigned() {
        return Role_Type_Id_Assigned;
    }

    public void setRole_Type_Id_Assigned(long Role_Type_Id_Assigned) {
        this.Role_Type_Id_Assigned = Role_Type_Id_Assigned;
    }

    public String getAssigned_Emp_Code() {
        return Assigned_Emp_Code;
    }

    public void setAssigned_Emp_Code(String Assigned_Emp_Code) {
        this.Assigned_Emp_Code = Assigned_Emp_Code;
    }

    public String getAssigned_User_Name() {
        return Assigned_User_Name;
    }

    public void setAssigned_User_Name(String Assigned_User_Name) {
        this.Assigned_User_Name = Assigned_User_Name;
    }

    public int getTimeDimensionSelected() {
        return TimeDimensionSelected;
    }

    public void setTimeDimensionSelected(int TimeDimensionSelected) {
        this.TimeDimensionSelected = TimeDimensionSelected;
    }

    public int getScheduled_Month() {
        return Scheduled_Month;
    }

    public void setScheduled_Month(int Scheduled_Month) {
        this.Scheduled_Month = Scheduled_Month;
    }

    public Date getSchedule_Date() {
        return Schedule_Date;
    }

    public void setSchedule_Date(Date Schedule_Date) {
        this.Schedule_Date = Schedule_Date;
    }

    public long getCycle() {
        return Cycle;
    }

    public void setCycle(long Cycle) {
        this.Cycle = Cycle;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int Year) {
        this.Year = Year;
    }

    public long getTower_Id() {
        return Tower_Id;
    }

    public void setTower_Id(long Tower_Id) {
        this.Tower_Id = Tower_Id;
    }

    public String getTower_No() {
        return Tower_No;
    }

    public void setTower_No(String Tower_No) {
        this.Tower_No = Tower_No;
    }

    public long getVulnerability_Levels_Id() {
        return Vulnerability_Levels_Id;
    }

    public void setVulnerability_Levels_Id(long Vulnerability_Levels_Id) {
        this.Vulnerability_Levels_Id = Vulnerability_Levels_Id;
    }

    public long getLine_Details_Id() {
        return Line_Details_Id;
    }

    public void setLine_Details_Id(long Line_Details_Id) {
        this.Line_Details_Id = Line_Details_Id;
    }

    public long getOffice_Id() {
        return Office_Id;
    }

    public void setOffice_Id(long Office_Id) {
        this.Office_Id = Office_Id;
    }

    public long getGroup_Id() {
        return Group_Id;
    }

    public void setGroup_Id(long Group_Id) {
        this.Group_Id = Group_Id;
    }

    public long getRegion_Id() {
        return Region_Id;
    }

    public void setRegion_Id(long Region_Id) {
        this.Region_Id = Region_Id;
    }

    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String Office_Name) {
        this.Office_Name = Office_Name;
    }

    public String getLine_Name() {
        return Line_Name;
    }

    public void setLine_Name(String Line_Name) {
        this.Line_Name = Line_Name;
    }

    public long getReportStatus() {
        return ReportStatus;
    }

    public void setReportStatus(long ReportStatus) {
        this.ReportStatus = ReportStatus;
    }

    public Date getCreated_Date() {
        return Created_Date;
    }

    public void setCreated_Date(Date Created_Date) {
        this.Created_Date = Created_Date;
    }

    public long getCreated_By() {
        return Created_By;
    }

    public void setCreated_By(long Created_By) {
        this.Created_By = Created_By;
    }

    public Date getUpdated_Date() {
        return Updated_Date;
    }

    public void setUpdated_Date(Date Updated_Date) {
        this.Updated_Date = Updated_Date;
    }

    public long getUpdated_By() {
        return Updated_By;
    }

    public void setUpdated_By(long Updated_By) {
        this.Updated_By = Updated_By;
    }

    public Date getInspection_Date() {
        return Inspection_Date;
    }

    public void setInspection_Date(Date Inspection_Date) {
        this.Inspection_Date = Inspection_Date;
    }

    public int getInspection_Month() {
        return Inspection_Month;
    }

    public void setInspection_Month(int Inspection_Month) {
        this.Inspection_Month = Inspection_Month;
    }

    public long getTimeSpentAtTower() {
        return TimeSpentAtTower;
    }

    public void setTimeSpentAtTower(long TimeSpentAtTower) {
        this.TimeSpentAtTower = TimeSpentAtTower;
    }

    public float getDistanceFromTower() {
        return DistanceFromTower;
    }

    public void setDistanceFromTower(float DistanceFromTower) {
        this.DistanceFromTower = DistanceFromTower;
    }

    public int getTower_Inspection_Type() {
        return Tower_Inspection_Type;
    }

    public void setTower_Inspection_Type(int Tower_Inspection_Type) {
        this.Tower_Inspection_Type = Tower_Inspection_Type;
    }

    public boolean getIsCrossInspection() {
        return IsCrossInspection;
    }

    public void setIsCrossInspection(boolean IsCrossInspection) {
        this.IsCrossInspection = IsCrossInspection;
    }

    public boolean getIsTowerNotActive() {
        return IsTowerNotActive;
    }

    public void setIsTowerNotActive(boolean IsTowerNotActive) {
        this.IsTowerNotActive = IsTowerNotActive;
    }

    public String getReasonForTowerNotBeingActive() {
        return ReasonForTowerNotBeingActive;
    }

    public void setReasonForTowerNotBeingActive(String ReasonForTowerNotBeingActive) {
        this.ReasonForTowerNotBeingActive = ReasonForTowerNotBeingActive;
    }

    public double getUser_Latitude() {
        return User_Latitude;
    }

    public void setUser_Latitude(double User_Latitude) {
        this.User_Latitude = User_Latitude;
    }

    public double getUser_Longitude() {
        return User_Longitude;
    }

    public void setUser_Longitude(double User_Longitude) {
        this.User_Longitude = User_Longitude;
    }

    public String getAudio_Url() {
        return Audio_Url;
    }

    public void setAudio_Url(String Audio_Url) {
        this.Audio_Url = Audio_Url;
    }

    public String getUser_Image_Url() {
        return User_Image_Url;
    }

    public void setUser_Image_Url(String User_Image_Url) {
        this.User_Image_Url = User_Image_Url;
    }

    public boolean getIsFingerPrintFailed() {
        return IsFingerPrintFailed;
    }

    public void setIsFingerPrintFailed(boolean IsFingerPrintFailed) {
        this.IsFingerPrintFailed = IsFingerPrintFailed;
    }

    public boolean getIsOutOfSchedule() {
        return IsOutOfSchedule;
    }

    public void setIsOutOfSchedule(boolean IsOutOfSchedule) {
        this.IsOutOfSchedule = IsOutOfSchedule;
    }

    public int getTowerStatusSubmitStatus() {
        return TowerStatusSubmitStatus;
    }

    public void setTowerStatusSubmitStatus(int TowerStatusSubmitStatus) {
        this.TowerStatusSubmitStatus = TowerStatusSubmitStatus;
    }

    public Date getStartTimeInspection() {
        return StartTimeInspection;
    }

    public void setStartTimeInspection(Date StartTimeInspection) {
        this.StartTimeInspection = StartTimeInspection;
    }

    public Date getEndTimeInspection() {
        return EndTimeInspection;
    }

    public void setEndTimeInspection(Date EndTimeInspection) {
        this.EndTimeInspection = EndTimeInspection;
    }

    public boolean getHasImage() {
        return HasImage;
    }

    public void setHasImage(boolean HasImage) {
        this.HasImage = HasImage;
    }

    /**
     * Returns the stored list reference itself, so edits through it change this object's state;
     * none of it reaches the database.
     */
    public List<TowerImage> getTowerImageDetail() {
        return TowerImageDetail;
    }

    public void setTowerImageDetail(List<TowerImage> TowerImageDetail) {
        this.TowerImageDetail = TowerImageDetail;
    }

    public List<QuestionAnswerDetails> getQuestionAnswerDetail() {
        return QuestionAnswerDetail;
    }

    public void setQuestionAnswerDetail(List<QuestionAnswerDetails> QuestionAnswerDetail) {
        this.QuestionAnswerDetail = QuestionAnswerDetail;
    }

    /**
     * Returns the array held in the field, not a copy. Like the lists, it is in-memory only.
     */
    public byte[] getAudioContent() {
        return AudioContent;
    }

    public void setAudioContent(byte[] AudioContent) {
        this.AudioContent = AudioContent;
    }

    public byte[] getUserImageContent() {
        return UserImageContent;
    }

    public void setUserImageContent(byte[] UserImageContent) {
        this.UserImageContent = UserImageContent;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails with DaoException when the entity was never attached or was attached with a null
        // session. Otherwise the row whose _id equals Id is removed.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Writes all 47 mapped values over the row whose _id equals Id. The lists and byte arrays
        // are not part of that write.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Reloads the mapped values from the row matching Id into this same object, through the
        // DAO's readEntity overload that fills an existing instance. The unmapped lists and arrays
        // keep their current contents.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
