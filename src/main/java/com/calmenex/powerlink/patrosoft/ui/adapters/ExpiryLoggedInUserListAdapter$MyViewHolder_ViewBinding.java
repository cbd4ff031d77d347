/*
 * Connects one expiry user row holder to its views. The constructor looks up the name text, the
 * row layout and the relogin button by id in the row view and stores them in the holder's fields,
 * and unbind later clears them. Each lookup fails with an exception naming the field if the view
 * is missing or has another type.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class ExpiryLoggedInUserListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpiryLoggedInUserListAdapter.MyViewHolder target;

  @UiThread
  public ExpiryLoggedInUserListAdapter$MyViewHolder_ViewBinding(
      ExpiryLoggedInUserListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.employeeNametView = Utils.findRequiredViewAsType(source, R.id.employeeNametView, "field 'employeeNametView'", TextView.class);
    target.expiryLoggedInUserLinearLayout = Utils.findRequiredViewAsType(source, R.id.expiryLoggedInUserLinearLayout, "field 'expiryLoggedInUserLinearLayout'", LinearLayout.class);
    target.reloginButtonView = Utils.findRequiredViewAsType(source, R.id.reloginButtonView, "field 'reloginButtonView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpiryLoggedInUserListAdapter.MyViewHolder target = this.target;
    // Clearing the target first makes a second unbind call fail here, so the fields are never
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.employeeNametView = null;
    target.expiryLoggedInUserLinearLayout = null;
    target.reloginButtonView = null;
  }
}
