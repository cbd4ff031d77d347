/*
 * Checks that all three fields are filled and that the network is up, points the head interceptor
 * at the active account's token, and then calls changePassword on the user business with a
 * progress dialog showing. The callback dismisses the dialog on either outcome. On success it
 * clears the fields and shows the server's text; on failure it shows a fixed message.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

/**
 * Changes the active account's password on the server. The server checks the old password and
 * that the confirmation equals the new one; its answer is shown below the button.
 */
public class ChangePasswordFragment extends Fragment {

    EditText oldPasswordEdtTxt, newPasswordEdtTxt, confirmPasswordEdtTxt;
    Button changePasswordBtn;
    TextView changePasswordResultTxtView;
    /**
     * Kept as a field so the callback can dismiss the dialog that is open at the time.
     */
    ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_password, container, false);
        oldPasswordEdtTxt = v.findViewById(R.id.oldPasswordEdtTxt);
        newPasswordEdtTxt = v.findViewById(R.id.newPasswordEdtTxt);
        confirmPasswordEdtTxt = v.findViewById(R.id.confirmPasswordEdtTxt);
        changePasswordResultTxtView = v.findViewById(R.id.changePasswordResultTxtView);
        changePasswordBtn = v.findViewById(R.id.changePasswordBtn);
        changePasswordBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changePassword();
            }
        });
        setHasOptionsMenu(true);
        return v;
    }

    /**
     * Restores the menu toolbar and marks drawer item 5 as selected; the false asks the drawer not
     * to run that item's click.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).toolbar.setTag("menu");
        ((MainActivity) getActivity()).getResultDrawer().setSelection(5L, false);
        ((MainActivity) getActivity()).enablenavDrawer();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    private void changePassword() {
        String oldPassword = oldPasswordEdtTxt.getText().toString();
        String newPassword = newPasswordEdtTxt.getText().toString();
        String confirmPassword = confirmPasswordEdtTxt.getText().toString();
        MainActivity activity = (MainActivity) getActivity();
        // Only emptiness is checked here; whether the new password and its confirmation match is
        // left to the server, so a mismatch still takes a round trip.
        if (oldPassword.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
            activity.showSnackBar("Fill all the fields.");
            return;
        }
        // Checked before the dialog opens, so the offline case returns with no dialog left to
        // dismiss.
        if (!activity.isNetworkAvailable(App.getContext())) {
            activity.showSnackBar("No network connection.");
            return;
        }
        // The server changes the password of the account whose token is on the interceptor.
        LoggedInUserList loggedInUser = activity.userBusiness.getLoggedInUserByIdFromDb(activity.getSelectedProfileIdentifier());
        // If no account is found for the selected profile, the interceptor keeps whatever token it
        // already held.
        if (loggedInUser != null)
            activity.mHeadInterceptor.setInterceptor(loggedInUser.access_token);

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so no second request can start while one is running; the callback is the
        // only place that closes it.
        pDialog.setCancelable(false);
        pDialog.show();
        CallbackForAPI<String> callback = new CallbackForAPI<String>() {
            @Override
            public void callOnSuccess(String result) {
                pDialog.dismiss();
                // The fields are cleared only on success; after a failure the entries stay so the
                // user can retry.
                oldPasswordEdtTxt.setText("");
                newPasswordEdtTxt.setText("");
                confirmPasswordEdtTxt.setText("");
                // Shows the server's own text, so the wording of the result comes from the server.
                changePasswordResultTxtView.setText(result);
            }

            @Override
            public void callOnFailure() {
                pDialog.dismiss();
                // A failure shows a fixed message, because the callback passes no reason.
                changePasswordResultTxtView.setText("Password not changed.");
            }
        };
        // UserBusiness sends its second argument as the confirmPassword query value.
        activity.userBusiness.changePassword(callback, confirmPassword, newPassword, oldPassword);
    }
}
