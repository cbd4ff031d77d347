/*
 * Connects a ViewAnswersAdapter.MyViewHolder to its inflated card. The constructor finds the card,
 * the question label and the answer text views by id and stores them in the holder's fields.
 * unbind later clears those fields and the stored target, so each binding can be released once.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmenex.powerlink.patrosoft.R;

public class ViewAnswersAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ViewAnswersAdapter.MyViewHolder target;

  @UiThread
  public ViewAnswersAdapter$MyViewHolder_ViewBinding(ViewAnswersAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view_viewanswer, "field 'mCardView'", CardView.class);
    target.questionHeaderTxtView = Utils.findRequiredViewAsType(source, R.id.questionLabeltextView_viewanswer, "field 'questionHeaderTxtView'", TextView.class);
    target.legNoEdtTxt = Utils.findRequiredViewAsType(source, R.id.legNoEdtTxt_viewanswer, "field 'legNoEdtTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAnswersAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;
    target.questionHeaderTxtView = null;
    target.legNoEdtTxt = null;
  }
}
