/*
 * Lets the user pick one schedule for a tower from a list and returns it to the opener through a
 * Handler. The list starts with the first schedule ticked and pending. Row taps replace the
 * pending choice in tempUserScheduleObj, and only the OK button copies it into userScheduleObj and
 * dismisses. onDismiss then sends the chosen schedule as Gson JSON or, when nothing was confirmed,
 * clears the shared WorkerUIStatus flag.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.ui.adapters.UserScheduleAdapter;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.google.gson.Gson;

import java.util.List;

public class UserScheduleListDialog extends DialogFragment {
    @BindView(R.id.okFormBtn)
    Button okButton;
    List<UserSchedule> userScheduleList = null;
    String towerNo = null;
    Activity dialogContext;
    Handler handler;
    /**
     * Pending choice, updated by row taps and copied on OK.
     */
    UserSchedule tempUserScheduleObj;
    /**
     * Confirmed choice read by onDismiss; row taps leave it null.
     */
    UserSchedule userScheduleObj;
    ProgressDialog pDialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scheduleTowerNotextView)
    TextView scheduleTowerNotextView;
    UserScheduleAdapter userScheduleAdapter;

    public UserScheduleListDialog() {
    }

    /**
     * The list is kept by reference, so the isSelected flags set in setDataToRecyclerView are
     * written into the caller's schedule objects.
     */
    @SuppressLint("ValidFragment")
    public UserScheduleListDialog(Activity context, android.os.Handler responseHandler, List<UserSchedule> userScheduleList, String towerNo) {
        this.userScheduleList = userScheduleList;
        dialogContext = context;
        handler = responseHandler;
        this.towerNo = towerNo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_schedule_list_dialog, container, false);
        ButterKnife.bind(this, view);

        scheduleTowerNotextView.setText("Tower No. " + towerNo);
        setDataToRecyclerView();

        return view;
    }


    @OnClick(R.id.okFormBtn)
    public void onOkButtonClick() {
        // With an empty or null list no row was pending, so this stays null and onDismiss reports
        // no choice.
        userScheduleObj = tempUserScheduleObj;
        dismiss();
    }


    private void setDataToRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        if (userScheduleList != null && !userScheduleList.isEmpty()) {
            // The first row alone shows ticked and is the pending choice until another row is
            // tapped. The rows may keep a tick from an earlier opening.
            for (UserSchedule schedule : userScheduleList) {
                schedule.isSelected = false;
            }
            userScheduleList.get(0).isSelected = true;
            tempUserScheduleObj = userScheduleList.get(0);
        }


        userScheduleAdapter = new UserScheduleAdapter(getActivity(), userScheduleList, new UserScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Net effect: tempUserScheduleObj ends up pointing at the tapped list element, not
                // the new object, and userScheduleObj is reset so that a tap alone never confirms.
                userScheduleObj = userScheduleList.get(index);
                tempUserScheduleObj = new UserSchedule();
                tempUserScheduleObj = userScheduleObj;
                userScheduleObj = null;
            }
        });

        recyclerView.setAdapter(userScheduleAdapter);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);


        // Non-null only after OK.
        if (userScheduleObj != null) {
            String json = new Gson().toJson(userScheduleObj);
            Message messageObj = Message.obtain();
            messageObj.obj = json;
            // The opener's handler gets the schedule as a JSON string in obj.
            handler.sendMessage(messageObj);

        } else {
            // Any close other than OK, including cancelling the dialog, ends here.
            WorkerUIStatus.WorkerUIStatusFlag = false;
        }

    }

}
