/*
 * Finds each widget of one question card in the inflated view by resource id and stores it in the
 * matching field of a DynamicFormAdapter.MyViewHolder, then nulls those fields again in unbind.
 * The constructor fills all fields at once, so a holder is either fully bound or not at all. Every
 * lookup is required: Utils.findRequiredViewAsType throws if the id is absent or the view has
 * another type, and the quoted field name goes into that message. Unbind may run only once per
 * binding, because the first call sets target to null and a second call throws.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class DynamicFormAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is null after unbind, and that null is the marker
   * unbind checks for.
   */
  private DynamicFormAdapter.MyViewHolder target;

  @UiThread
  public DynamicFormAdapter$MyViewHolder_ViewBinding(DynamicFormAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each field's id and type must match the layout inflated for the card, or binding fails here
    // before the holder is used.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
    target.twoRadioGroup = Utils.findRequiredViewAsType(source, R.id.twoRadioGroup, "field 'twoRadioGroup'", SegmentedGroup.class);
    target.threeRadioGroup = Utils.findRequiredViewAsType(source, R.id.threeRadioGroup, "field 'threeRadioGroup'", SegmentedGroup.class);
    target.fourRadioGroup = Utils.findRequiredViewAsType(source, R.id.fourRadioGroup, "field 'fourRadioGroup'", SegmentedGroup.class);
    // The field name and the resource id differ here (fiveRadioGroup2 against fiveRadioGroup). The
    // quoted text names the field, so an error points at the holder member.
    target.fiveRadioGroup2 = Utils.findRequiredViewAsType(source, R.id.fiveRadioGroup, "field 'fiveRadioGroup2'", SegmentedGroup.class);
    // Bound from questionLabeltextView; the field and id names differ, as with answerEditText and
    // addImgButton below.
    target.questionHeaderTxtView = Utils.findRequiredViewAsType(source, R.id.questionLabeltextView, "field 'questionHeaderTxtView'", TextView.class);
    target.twoRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.twoRadioBtn1, "field 'twoRadioBtn1'", RadioButton.class);
    target.twoRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.twoRadioBtn2, "field 'twoRadioBtn2'", RadioButton.class);
    target.threeRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.threeRadioBtn1, "field 'threeRadioBtn1'", RadioButton.class);
    target.threeRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.threeRadioBtn2, "field 'threeRadioBtn2'", RadioButton.class);
    target.threeRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.threeRadioBtn3, "field 'threeRadioBtn3'", RadioButton.class);
    target.fourRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.fourRadioBtn1, "field 'fourRadioBtn1'", RadioButton.class);
    target.fourRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.fourRadioBtn2, "field 'fourRadioBtn2'", RadioButton.class);
    target.fourRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.fourRadioBtn3, "field 'fourRadioBtn3'", RadioButton.class);
    target.fourRadioBtn4 = Utils.findRequiredViewAsType(source, R.id.fourRadioBtn4, "field 'fourRadioBtn4'", RadioButton.class);
    target.fiveRadioBtn1 = Utils.findRequiredViewAsType(source, R.id.fiveRadioBtn1, "field 'fiveRadioBtn1'", RadioButton.class);
    target.fiveRadioBtn2 = Utils.findRequiredViewAsType(source, R.id.fiveRadioBtn2, "field 'fiveRadioBtn2'", RadioButton.class);
    target.fiveRadioBtn3 = Utils.findRequiredViewAsType(source, R.id.fiveRadioBtn3, "field 'fiveRadioBtn3'", RadioButton.class);
    target.fiveRadioBtn4 = Utils.findRequiredViewAsType(source, R.id.fiveRadioBtn4, "field 'fiveRadioBtn4'", RadioButton.class);
    target.fiveRadioBtn5 = Utils.findRequiredViewAsType(source, R.id.fiveRadioBtn5, "field 'fiveRadioBtn5'", RadioButton.class);
    target.answerEdtTxt = Utils.findRequiredViewAsType(source, R.id.answerEditText, "field 'answerEdtTxt'", EditText.class);
    target.legNoEdtTxt = Utils.findRequiredViewAsType(source, R.id.legNoEdtTxt, "field 'legNoEdtTxt'", EditText.class);
    target.legNoTwoEdtTxt = Utils.findRequiredViewAsType(source, R.id.legNoTwoEdtTxt, "field 'legNoTwoEdtTxt'", EditText.class);
    target.addBtnImageView = Utils.findRequiredViewAsType(source, R.id.addImgButton, "field 'addBtnImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fields can still be cleared after this.target is set to null.
    DynamicFormAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above and throws
    // instead of running again.
    this.target = null;

    // After this the holder no longer refers to any view of the card; using a field after unbind
    // gives a NullPointerException.
    target.mCardView = null;
    target.twoRadioGroup = null;
    target.threeRadioGroup = null;
    target.fourRadioGroup = null;
    target.fiveRadioGroup2 = null;
    target.questionHeaderTxtView = null;
    target.twoRadioBtn1 = null;
    target.twoRadioBtn2 = null;
    target.threeRadioBtn1 = null;
    target.threeRadioBtn2 = null;
    target.threeRadioBtn3 = null;
    target.fourRadioBtn1 = null;
    target.fourRadioBtn2 = null;
    target.fourRadioBtn3 = null;
    target.fourRadioBtn4 = null;
    target.fiveRadioBtn1 = null;
    target.fiveRadioBtn2 = null;
    target.fiveRadioBtn3 = null;
    target.fiveRadioBtn4 = null;
    target.fiveRadioBtn5 = null;
    target.answerEdtTxt = null;
    target.legNoEdtTxt = null;
    target.legNoTwoEdtTxt = null;
    target.addBtnImageView = null;
  }
}
