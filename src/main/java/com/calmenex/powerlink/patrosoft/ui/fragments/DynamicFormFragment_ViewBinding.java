/*
 * Looks up the fragment's form views in a given root view, stores them in the fragment's fields,
 * and attaches click listeners that forward to the fragment's handler methods. The constructor
 * does all of this binding at once, and unbind reverses it by nulling every field it set and
 * detaching every listener it attached. The five private View fields keep the clickable views so
 * that unbind can still reach them after the fragment's own fields are nulled. Each instance can
 * be unbound once; a second call throws.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class DynamicFormFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private DynamicFormFragment target;

  /**
   * Kept apart from the fragment's button field because unbind nulls that field before it detaches
   * this listener.
   */
  private View nonShutDownBtnView;

  private View shutDownBtnView;

  private View submitFormBtnView;

  private View addPhotoBtnView;

  private View viewLastSubmissionRecordView;

  /**
   * Must run on the main thread, since it reads and changes views. Each lookup requires its id to
   * exist in source. The description string names the field or method in the exception raised when
   * a view is missing or has the wrong type.
   */
  @UiThread
  public DynamicFormFragment_ViewBinding(DynamicFormFragment target, View source) {
    this.target = target;

    target.shutdownNotrequiredCheckbox = Utils.findRequiredViewAsType(source, R.id.shutdownNotrequiredCheckbox, "field 'shutdownNotrequiredCheckbox'", CheckBox.class);
    target.formRecyclerView = Utils.findRequiredViewAsType(source, R.id.formRecyclerView, "field 'formRecyclerView'", RecyclerView.class);
    target.shutdownformRecyclerView = Utils.findRequiredViewAsType(source, R.id.shutDownformRecyclerView, "field 'shutdownformRecyclerView'", RecyclerView.class);
    View view;
    // Clickable views are first fetched as plain Views, so the same object serves as the typed
    // field, the stored reference and the listener's host.
    view = Utils.findRequiredView(source, R.id.nonShutDownBtn, "field 'nonShutDownBtn' and method 'nonShutDownBtnClick'");
    target.nonShutDownBtn = Utils.castView(view, R.id.nonShutDownBtn, "field 'nonShutDownBtn'", Button.class);
    nonShutDownBtnView = view;
    // The debouncing listener collapses a burst of rapid taps, so the handler does not run several
    // times for one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nonShutDownBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shutDownBtn, "field 'shutDownBtn' and method 'shutDownBtnClick'");
    target.shutDownBtn = Utils.castView(view, R.id.shutDownBtn, "field 'shutDownBtn'", Button.class);
    shutDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shutDownBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitform, "field 'submitFormBtn' and method 'submitFormBtnClick'");
    target.submitFormBtn = Utils.castView(view, R.id.submitform, "field 'submitFormBtn'", Button.class);
    submitFormBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitFormBtnClick();
      }
    });
    target.towerNO = Utils.findRequiredViewAsType(source, R.id.textViewTowerNo, "field 'towerNO'", TextView.class);
    target.NameOfLine = Utils.findRequiredViewAsType(source, R.id.textView4NameOfLine, "field 'NameOfLine'", TextView.class);
    target.lastPatrollingDate = Utils.findRequiredViewAsType(source, R.id.textViewLastPatrollingDate, "field 'lastPatrollingDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addPhotoButton, "field 'addPhotoBtn' and method 'addPhotoBtnClick'");
    target.addPhotoBtn = Utils.castView(view, R.id.addPhotoButton, "field 'addPhotoBtn'", Button.class);
    addPhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, this one receives the view that was clicked.
        target.addPhotoBtnClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.towerInactiveReason = Utils.findRequiredViewAsType(source, R.id.towerInActiveEdtText, "field 'towerInactiveReason'", EditText.class);
    target.NoNetMsg1 = Utils.findRequiredViewAsType(source, R.id.noNetone, "field 'NoNetMsg1'", TextView.class);
    target.ScrollView01 = Utils.findRequiredViewAsType(source, R.id.ScrollView01, "field 'ScrollView01'", ScrollView.class);
    target.NoNetMsg2 = Utils.findRequiredViewAsType(source, R.id.noNettwo, "field 'NoNetMsg2'", TextView.class);
    target.recordTimeText = Utils.findRequiredViewAsType(source, R.id.recording_time_text, "field 'recordTimeText'", TextView.class);
    target.audioSendButton = Utils.findRequiredViewAsType(source, R.id.chat_audio_send_button, "field 'audioSendButton'", ImageButton.class);
    // These two are bound as plain View, so no type check is made on them.
    target.recordPanel = Utils.findRequiredView(source, R.id.record_panel, "field 'recordPanel'");
    target.slideText = Utils.findRequiredView(source, R.id.slideText, "field 'slideText'");
    target.form_progress = Utils.findRequiredViewAsType(source, R.id.form_progress, "field 'form_progress'", ProgressBar.class);
    target.shutDownNotRequiredLayout = Utils.findRequiredViewAsType(source, R.id.shutDownNotRequiredLayout, "field 'shutDownNotRequiredLayout'", LinearLayout.class);
    target.normal_tower_indication = Utils.findRequiredViewAsType(source, R.id.normal_tower_indication, "field 'normal_tower_indication'", RelativeLayout.class);
    // This layout only gets a click listener. The fragment has no field for it, so unbind only has
    // to detach the listener.
    view = Utils.findRequiredView(source, R.id.linearlayoutTxtView3Trends, "method 'viewLastSubmissionRecord'");
    viewLastSubmissionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLastSubmissionRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFormFragment target = this.target;
    // The field is read into a local and then nulled at once, so a second unbind fails fast
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shutdownNotrequiredCheckbox = null;
    target.formRecyclerView = null;
    target.shutdownformRecyclerView = null;
    target.nonShutDownBtn = null;
    target.shutDownBtn = null;
    target.submitFormBtn = null;
    target.towerNO = null;
    target.NameOfLine = null;
    target.lastPatrollingDate = null;
    target.addPhotoBtn = null;
    target.mRecyclerView = null;
    target.towerInactiveReason = null;
    target.NoNetMsg1 = null;
    target.ScrollView01 = null;
    target.NoNetMsg2 = null;
    target.recordTimeText = null;
    target.audioSendButton = null;
    target.recordPanel = null;
    target.slideText = null;
    target.form_progress = null;
    target.shutDownNotRequiredLayout = null;
    target.normal_tower_indication = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes.
    nonShutDownBtnView.setOnClickListener(null);
    nonShutDownBtnView = null;
    shutDownBtnView.setOnClickListener(null);
    shutDownBtnView = null;
    submitFormBtnView.setOnClickListener(null);
    submitFormBtnView = null;
    addPhotoBtnView.setOnClickListener(null);
    addPhotoBtnView = null;
    viewLastSubmissionRecordView.setOnClickListener(null);
    viewLastSubmissionRecordView = null;
  }
}
