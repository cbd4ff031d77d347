/*
 * Connects the dialog's list, title text and OK button to the inflated layout, routing OK clicks
 * to onOkButtonClick through a debouncing listener, and reverses this in unbind. Lookups fail with
 * the quoted field name when a view is missing or has another type. unbind throws if the binding
 * was already cleared.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class UserScheduleListDialog_ViewBinding implements Unbinder {
  private UserScheduleListDialog target;

  /**
   * Kept so unbind can detach the OK button's listener.
   */
  private View view7f090213;

  @UiThread
  public UserScheduleListDialog_ViewBinding(final UserScheduleListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.scheduleTowerNotextView = Utils.findRequiredViewAsType(source, R.id.scheduleTowerNotextView, "field 'scheduleTowerNotextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okFormBtn, "field 'okButton' and method 'onOkButtonClick'");
    target.okButton = Utils.castView(view, R.id.okFormBtn, "field 'okButton'", Button.class);
    view7f090213 = view;
    // Repeat taps that arrive before the first is handled are dropped, so OK commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserScheduleListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.scheduleTowerNotextView = null;
    target.okButton = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
