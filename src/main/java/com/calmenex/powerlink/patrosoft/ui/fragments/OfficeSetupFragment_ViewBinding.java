/*
 * ButterKnife binding for OfficeSetupFragment. The constructor finds each view in source, stores
 * it in the fragment's field and attaches a listener that forwards to a fragment method, and
 * unbind undoes all of this. Each view that gets a listener is also kept in one of the eight
 * private View fields, so unbind can remove its listener after the fragment's fields are cleared.
 * One spinner forwards item selections, seven views forward clicks through
 * DebouncingOnClickListener, and recyclerView is only looked up. The constructor runs on the UI
 * thread, and unbind may run only once.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class OfficeSetupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a second call.
   */
  private OfficeSetupFragment target;

  private View view7f0901f6;

  private View view7f0901f7;

  private View view7f0901f8;

  private View view7f0901fa;

  private View view7f0901fc;

  private View view7f0901fb;

  private View view7f0901fd;

  private View view7f09002e;

  @UiThread
  public OfficeSetupFragment_ViewBinding(final OfficeSetupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id; the string names the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.spinnerOfcList, "field 'selectedOfficeSpinner' and method 'SelectedSpinner_ItemSelected'");
    target.selectedOfficeSpinner = Utils.castView(view, R.id.spinnerOfcList, "field 'selectedOfficeSpinner'", Spinner.class);
    view7f0901f6 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Selections pass through with all four arguments; onNothingSelected is left empty, so
      // losing the selection calls nothing.
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.SelectedSpinner_ItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshIcon, "field 'refreshIconImageview' and method 'getOfficeListOnRefreshClick'");
    target.refreshIconImageview = Utils.castView(view, R.id.refreshIcon, "field 'refreshIconImageview'", ImageView.class);
    view7f0901f7 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // double tap runs getOfficeListOnRefreshClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getOfficeListOnRefreshClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitOffice, "field 'submitOfficeButton' and method 'getUserDetailsListByOffice'");
    target.submitOfficeButton = Utils.castView(view, R.id.submitOffice, "field 'submitOfficeButton'", Button.class);
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getUserDetailsListByOffice(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loadAllTowerDetails, "field 'loadAllTowerDetails' and method 'getScheduledTowerList'");
    target.loadAllTowerDetails = Utils.castView(view, R.id.loadAllTowerDetails, "field 'loadAllTowerDetails'", Button.class);
    view7f0901fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target method takes no View, so the clicked view is not passed on, unlike refresh
        // and submit.
        target.getScheduledTowerList();
      }
    });
    // recyclerView gets no listener and so has no backing field here; unbind only sets the
    // fragment's field to null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserList, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.loadAllLineDetails, "field 'loadAllLineDetails' and method 'getAllLineDetails'");
    target.loadAllLineDetails = Utils.castView(view, R.id.loadAllLineDetails, "field 'loadAllLineDetails'", Button.class);
    view7f0901fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAllLineDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadGroupTowerDetails, "field 'loadGroupTowerDetails' and method 'getLoadGroupTowerList'");
    target.loadGroupTowerDetails = Utils.castView(view, R.id.loadGroupTowerDetails, "field 'loadGroupTowerDetails'", Button.class);
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLoadGroupTowerList();
      }
    });
    view = Utils.findRequiredView(source, R.id.loadAllQuestions, "field 'loadAllQuestions' and method 'getQuestionList'");
    target.loadAllQuestions = Utils.castView(view, R.id.loadAllQuestions, "field 'loadAllQuestions'", Button.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getQuestionList();
      }
    });
    // This button has no fragment field; it is stored only so that unbind can clear its click
    // listener.
    view = Utils.findRequiredView(source, R.id.addSelectedUsersBtn, "method 'addSelectedUsersToMobile'");
    view7f09002e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addSelectedUsersToMobile(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeSetupFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null drops its references to the views, so the fragment
    // stops holding the torn-down hierarchy.
    target.selectedOfficeSpinner = null;
    target.refreshIconImageview = null;
    target.submitOfficeButton = null;
    target.loadAllTowerDetails = null;
    target.recyclerView = null;
    target.loadAllLineDetails = null;
    target.loadGroupTowerDetails = null;
    target.loadAllQuestions = null;

    ((AdapterView<?>) view7f0901f6).setOnItemSelectedListener(null);
    view7f0901f6 = null;
    // The listeners are removed as well, because each one captures target and would otherwise keep
    // the fragment reachable from the views.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901fa.setOnClickListener(null);
    view7f0901fa = null;
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f09002e.setOnClickListener(null);
    view7f09002e = null;
  }
}
