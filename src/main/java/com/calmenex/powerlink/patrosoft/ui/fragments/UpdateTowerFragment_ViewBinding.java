/*
 * Wires the fragment's annotated fields and click handler to the inflated layout, and undoes this
 * on unbind. The constructor looks up each required view by id, failing with the quoted field name
 * if one is missing or has the wrong type, and routes submit-button clicks to onSubmitSelect.
 * unbind clears every bound field and the listener, and can run only once per binding.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class UpdateTowerFragment_ViewBinding implements Unbinder {
  private UpdateTowerFragment target;

  /**
   * Holds the submit button so unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view7f0902bf;

  @UiThread
  public UpdateTowerFragment_ViewBinding(final UpdateTowerFragment target, View source) {
    this.target = target;

    View view;
    target.oldLatitudeText = Utils.findRequiredViewAsType(source, R.id.oldLatitudeValueTxtView, "field 'oldLatitudeText'", TextView.class);
    target.towerNoEditText2 = Utils.findRequiredViewAsType(source, R.id.towerNoValueTxtView, "field 'towerNoEditText2'", TextView.class);
    target.oldLongitudeText = Utils.findRequiredViewAsType(source, R.id.oldLongitudeValueTxtView, "field 'oldLongitudeText'", TextView.class);
    target.longitudeEditText4 = Utils.findRequiredViewAsType(source, R.id.LongitudeValueTxtView, "field 'longitudeEditText4'", EditText.class);
    target.latitudeEditText5 = Utils.findRequiredViewAsType(source, R.id.LatitudeValueTxtView, "field 'latitudeEditText5'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submitAddTowerbuttonUpdate, "field 'submitAddTowerbutton' and method 'onSubmitSelect'");
    target.submitAddTowerbutton = Utils.castView(view, R.id.submitAddTowerbuttonUpdate, "field 'submitAddTowerbutton'", Button.class);
    view7f0902bf = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so onSubmitSelect does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateTowerFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldLatitudeText = null;
    target.towerNoEditText2 = null;
    target.oldLongitudeText = null;
    target.longitudeEditText4 = null;
    target.latitudeEditText5 = null;
    target.submitAddTowerbutton = null;

    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
  }
}
