/*
 * Binds AddNewTowerFragmentDialog's three text fields and submit button to the inflated layout,
 * and routes button clicks to onSubmitSelect. The button view is kept in its own field so that
 * unbind can detach the click listener after clearing the dialog's view fields. Each binding can
 * be released once; a second unbind throws.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class AddNewTowerFragmentDialog_ViewBinding implements Unbinder {
  private AddNewTowerFragmentDialog target;

  private View submitAddTowerbuttonView;

  @UiThread
  public AddNewTowerFragmentDialog_ViewBinding(final AddNewTowerFragmentDialog target,
      View source) {
    this.target = target;

    View view;
    target.regionEditText = Utils.findRequiredViewAsType(source, R.id.regionEditText, "field 'regionEditText'", EditText.class);
    target.lineEditText2 = Utils.findRequiredViewAsType(source, R.id.towerNoEditText2, "field 'lineEditText2'", EditText.class);
    target.locNoEditText3 = Utils.findRequiredViewAsType(source, R.id.locNoEditText3, "field 'locNoEditText3'", EditText.class);
    // findRequiredView is used instead of findRequiredViewAsType because the same view serves both
    // as the typed field and as the click source. The description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.submitAddTowerbutton, "field 'submitAddTowerbutton' and method 'onSubmitSelect'");
    target.submitAddTowerbutton = Utils.castView(view, R.id.submitAddTowerbutton, "field 'submitAddTowerbutton'", Button.class);
    submitAddTowerbuttonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap is less likely to call
    // onSubmitSelect twice.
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
    AddNewTowerFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionEditText = null;
    target.lineEditText2 = null;
    target.locNoEditText3 = null;
    target.submitAddTowerbutton = null;

    // Removing the listener drops its reference to the dialog along with the binding's view
    // reference.
    submitAddTowerbuttonView.setOnClickListener(null);
    submitAddTowerbuttonView = null;
  }
}
