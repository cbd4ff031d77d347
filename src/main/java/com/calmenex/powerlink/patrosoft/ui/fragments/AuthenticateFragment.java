package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.UserScheduleCache;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a selfie of every account ticked in AddUserListForTowerFragment. Proceed, once each has
 * one, puts the inspector's selfie on the current schedule (setUserScheduleCaacheObj), builds one
 * UserScheduleCache per co-inspector with that account as inspector and its own selfie
 * (setUserScheduleCacheForOtherUser) and opens the form under "StatusFormFragment".
 */
public class AuthenticateFragment extends Fragment {

    private static final int TAKESELFIE = 3;
    private static final int CAMERA_PERMISSION_CODE = 2;
    LinearLayout authenticateUserLayout;
    List<LoggedInUserList> selectedUserList = new ArrayList<>();
    /**
     * Index in selectedUserList of the account whose selfie the camera is taking.
     */
    int selfieUserPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_authenticate, container, false);
        setHasOptionsMenu(true);
        authenticateUserLayout = v.findViewById(R.id.authenticateUserLayout);
        MainActivity activity = (MainActivity) getActivity();
        if (activity.getLoginUserList() != null) {
            for (LoggedInUserList user : activity.getLoginUserList()) {
                if (user.isSelected)
                    selectedUserList.add(user);
            }
        }
        for (int i = 0; i < selectedUserList.size(); i++) {
            final int position = i;
            View row = inflater.inflate(R.layout.authenticate_user_row, authenticateUserLayout, false);
            ((TextView) row.findViewById(R.id.authUserNameTxtView)).setText(selectedUserList.get(i).Emp_Code + " - " + selectedUserList.get(i).User_Name);
            row.findViewById(R.id.takeSelfieBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeSelfie(position);
                }
            });
            authenticateUserLayout.addView(row);
            showSelfie(i);
        }
        v.findViewById(R.id.authenticateProceedBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceedToForm();
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Up goes through MainActivity's handler for "AuthenticateFragment".
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        ((MainActivity) getActivity()).toolbar.setTag("back");
        ((MainActivity) getActivity()).diasblenavDrawer();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void takeSelfie(int position) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // After the grant the user taps again.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return;
        }
        selfieUserPosition = position;
        // Without EXTRA_OUTPUT the camera returns a small bitmap in the "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        try {
            startActivityForResult(intent, TAKESELFIE);
        } catch (ActivityNotFoundException e) {
            ((MainActivity) getActivity()).showSnackBar("No camera app found.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TAKESELFIE || resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null
                || selfieUserPosition < 0)
            return;
        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
        File folder = ((MainActivity) getActivity()).towerBusiness.CreateDirectoryForSendPictures(1);
        if (bitmap == null || folder == null) {
            ((MainActivity) getActivity()).showSnackBar("Selfie not saved, please take it again.");
            return;
        }
        LoggedInUserList user = selectedUserList.get(selfieUserPosition);
        File file = new File(folder, "selfie-" + user.User_Id + "-" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            out.close();
            // compress reports a failed write by its result, not by throwing.
            if (!written)
                throw new IOException("Selfie not written: " + file);
            user.userImageUrl = file.getPath();
        } catch (Exception e) {
            ((MainActivity) getActivity()).showSnackBar("Selfie not saved, please take it again.");
        }
        showSelfie(selfieUserPosition);
    }

    private void showSelfie(int position) {
        String path = selectedUserList.get(position).userImageUrl;
        if (path != null) {
            ImageView selfieImageView = authenticateUserLayout.getChildAt(position).findViewById(R.id.authUserSelfieImgView);
            selfieImageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    private void proceedToForm() {
        MainActivity activity = (MainActivity) getActivity();
        for (LoggedInUserList user : selectedUserList) {
            if (user.userImageUrl == null) {
                activity.showSnackBar("Take the selfie of " + user.User_Name + ".");
                return;
            }
        }
        UserScheduleCache inspectorSchedule = new UserScheduleCache();
        List<UserScheduleCache> otherUserSchedules = new ArrayList<>();
        for (LoggedInUserList user : selectedUserList) {
            if (user.User_Id == activity.userSchedule.Inspection_By) {
                inspectorSchedule.User_Image_Url = user.userImageUrl;
            } else {
                // A copy of the current schedule with this account as inspector. It is stored as
                // an out-of-schedule report, so its answers, photos, selfie and voice note are
                // keyed on its own cache id: the upload links only the first selfie and voice note
                // of an id to the schedule the server saved, and a shared scheduled id would also
                // let the second report overwrite the inspector's on that schedule.
                UserScheduleCache otherSchedule = activity.getUserScheduleObj();
                otherSchedule.Inspection_By = user.User_Id;
                otherSchedule.Inspected_Emp_Code = user.Emp_Code;
                otherSchedule.Inspected_User_Name = user.User_Name;
                otherSchedule.Role_Type_Id_Inspected = user.Role_Id;
                otherSchedule.User_Image_Url = user.userImageUrl;
                otherSchedule.IsOutOfSchedule = true;
                otherUserSchedules.add(otherSchedule);
            }
        }
        activity.setUserScheduleCaacheObj(inspectorSchedule);
        activity.setUserScheduleCacheForOtherUser(otherUserSchedules);
        getFragmentManager().beginTransaction().replace(R.id.content_frame, new DynamicFormFragment()).addToBackStack("StatusFormFragment").commit();
    }
}
