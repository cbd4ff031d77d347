/*
 * Links LoginActivity's annotated views, one string and four click handlers to its layout, and
 * releases them in unbind. The constructor looks up each view in the given root and throws if a
 * required id is missing. It then hooks the submit, show, hide and forgot-password views to their
 * handler methods. Each clicked view is kept in its own field so unbind can remove its listener.
 * unbind clears the target first, so a second call throws.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Holds the sign-in button for unbind; the next three fields do the same for the show, hide
     * and forgot-password views.
     */
    private View view7f0902c1;

    private View view7f090296;

    private View view7f090125;

    private View view7f090101;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches the whole window, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserListLoginPage, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submitReg, "field 'mSignIn' and method 'signInUser'");
        target.mSignIn = Utils.castView(view, R.id.submitReg, "field 'mSignIn'", Button.class);
        view7f0902c1 = view;
        // The debouncing listener drops a second click that comes before the first is handled,
        // which keeps signInUser from starting two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signInUser(p0);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.userRegEdtTxt, "field 'mUserName'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.passwordEdtTxt, "field 'mPassword'", EditText.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.userListTextView = Utils.findRequiredViewAsType(source, R.id.userlistTextViewLogin, "field 'userListTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_pass_btn, "field 'show_pass_btn' and method 'showPassword'");
        target.show_pass_btn = Utils.castView(view, R.id.show_pass_btn, "field 'show_pass_btn'", ImageView.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // showPassword and hidePassword take no parameter, so the clicked view is not
                // passed on.
                target.showPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.hide_pass_btn, "field 'hide_pass_btn' and method 'hidePassword'");
        target.hide_pass_btn = Utils.castView(view, R.id.hide_pass_btn, "field 'hide_pass_btn'", ImageView.class);
        view7f090125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hidePassword();
            }
        });
        // The forgot-password view only gets a handler and has no activity field, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.forgotPasswordLink, "method 'forgotPassword'");
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPassword(p0);
            }
        });

        // The string binding comes from the root view's resources, not from the view tree.
        Context context = source.getContext();
        Resources res = context.getResources();
        // This is the app name that userName holds until a sign-in click replaces it.
        target.userName = res.getString(R.string.app_name);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A repeated unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mSignIn = null;
        target.mUserName = null;
        target.mPassword = null;
        target.mDrawerLayout = null;
        target.userListTextView = null;
        target.show_pass_btn = null;
        target.hide_pass_btn = null;

        // The saved view references outlive the cleared activity fields, so each click listener
        // can still be detached.
        view7f0902c1.setOnClickListener(null);
        view7f0902c1 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090125.setOnClickListener(null);
        view7f090125 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
    }
}
