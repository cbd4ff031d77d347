/*
 * Butter Knife binding for TowerListFragment. The constructor looks up the RecyclerView and the
 * addSchedule ImageView in the given root and sends taps on the image to addScheduleBtnClick.
 * unbind() reverses every step, and it may run only once.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class TowerListFragment_ViewBinding implements Unbinder {
  private TowerListFragment target;

  /**
   * The clickable view is kept here so that unbind can remove its listener.
   */
  private View view7f090208;

  @UiThread
  public TowerListFragment_ViewBinding(final TowerListFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception that names the field when the id is absent
    // from the layout, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addSchedule, "field 'addScheduleBtn' and method 'addScheduleBtnClick'");
    target.addScheduleBtn = Utils.castView(view, R.id.addSchedule, "field 'addScheduleBtn'", ImageView.class);
    view7f090208 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a double tap calls addScheduleBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addScheduleBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TowerListFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addScheduleBtn = null;

    // Removing the listener drops the reference to the fragment that the anonymous listener holds.
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
