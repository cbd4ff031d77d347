/*
 * Connects ForgotPasswordActivity's submit button, email field and drawer layout to views in its
 * layout, and releases them in unbind. The one-argument constructor searches the window's decor
 * view, so setContentView must have run first. Clicks on the submit view are forwarded to
 * forgotPassword. unbind works once; a second call throws.
 */
package com.calmenex.powerlink.patrosoft.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
    private ForgotPasswordActivity target;

    /**
     * Keeps the submit view so unbind can remove its click listener after the activity fields are
     * cleared.
     */
    private View view7f090108;

    @UiThread
    public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the message names both the field and
        // the handler that depend on it.
        view = Utils.findRequiredView(source, R.id.forgotpasssubmitReg, "field 'mSignIn' and method 'forgotPassword'");
        target.mSignIn = Utils.castView(view, R.id.forgotpasssubmitReg, "field 'mSignIn'", Button.class);
        view7f090108 = view;
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap calls forgotPassword once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPassword(p0);
            }
        });
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.forgotpassuserRegEdtTxt, "field 'mUserName'", EditText.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.forgotdrawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgotPasswordActivity target = this.target;
        // target is cleared first, so this null check makes a repeated unbind fail instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignIn = null;
        target.mUserName = null;
        target.mDrawerLayout = null;

        // The saved view still exists after the fields are cleared, so its listener can be
        // detached here.
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
    }
}
