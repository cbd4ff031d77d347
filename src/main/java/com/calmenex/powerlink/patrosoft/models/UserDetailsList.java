/*
 * Holds one user record as plain public fields with matching getters and setters. Its delete,
 * update and refresh methods forward to the DAO taken from the session given to __setDaoSession.
 * Those three methods throw DaoException until a non-null session has been set, and again after a
 * null one. The User_Rgn_Grp_Ofc_Mapping list is not passed through either constructor and stays
 * null until its setter is called or the field is assigned.
 */
package com.calmenex.powerlink.patrosoft.models;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/** Entity managed by UserDetailsListDao. */
public class UserDetailsList {

    public long User_Id;
    public String Emp_Code;
    public String User_Name;
    public String User_Email_Id;
    public String Password;
    public long Role_Id;
    public String Role_Name;
    public String Office_Name;
    public String Office_Group_Name;
    public boolean isAddedToMobile;
    /**
     * Has no column in UserDetailsListDao, so it is neither saved nor loaded with the rest of the
     * record.
     */
    public List<User_Rgn_Grp_Ofc_Mapping> User_Rgn_Grp_Ofc_Mapping;

    /**
     * Stored next to myDao; transient, so Java serialization of this object skips it.
     */
    private transient DaoSession daoSession;
    /**
     * Resolved from the session in __setDaoSession and null while detached; delete, update and
     * refresh all check it before use.
     */
    private transient UserDetailsListDao myDao;

    /**
     * Fills every field except the mapping list, in the argument order that
     * UserDetailsListDao.readEntity uses.
     */
    public UserDetailsList(long User_Id, String Emp_Code, String User_Name, String User_Email_Id,
            String Password, long Role_Id, String Role_Name, String Office_Name,
            String Office_Group_Name, boolean isAddedToMobile) {
        this.User_Id = User_Id;
        this.Emp_Code = Emp_Code;
        this.User_Name = User_Name;
        this.User_Email_Id = User_Email_Id;
        this.Password = Password;
        this.Role_Id = Role_Id;
        this.Role_Name = Role_Name;
        this.Office_Name = Office_Name;
        this.Office_Group_Name = Office_Group_Name;
        this.isAddedToMobile = isAddedToMobile;
    }

    /**
     * Leaves the longs at 0, isAddedToMobile false and every reference, including the mapping
     * list, null.
     */
    public UserDetailsList() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity.
        myDao = daoSession != null ? daoSession.getUserDetailsListDao() : null;
    }

    public long getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(long User_Id) {
        this.User_Id = User_Id;
    }

    public String getEmp_Code() {
        return Emp_Code;
    }

    public void setEmp_Code(String Emp_Code) {
        this.Emp_Code = Emp_Code;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUser_Email_Id() {
        return User_Email_Id;
    }

    public void setUser_Email_Id(String User_Email_Id) {
        this.User_Email_Id = User_Email_Id;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public long getRole_Id() {
        return Role_Id;
    }

    public void setRole_Id(long Role_Id) {
        this.Role_Id = Role_Id;
    }

    public String getRole_Name() {
        return Role_Name;
    }

    public void setRole_Name(String Role_Name) {
        this.Role_Name = Role_Name;
    }

    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String Office_Name) {
        this.Office_Name = Office_Name;
    }

    public String getOffice_Group_Name() {
        return Office_Group_Name;
    }

    public void setOffice_Group_Name(String Office_Group_Name) {
        this.Office_Group_Name = Office_Group_Name;
    }

    public boolean getIsAddedToMobile() {
        return isAddedToMobile;
    }

    public void setIsAddedToMobile(boolean isAddedToMobile) {
        this.isAddedToMobile = isAddedToMobile;
    }

    public List<User_Rgn_Grp_Ofc_Mapping> getUser_Rgn_Grp_Ofc_Mapping() {
        // Returns the list held by the field itself, so changes made through it change this
        // object.
        return User_Rgn_Grp_Ofc_Mapping;
    }

    public void setUser_Rgn_Grp_Ofc_Mapping(List<User_Rgn_Grp_Ofc_Mapping> User_Rgn_Grp_Ofc_Mapping) {
        this.User_Rgn_Grp_Ofc_Mapping = User_Rgn_Grp_Ofc_Mapping;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails fast when no session has been attached rather than calling through a null DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Forwards to AbstractDao.delete.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Forwards to AbstractDao.update.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // Forwards to AbstractDao.refresh, which reloads this object's fields from its row.
        myDao.refresh(this);
    }

}
