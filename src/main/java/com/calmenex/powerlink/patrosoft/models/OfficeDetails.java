/*
 * Plain holder for an office's numeric id and name, exposed both as public fields and through
 * getters and setters that do no checks.
 */
package com.calmenex.powerlink.patrosoft.models;

public class OfficeDetails {

    public long Office_Id;
    public String Office_Name;

    public long getOffice_Id() {
        return Office_Id;
    }

    public void setOffice_Id(long office_Id) {
        Office_Id = office_Id;
    }

    public String getOffice_Name() {
        return Office_Name;
    }

    public void setOffice_Name(String office_Name) {
        Office_Name = office_Name;
    }
}
