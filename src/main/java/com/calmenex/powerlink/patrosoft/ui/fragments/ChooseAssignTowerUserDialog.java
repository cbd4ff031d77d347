/*
 * Adds no members of its own: the four-argument constructor hands the context, handler, schedule
 * list and tower number unchanged to UserScheduleListDialog.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.calmenex.powerlink.patrosoft.models.UserSchedule;

import java.util.List;

/**
 * "Assign Me": lists the tower's pending schedules, picked as in UserScheduleListDialog.
 */
public class ChooseAssignTowerUserDialog extends UserScheduleListDialog {

    public ChooseAssignTowerUserDialog() {
    }

    @SuppressLint("ValidFragment")
    public ChooseAssignTowerUserDialog(Activity context, Handler responseHandler, List<UserSchedule> userScheduleList, String towerNo) {
        super(context, responseHandler, userScheduleList, towerNo);
    }
}
