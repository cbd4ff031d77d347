/*
 * Shows the expired accounts in a RecyclerView and lets the user pick one to sign in again. The
 * constructor stores the activity, handler and list. onCreateView binds them to
 * ExpiryLoggedInUserListAdapter, whose click calls relogin. relogin records the chosen code,
 * dismisses the dialog, starts LoginActivity and finishes the host, and onDismiss then reports
 * reloginEmpCode through the handler. The code is stored before dismiss() runs, so onDismiss
 * already sees it.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.ui.activities.LoginActivity;
import com.calmenex.powerlink.patrosoft.ui.adapters.ExpiryLoggedInUserListAdapter;

import java.util.List;

/**
 * Lists the accounts whose login has expired. Tapping one opens the login screen with its employee
 * code filled in (extras "loginExpired" = "TokenExpired" and "loginExpiredEmpId") and closes this
 * activity, as "Add User" does. On dismiss the chosen Emp_Code, or null, goes to the handler.
 */
public class LoginExpiredUserDialogFragment extends DialogFragment {

    Activity dialogContext;
    Handler handler;
    List<LoggedInUserList> expiredUserList;
    RecyclerView recyclerView;
    /**
     * Stays null unless relogin runs, so the handler's message object is null when the dialog was
     * closed without a pick.
     */
    String reloginEmpCode = null;

    public LoginExpiredUserDialogFragment() {
    }

    @SuppressLint("ValidFragment")
    public LoginExpiredUserDialogFragment(Activity context, Handler responseHandler, List<LoggedInUserList> expiredUserList) {
        dialogContext = context;
        handler = responseHandler;
        this.expiredUserList = expiredUserList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_expired_user_dialog, container, false);
        recyclerView = view.findViewById(R.id.expiredUserRecyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(App.getContext()));
        recyclerView.setAdapter(new ExpiryLoggedInUserListAdapter(getActivity(), expiredUserList, new ExpiryLoggedInUserListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list that was given to the adapter, so the tapped row
                // and the account match as long as the list is not changed while it is shown.
                relogin(expiredUserList.get(position));
            }
        }));
        return view;
    }

    private void relogin(LoggedInUserList expiredUser) {
        Activity activity = getActivity();
        reloginEmpCode = expiredUser.Emp_Code;
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        loginIntent.putExtra("loginExpired", "TokenExpired");
        loginIntent.putExtra("loginExpiredEmpId", reloginEmpCode);
        // The activity is read into a local before dismiss(), because getActivity() can return
        // null once the fragment has been removed.
        dismiss();
        activity.startActivity(loginIntent);
        activity.finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The handler is null when the fragment is made through the empty constructor, and then
        // the result is dropped.
        if (handler != null) {
            Message messageObj = Message.obtain();
            messageObj.obj = reloginEmpCode;
            handler.sendMessage(messageObj);
        }
    }
}
