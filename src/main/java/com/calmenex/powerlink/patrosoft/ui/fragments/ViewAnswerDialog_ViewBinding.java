/*
 * Butter Knife binding for ViewAnswerDialog. It looks up two buttons, a LinearLayout and two
 * RecyclerViews in the given root, and sends taps on the buttons to nonShutDownBtnClick and
 * shutDownBtnClick. unbind() nulls every field and detaches both listeners. Calling it a second
 * time throws.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class ViewAnswerDialog_ViewBinding implements Unbinder {
  private ViewAnswerDialog target;

  /**
   * Holds the non-shutdown button so that unbind can remove its listener.
   */
  private View view7f090210;

  /**
   * Holds the shutdown button, kept for the same reason.
   */
  private View view7f090211;

  @UiThread
  public ViewAnswerDialog_ViewBinding(final ViewAnswerDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup checks that the id exists and then casts it to Button. A missing view or a wrong
    // type fails with an exception that names the field.
    view = Utils.findRequiredView(source, R.id.nonShutDownBtnViewAnswer, "field 'nonShutDownBtn' and method 'nonShutDownBtnClick'");
    target.nonShutDownBtn = Utils.castView(view, R.id.nonShutDownBtnViewAnswer, "field 'nonShutDownBtn'", Button.class);
    view7f090210 = view;
    // Debounced, so a quick second tap on either button is dropped until the main thread runs its
    // next posted task. The two handlers take no arguments, which is why p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nonShutDownBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shutDownBtnViewAnswer, "field 'shutDownBtn' and method 'shutDownBtnClick'");
    target.shutDownBtn = Utils.castView(view, R.id.shutDownBtnViewAnswer, "field 'shutDownBtn'", Button.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shutDownBtnClick();
      }
    });
    // The ids are used exactly as the layout spells them, and a lookup fails if they ever differ.
    target.dialogLinearLayout = Utils.findRequiredViewAsType(source, R.id.diaolgLinearLayout, "field 'dialogLinearLayout'", LinearLayout.class);
    target.shutdownformRecyclerView = Utils.findRequiredViewAsType(source, R.id.shutDownformRecyclerViewViewAnswer, "field 'shutdownformRecyclerView'", RecyclerView.class);
    target.formRecyclerView = Utils.findRequiredViewAsType(source, R.id.formRecyclerViewViewAnswer, "field 'formRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAnswerDialog target = this.target;
    // this.target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nonShutDownBtn = null;
    target.shutDownBtn = null;
    target.dialogLinearLayout = null;
    target.shutdownformRecyclerView = null;
    target.formRecyclerView = null;

    // Clearing the listeners removes the anonymous classes' references to the dialog, and the
    // views themselves are then dropped.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
  }
}
