package com.calmenex.powerlink.patrosoft.ui;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.ServerTestBase;
import com.calmenex.powerlink.patrosoft.ui.activities.LoginActivity;
import com.calmenex.powerlink.patrosoft.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app from its manifest's launcher activity against the stand-in server, as its users do.
 */
public abstract class ScreenTestBase extends ServerTestBase {

    /** The launcher activity of the manifest, started as the launcher starts it, its permissions granted. */
    protected Activity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity an intent names, as Android does for startActivity. */
    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The activity the given one asked Android to start next, started. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Types the employee code and password on the login screen and signs in. */
    protected static MainActivity signIn(Activity login, String empCode, String password) throws Exception {
        ((EditText) login.findViewById(R.id.userRegEdtTxt)).setText(empCode);
        ((EditText) login.findViewById(R.id.passwordEdtTxt)).setText(password);
        login.findViewById(R.id.submitReg).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return (MainActivity) next(login);
    }

    /** Signs in from the app's start. */
    protected MainActivity startSignedIn(String empCode, String password) throws Exception {
        return signIn(launch(), empCode, password);
    }

    /** The device turned: Android builds the activity anew from its saved state; the new one. */
    protected static MainActivity turn(MainActivity main) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(main), "controller");
        controller.recreate();
        idle();
        return (MainActivity) controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the given text shows on the activity's screen (or fails). */
    protected static void waitForText(Activity activity, String text) {
        idleUntil(() -> texts(activity).contains(text));
    }

    protected static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The texts of every shown TextView (buttons and fields too) of the activity's windows, one a line. */
    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The same for one view (a dialog's: dialog.getWindow().getDecorView()). */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
