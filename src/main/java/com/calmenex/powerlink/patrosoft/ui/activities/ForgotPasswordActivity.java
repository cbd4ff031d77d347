/*
 * Takes an email address, checks its shape locally, and asks the inherited userBusiness to send a
 * password reset link. The submit click validates the text and opens a blocking progress dialog,
 * then calls forgotPasswordApi. That method's callback later closes the same dialog through
 * pDialog. A true response returns the user to LoginActivity. Bad input, failures and a missing
 * network are reported in a snackbar anchored on the bound drawer layout.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPasswordActivity extends BaseActivity {

    /**
     * Holds the raw field text from the last submit click; only its trimmed form is matched and
     * sent.
     */
    String userName;
    Intent intent;
    TextView url;
    /**
     * Replaced by showProgressDialog on each valid submit; the callback and the no-network branch
     * close whichever dialog was created last.
     */
    public ProgressDialog pDialog;



    @BindView(R.id.forgotdrawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.forgotpasssubmitReg)
    Button mSignIn;
    @BindView(R.id.forgotpassuserRegEdtTxt)
    EditText mUserName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCommonServices();
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

            // Shows the region URL saved under "region"; the label stays blank when nothing was
            // saved.
            url = (TextView) findViewById(R.id.url);
            SharedPreferences prefs = getSharedPreferences("RegionUrlFile", MODE_PRIVATE);
            String regionUrl = prefs.getString("region", "");
            url.setText(regionUrl);

    }

    @OnClick(R.id.forgotpasssubmitReg)
    public void forgotPassword(View view) {

        userName = mUserName.getText().toString();
        // A field of only spaces is not empty here, so it reaches the pattern, where its trimmed
        // form "" fails and shows "Invalid email id.".
        if (!userName.equals("")) {
            Pattern p = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
            Matcher m = p.matcher(userName.trim());
            if (m.matches()) {
                // The dialog must exist before forgotPasswordApi runs, because every path there
                // closes pDialog.
                showProgressDialog();
                forgotPasswordApi(userName.trim());
            }
            else
                showSnackBar("Invalid email id.");
        }
        else {
            showSnackBar("Enter the email id.");
        }
    }

    private void forgotPasswordApi(String username) {
        CallbackForAPI callBack = new CallbackForAPI<String>() {
            @Override
            public void callOnSuccess(String responseModel) {
                pDialog.dismiss();
                // Only the text "true", in any letter case, counts as sent; any other body closes
                // the dialog and keeps the user here with no message.
                boolean isMatched = Boolean.parseBoolean(responseModel);
                if(isMatched){
                    Toast.makeText(ForgotPasswordActivity.this,
                            "Reset Password Link has been sent to you mail-id",
                            Toast.LENGTH_SHORT).show();

                            // Finishing this screen keeps back from returning to the reset form.
                            intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                }
            }

            @Override
            public void callOnFailure() {
                // Every failure overload funnels into the int version; this one passes 0, which
                // gets the generic message.
                callOnFailure(0);
            }

            @Override
            public void callOnFailure(int errorCode, String errorBody) {
                callOnFailure(errorCode);
            }

            @Override
            public void callOnFailure(int errorCode) {
                pDialog.hide();
                // A 401 is shown as an unknown address; any other code, including 0, gets the
                // retry message.
                if (errorCode == 401)
                    showSnackBar("Invalid Email-Id");
                else
                    showSnackBar("Something Went Wrong! Please Try again Later");
            }
        };
        // Without a network the request is never sent, so the dialog opened by the click is hidden
        // here instead.
        if(isNetworkAvailable(App.getContext()))
            userBusiness.forgotPassword(callBack,username);
        else {
            pDialog.hide();
            showSnackBar("No network connection.");
        }
    }

    private void showSnackBar(String message) {
        // Needs mDrawerLayout, which is only set after ButterKnife.bind in onCreate.
        final Snackbar errorSnackBar = Snackbar.make(
                mDrawerLayout,
                message,
                Snackbar.LENGTH_LONG);

        errorSnackBar.show();
    }

    public void showProgressDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        // Not cancelable, so the user cannot tap submit again while a request is pending.
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
