/*
 * Holds one signed-in user's record as public fields with matching getters and setters, persisted
 * through LoggedInUserListDao. The DAO builds instances with the 17-argument constructor when
 * reading rows and calls __setDaoSession when it attaches them; after that, delete, update and
 * refresh forward to that DAO. Only the first 17 fields map to table columns. The mapping list,
 * the two image strings, fingerPrintStatus and isSelected live only in memory and start as null or
 * false on every instance the DAO creates.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/** Entity managed by LoggedInUserListDao. */
public class LoggedInUserList {

    /**
     * Primary key, stored in the _id column. The default 0 is a real key value, so a row inserted
     * without setting it is stored under 0.
     */
    public long User_Id;
    public String Emp_Code;
    public String User_Email_Id;
    public String User_Name;
    public boolean Is_SuperAdmin;
    /**
     * Persisted as milliseconds since the epoch; null is stored as SQL NULL and read back as null.
     */
    public Date LoggedIn_Time;
    public long Role_Id;
    public String Office_Name;
    public long Report_To;
    public boolean IsActive;
    public String Password;
    public String Mobile_No;
    public String Role_Name;
    public String Office_Group_Name;
    public String access_token;
    public String token_type;
    /**
     * Kept as the text it was given; nothing here parses it into a number or time.
     */
    public String expires_in;
    /**
     * Not a table column: the DAO neither writes nor reads it, so it survives refresh on the same
     * instance and is null on instances the DAO creates.
     */
    public List<User_Rgn_Grp_Ofc_Mapping> User_Rgn_Grp_Ofc_Mapping;
    /**
     * Memory only, like the fields below it; the DAO ignores it.
     */
    public String userImageUrl;
    public String userImageUri;
    public boolean fingerPrintStatus;
    public boolean isSelected;

    /**
     * Marked transient so Java serialization skips the session link; a deserialized copy stays
     * detached until a DAO attaches it again.
     */
    private transient DaoSession daoSession;
    private transient LoggedInUserListDao myDao;

    /**
     * Argument order follows the column order the DAO reads in; the five memory-only fields are
     * left at their defaults.
     */
    public LoggedInUserList(long User_Id, String Emp_Code, String User_Email_Id, String User_Name,
            boolean Is_SuperAdmin, Date LoggedIn_Time, long Role_Id, String Office_Name,
            long Report_To, boolean IsActive, String Password, String Mobile_No, String Role_Name,
            String Office_Group_Name, String access_token, String token_type, String expires_in) {
        this.User_Id = User_Id;
        this.Emp_Code = Emp_Code;
        this.User_Email_Id = User_Email_Id;
        this.User_Name = User_Name;
        this.Is_SuperAdmin = Is_SuperAdmin;
        this.LoggedIn_Time = LoggedIn_Time;
        this.Role_Id = Role_Id;
        this.Office_Name = Office_Name;
        this.Report_To = Report_To;
        this.IsActive = IsActive;
        this.Password = Password;
        this.Mobile_No = Mobile_No;
        this.Role_Name = Role_Name;
        this.Office_Group_Name = Office_Group_Name;
        this.access_token = access_token;
        this.token_type = token_type;
        this.expires_in = expires_in;
    }

    public LoggedInUserList() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, which makes later delete, update and refresh calls
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getLoggedInUserListDao() : null;
    }

    public long getUser_Id() {
        return User_Id;
    }

    /**
     * Changing the key of an attached instance changes which row update and delete address, since
     * the DAO finds rows by this value.
     */
    public void setUser_Id(long User_Id) {
        this.User_Id = User_Id;
    }

    public String getEmp_Code() {
        return Emp_Code;
    }

    public void setEmp_Code(String Emp_Code) {
        this.Emp_Code = Emp_Code;
    }

    public String getUser_Email_Id() {
        return User_Email_Id;
    }

    public void setUser_Email_Id(String User_Email_Id) {
        this.User_Email_Id = User_Email_Id;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public boolean getIs_SuperAdmin() {
        return Is_SuperAdmin;
    }

    public void setIs_SuperAdmin(boolean Is_SuperAdmin) {
        this.Is_SuperAdmin = Is_SuperAdmin;
    }

    public Date getLoggedIn_Time() {
        return LoggedIn_Time;
    }

    public void setLoggedIn_Time(Date LoggedIn_Time) {
        this.LoggedIn_Time = LoggedIn_Time;
    }

    public long getRole_Id() {
        return Role_Id;
    }

    public void setRole_Id(long Role_Id) {
        this.Role_Id = Role_Id;
    }

    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String Office_Name) {
        this.Office_Name = Office_Name;
    }

    public long getReport_To() {
        return Report_To;
    }

    public void setReport_To(long Report_To) {
        this.Report_To = Report_To;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getMobile_No() {
        return Mobile_No;
    }

    public void setMobile_No(String Mobile_No) {
        this.Mobile_No = Mobile_No;
    }

    public String getRole_Name() {
        return Role_Name;
    }

    public void setRole_Name(String Role_Name) {
        this.Role_Name = Role_Name;
    }

    public String getOffice_Group_Name() {
        return Office_Group_Name;
    }

    public void setOffice_Group_Name(String Office_Group_Name) {
        this.Office_Group_Name = Office_Group_Name;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public List<User_Rgn_Grp_Ofc_Mapping> getUser_Rgn_Grp_Ofc_Mapping() {
        return User_Rgn_Grp_Ofc_Mapping;
    }

    public void setUser_Rgn_Grp_Ofc_Mapping(List<User_Rgn_Grp_Ofc_Mapping> User_Rgn_Grp_Ofc_Mapping) {
        this.User_Rgn_Grp_Ofc_Mapping = User_Rgn_Grp_Ofc_Mapping;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public String getUserImageUri() {
        return userImageUri;
    }

    public void setUserImageUri(String userImageUri) {
        this.userImageUri = userImageUri;
    }

    public boolean getFingerPrintStatus() {
        return fingerPrintStatus;
    }

    public void setFingerPrintStatus(boolean fingerPrintStatus) {
        this.fingerPrintStatus = fingerPrintStatus;
    }

    /**
     * Memory-only flag that nothing in the DAO writes, so it is false on each freshly loaded
     * instance.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao is set only through __setDaoSession, so an instance made with new and never
        // attached by the DAO fails here.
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
        // Writes every mapped field back to the row whose _id equals User_Id.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Reloads the mapped fields from the row, overwriting unsaved changes to them.
        myDao.refresh(this);
    }

}
