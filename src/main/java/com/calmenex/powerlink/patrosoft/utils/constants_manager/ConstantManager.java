package com.calmenex.powerlink.patrosoft.utils.constants_manager;

/**
 * Status codes. PENDING and COMPLETED are the server's UserSchedule.ReportStatus codes; the other
 * three are the upload state of a stored report, image, selfie or voice note. 6 stands for
 * "not assigned" in TowerDetails.ReportStatus and is kept free.
 */
public class ConstantManager {
    public static final Integer PENDING = 1;
    public static final Integer COMPLETED = 2;
    public static final Integer SUBMITTEDBUTNOTSAVED = 4;
    public static final Integer INPROGRESSSAVEFROMSERVICE = 5;
    public static final Integer SUBMITTEDANDSAVED = 7;
}
