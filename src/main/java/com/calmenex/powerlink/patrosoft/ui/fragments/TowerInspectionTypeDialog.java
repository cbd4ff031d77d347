/*
 * Shows the four inspection choices for one tower and reports the pick when the dialog closes.
 * Each button stores its type code and dismisses the dialog. onDismiss then posts that code to the
 * handler. The constructor with arguments must be used, because onCreateView reads towerObj and
 * onDismiss uses the handler.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.TowerDetails;

/**
 * Asks for the inspection type of a tower: 1 Patrolling, 2 Maintainance, 3 Tower Climbing,
 * 4 Emergency Patrolling. On dismiss the type goes to the handler as a String in Message.obj;
 * "0" means the dialog closed without a choice.
 */
public class TowerInspectionTypeDialog extends DialogFragment {

    Activity dialogContext;
    /**
     * Receives one Message per dismissal, whether a button, the back key or an outside touch
     * closed the dialog.
     */
    Handler handler;
    TowerDetails towerObj;
    /**
     * Written by a button before dismiss() and read in onDismiss; it stays 0 if nothing was
     * tapped.
     */
    int inspectionType = 0;

    public TowerInspectionTypeDialog() {
    }

    /**
     * When the system re-creates a fragment it calls the empty constructor, so these three fields
     * are set only when this constructor is used.
     */
    @SuppressLint("ValidFragment")
    public TowerInspectionTypeDialog(Activity context, Handler responseHandler, TowerDetails towerObj) {
        dialogContext = context;
        handler = responseHandler;
        this.towerObj = towerObj;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tower_inspection_type_dialog, container, false);
        ((TextView) view.findViewById(R.id.inspectionTowerNoTxtView)).setText("Tower No. " + towerObj.Tower_No);
        // The array order fixes the codes: index 0 (patrollingBtn) gives type 1, and index 3
        // (emergencyPatrollingBtn) gives type 4.
        int[] buttonIds = {R.id.patrollingBtn, R.id.maintainanceBtn, R.id.towerClimbingBtn, R.id.emergencyPatrollingBtn};
        for (int i = 0; i < buttonIds.length; i++) {
            // Copied into a final local so that each anonymous listener captures its own value;
            // the loop variable i can't be captured.
            final int type = i + 1;
            view.findViewById(buttonIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type must be set before dismiss(), because dismissing triggers
                    // onDismiss, which sends whatever inspectionType holds.
                    inspectionType = type;
                    dismiss();
                }
            });
        }
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Message.obtain takes a message from the shared pool. Only obj is set, so the receiver
        // should read the code from obj rather than from what.
        Message messageObj = Message.obtain();
        messageObj.obj = String.valueOf(inspectionType);
        handler.sendMessage(messageObj);
    }
}
