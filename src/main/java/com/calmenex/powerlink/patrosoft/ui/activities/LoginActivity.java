/*
 * Login screen that reads the stored token and user and shows the app version and the saved region
 * name. When opened after a token expiry it prefills the employee id. It also lists users stored
 * on the device and asks for six runtime permissions. Sign-in validates the two fields, then
 * chains two network calls: getToken fetches a token, and its success passes that token to
 * getLoginUserDetails, which fetches the user and opens MainActivity. One progress dialog in
 * pDialog is opened before the chain and closed by whichever step ends it. Back either exits after
 * a second press or, when a stored user exists, goes to MainActivity.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.api_manager.request_body.UserLoginReq;
import com.calmenex.powerlink.patrosoft.business.CallbackForAPI;
import com.calmenex.powerlink.patrosoft.models.LoggedInUserList;
import com.calmenex.powerlink.patrosoft.models.Token;
import com.calmenex.powerlink.patrosoft.models.User;
import com.calmenex.powerlink.patrosoft.models.UserDetailsList;
import com.calmenex.powerlink.patrosoft.ui.adapters.UserListForOfficeSetUpAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class LoginActivity extends BaseActivity {

    /**
     * Set only when the launching intent reports "TokenExpired"; used to prefill the user name
     * field.
     */
    String empId = null;
    Snackbar backpressSnackbar;
    Intent intent;
    public ProgressDialog pDialog;
    Token token;
    User user;
    LoggedInUserList loggedInUserList;
    public static final int WAKELOCK_PERMISSION_CODE = 15;
    boolean result = false;
    /**
     * Time of the previous exit hint in milliseconds; it starts at 0, so the first back press
     * always shows the hint.
     */
    long lastPress;
    UserListForOfficeSetUpAdapter adapter;
    TextView region_name, version_name;
    String notificationPageValue = null;
    String loginExpiredDialogValue = null;
    /**
     * Kept from the sign-in click because getLoginUserDetails sends it with the token.
     */
    String password = null;
    private static final int PERMISSION_REQUEST_CODE = 200;

    @BindView(R.id.show_pass_btn)
    ImageView show_pass_btn;

    @BindView(R.id.hide_pass_btn)
    ImageView hide_pass_btn;

    /**
     * Holds the app name after binding and is overwritten with the typed user name on each sign-in
     * click.
     */
    @BindString(R.string.app_name)
    String userName;

    @BindView(R.id.recyclerViewUserListLoginPage)
    RecyclerView recyclerView;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.submitReg)
    Button mSignIn;

    @BindView(R.id.userRegEdtTxt)
    EditText mUserName;

    @BindView(R.id.passwordEdtTxt)
    EditText mPassword;

    @BindView(R.id.userlistTextViewLogin)
    TextView userListTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCommonServices();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        token = userBusiness.getTokenFromDb();
        // A stored user here switches onBackPressed from exiting to reopening MainActivity.
        user = userBusiness.getUserDetailsFromDb();

        version_name = (TextView) findViewById(R.id.version_name);
        region_name = (TextView) findViewById(R.id.region_name);

        SharedPreferences prefs = this.getSharedPreferences("RegionUrlFile", MODE_PRIVATE);
        String regionName = prefs.getString("regionName", "");

        String versionName = null;
        // Looks up this app's own package; on failure the version label keeps its layout text.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        if (versionName != null)
            version_name.setText("Version " + versionName);
        if (!regionName.equals(""))
            region_name.setText(regionName + " Region");

        // Either extra pair can set empId; when both report "TokenExpired", the loginExpired id
        // wins because it is checked second.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            notificationPageValue = extras.getString("broadcastMessage");
            loginExpiredDialogValue = extras.getString("loginExpired");
            if (notificationPageValue != null) {
                if (notificationPageValue.equals("TokenExpired")) {
                    empId = extras.getString("empId");
                }
            }
            if (loginExpiredDialogValue != null) {
                if (loginExpiredDialogValue.equals("TokenExpired")) {
                    empId = extras.getString("loginExpiredEmpId");
                }
            }
        }

        // The password is always cleared; only the user name may be prefilled.
        if (empId != null) {
            mUserName.setText(empId);
            mPassword.setText("");
        } else {
            mUserName.setText("");
            mPassword.setText("");
        }

        List<UserDetailsList> addedUserDetailsListDb = userBusiness.getAddedUserDetailsListFromDb();

        // Every stored entry has isAddedToMobile cleared before the list is handed to the adapter;
        // a null or empty list gets a centered message instead.
        if (addedUserDetailsListDb != null && addedUserDetailsListDb.size() > 0) {
            for (int i = 0; i < addedUserDetailsListDb.size(); i++) {
                addedUserDetailsListDb.get(i).isAddedToMobile = false;
            }
            SetDataToRecyclerView(addedUserDetailsListDb);
        } else {
            userListTextView.setText("No user is registered to this device");
            userListTextView.setGravity(Gravity.CENTER);
        }

        // If any one permission is missing, all six are requested together.
        if (!checkPermission()) {
            requestPermission();
        }
    }

    public void showProgressDialog() {
        // Any exception from creating or showing the dialog is swallowed, so the caller goes on
        // even if nothing is on screen.
        try {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.submitReg)
    public void signInUser(View view) {
        userName = mUserName.getText().toString();
        password = mPassword.getText().toString();
        // validateCredential decides what counts as filled in; on false nothing is sent and no
        // dialog opens.
        if (userBusiness.validateCredential(userName, password) == true) {
            showProgressDialog();
            // The dialog stays up across both network calls until the user details step succeeds
            // or a step fails.
            getToken(new UserLoginReq(userName, password));
        } else {
            showSnackBar("Fill all the fields.");
        }
    }

    @OnClick(R.id.forgotPasswordLink)
    public void forgotPassword(View view) {
        intent = new Intent(this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.show_pass_btn)
    public void showPassword() {
        // Only the icon that reverses the current state stays visible; setSelection then puts the
        // cursor back at the end of the text.
        try {
            show_pass_btn.setVisibility(View.GONE);
            hide_pass_btn.setVisibility(View.VISIBLE);
            mPassword.setTransformationMethod(new HideReturnsTransformationMethod());
            mPassword.setSelection(mPassword.getText().length());
        } catch (Exception e) {

        }
    }

    @OnClick(R.id.hide_pass_btn)
    public void hidePassword() {
        // Mirror of showPassword: restores the password mask and the show icon.
        try {
            show_pass_btn.setVisibility(View.VISIBLE);
            hide_pass_btn.setVisibility(View.GONE);
            mPassword.setTransformationMethod(new PasswordTransformationMethod());
            mPassword.setSelection(mPassword.getText().length());
        } catch (Exception e) {

        }
    }

    private void showSnackBar(String message) {
        final Snackbar errorSnackBar = Snackbar.make(
                mDrawerLayout,
                message,
                Snackbar.LENGTH_LONG);

        errorSnackBar.show();
    }

    private void getToken(UserLoginReq userLoginReq) {
        CallbackForAPI callBack = new CallbackForAPI<Token>() {

            @Override
            public void callOnSuccess(Token token) {
                // Only the three token fields are copied into a fresh LoggedInUserList for the
                // second call.
                loggedInUserList = new LoggedInUserList();
                loggedInUserList.access_token = token.access_token;
                loggedInUserList.expires_in = token.expires_in;
                loggedInUserList.token_type = token.token_type;

                // The dialog is left open here, because it carries over into the user details
                // request.
                getLoginUserDetails(loggedInUserList);
            }

            @Override
            public void callOnFailure() {
                pDialog.hide();
                showSnackBar("Something went wrong.");
                result = false;
            }

            @Override
            public void callOnFailure(int errorCode) {
                pDialog.hide();
                result = false;
                // Only a 400 gets a message, shown as wrong credentials; any other code just hides
                // the dialog.
                if (errorCode == 400)
                    showSnackBar("Invalid username or password");
            }
        };
        // Offline, the token request is skipped and the waiting dialog is hidden.
        if (isNetworkAvailable(App.getContext()))
            userBusiness.getTokenAPI(callBack, userLoginReq);
        else {
            pDialog.hide();
            showSnackBar("No network connection.");
        }
    }

    private void loginUserInOffline(UserLoginReq userLoginReq) {
        boolean loggedIn = userBusiness.loginUserOffline(userLoginReq);

        if (loggedIn) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            showSnackBar("Invalid username or password");
        }
    }

    private void getLoginUserDetails(LoggedInUserList assignToUserList) {
        CallbackForAPI callBack = new CallbackForAPI<User>() {
            @Override
            public void callOnSuccess(User user) {
                userBusiness.getUserDetailsFromDb();
                pDialog.dismiss();
                intent = new Intent(LoginActivity.this, MainActivity.class);
                // MainActivity gets the user id as a string extra under "currentLoginUserId", the
                // same key onBackPressed uses.
                intent.putExtra("currentLoginUserId", user.User_Id.toString());
                startActivity(intent);
                finish();
            }

            @Override
            public void callOnFailure() {
                pDialog.hide();
                showSnackBar("Something went wrong.");
            }
        };
        // The password saved at the sign-in click travels with the token into this second request.
        if (isNetworkAvailable(App.getContext()))
            userBusiness.getUserDetailsAPI(callBack, password, assignToUserList);
        else {
            pDialog.hide();
            showSnackBar("No network connection.");
        }
    }


    /**
     * Builds a vertical list of the stored users; tapping a row shows that user's name in a
     * snackbar.
     */
    private void SetDataToRecyclerView(List<UserDetailsList> userDetails) {

        if (userDetails != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.getContext());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new UserListForOfficeSetUpAdapter(
                    this,
                    userDetails,
                    new UserListForOfficeSetUpAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The listener captures userDetails, so position indexes the same list
                            // the adapter displays.
                            showSnackBar(userDetails.get(position).User_Name);
                        }
                    }, new UserListForOfficeSetUpAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position) {

                }
            }, 0L);

            recyclerView.setAdapter(adapter);
        }
    }


    private boolean checkPermission() {

        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED; the method returns true only
        // when all six are granted.
        int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        int CAMERA_PERMISSION = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA);
        int RECEIVE_BOOT_COMPLETED = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.RECEIVE_BOOT_COMPLETED);
        int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int RECORD_AUDIO = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.RECORD_AUDIO);

        return RECORD_AUDIO == PackageManager.PERMISSION_GRANTED
                && READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                && WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                && ACCESS_FINE_LOCATION == PackageManager.PERMISSION_GRANTED
                && CAMERA_PERMISSION == PackageManager.PERMISSION_GRANTED
                && RECEIVE_BOOT_COMPLETED == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // The order of this array sets the order of grantResults, which onRequestPermissionsResult
        // reads by index 0 to 5; the two must be kept in step.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.CAMERA,
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.RECORD_AUDIO
                },
                PERMISSION_REQUEST_CODE
        );
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String permissions[],
            int[] grantResults)
    {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array means the request was interrupted, and nothing is done.
                if (grantResults.length > 0) {
                    // check each of the requested permissions
                    boolean locationAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean bootCompletedAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean storageAccepted = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    boolean readStorageAccepted = grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean recordAudioAccepted = grantResults[5] == PackageManager.PERMISSION_GRANTED;

                    if (!locationAccepted || !cameraAccepted
                            || !bootCompletedAccepted|| !storageAccepted || !readStorageAccepted
                            || !recordAudioAccepted        ) {
                        // ask again while camera, location or audio is still denied, unless the
                        // user denied it for good (then no rationale is to be shown)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Only the first denied permission that still allows a rationale
                            // starts a new request; each retry asks for all six again and comes
                            // back through this same method.
                            if (!cameraAccepted && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.RECORD_AUDIO
                                        },
                                        PERMISSION_REQUEST_CODE);
                            } else if (!locationAccepted && shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.RECORD_AUDIO
                                        },
                                        PERMISSION_REQUEST_CODE);
                            } else if (!recordAudioAccepted && shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                                requestPermissions(
                                        new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.CAMERA,
                                                Manifest.permission.RECEIVE_BOOT_COMPLETED,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.RECORD_AUDIO
                                        },
                                        PERMISSION_REQUEST_CODE);
                            }

                            // When no retry applies, the denial stands and the screen stays as it
                            // is.
                            return;
                        }
                    }
                }
        }
    }

    @Override
    public void onBackPressed() {
        // If Back pressed twice, then exit
        long currentTime = System.currentTimeMillis();
        // With no stored user, back needs two presses within 5 seconds: a press at 0 ms shows the
        // hint, one at 3000 ms exits, and one at 6000 ms only shows the hint again.
        if (user == null) {
            if (currentTime - lastPress > 5000) {
                backpressSnackbar = Snackbar.make(mDrawerLayout, "Press back again to exit", Snackbar.LENGTH_LONG);
                backpressSnackbar.show();
                lastPress = currentTime;
            } else {
                if (backpressSnackbar != null) {
                    backpressSnackbar.dismiss();
                }
                super.onBackPressed();
                finish();
                // System.exit ends the whole process, not only this screen.
                System.exit(0);
            }
        } else {
            // With a stored user, back opens MainActivity with that user's id instead of leaving
            // the app.
            showProgressDialog();
            intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("currentLoginUserId", user.User_Id.toString());
            startActivity(intent);
            pDialog.dismiss();
            finish();
        }
    }
}
