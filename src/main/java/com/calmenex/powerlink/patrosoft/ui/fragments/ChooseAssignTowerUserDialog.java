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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.UserSchedule;
import com.calmenex.powerlink.patrosoft.ui.adapters.UserScheduleAdapter;
import com.calmenex.powerlink.patrosoft.utils.constants_manager.WorkerUIStatus;
import com.google.gson.Gson;

import java.util.List;

/**
 * "Assign Me": lists the tower's pending schedules. The row tapped before OK goes to the handler
 * as Gson JSON of the UserSchedule in Message.obj; without one nothing is sent and the
 * WorkerUIStatus flag is cleared.
 */
public class ChooseAssignTowerUserDialog extends DialogFragment {

    Activity dialogContext;
    Handler handler;
    List<UserSchedule> userScheduleList;
    String towerNo;
    UserSchedule chosenUserSchedule;
    UserSchedule userScheduleObj;

    public ChooseAssignTowerUserDialog() {
    }

    @SuppressLint("ValidFragment")
    public ChooseAssignTowerUserDialog(Activity context, Handler responseHandler, List<UserSchedule> userScheduleList, String towerNo) {
        dialogContext = context;
        handler = responseHandler;
        this.userScheduleList = userScheduleList;
        this.towerNo = towerNo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_schedule_list_dialog, container, false);
        ((TextView) view.findViewById(R.id.scheduleTowerNotextView)).setText("Tower No. " + towerNo);

        // The schedules may be the same instances another picker marked, so no row starts ticked.
        for (UserSchedule schedule : userScheduleList) {
            schedule.isSelected = false;
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(new UserScheduleAdapter(getActivity(), userScheduleList, new UserScheduleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                chosenUserSchedule = userScheduleList.get(index);
            }
        }));
        view.findViewById(R.id.okFormBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userScheduleObj = chosenUserSchedule;
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (userScheduleObj != null) {
            Message messageObj = Message.obtain();
            messageObj.obj = new Gson().toJson(userScheduleObj);
            handler.sendMessage(messageObj);
        } else {
            WorkerUIStatus.WorkerUIStatusFlag = false;
        }
    }
}
