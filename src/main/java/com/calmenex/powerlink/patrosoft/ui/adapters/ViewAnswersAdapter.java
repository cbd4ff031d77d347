/*
 * Fills a RecyclerView with one answer card for each QuestionDetails entry. Every card shows the
 * question text, and only entries whose Header_Level is 7 also show the answer field.
 * onCreateViewHolder inflates the card layout, and MyViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills those views by position. dataRefresh swaps in a new
 * list and redraws every row.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForRecyclerView;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;

import java.util.List;

public class ViewAnswersAdapter extends RecyclerView.Adapter<ViewAnswersAdapter.MyViewHolder> {

    FragmentActivity context;
    List<QuestionDetails> questionDetailsList;
    CallbackForRecyclerView callbackForRecyclerView;

    public ViewAnswersAdapter(FragmentActivity context, List<QuestionDetails> questionDetailsList, CallbackForRecyclerView callbackForRecyclerView) {
        this.context = context;
        this.questionDetailsList = questionDetailsList;
        this.callbackForRecyclerView = callbackForRecyclerView;
    }

    /**
     * Keeps the given list reference rather than a copy. notifyDataSetChanged then redraws every
     * row, since no range of changed items is known.
     */
    public void dataRefresh(List<QuestionDetails> mQuestionDetailsList) {
        this.questionDetailsList = mQuestionDetailsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewAnswersAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_anwers_card_layout, parent, false);
        return new ViewAnswersAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewAnswersAdapter.MyViewHolder holder, int position) {

        holder.questionHeaderTxtView.setText(questionDetailsList.get(position).Question);
        holder.questionHeaderTxtView.setVisibility(View.VISIBLE);
        // Holders are recycled and may still show the previous row's answer, so the answer field
        // is hidden first in both branches. Example: Header_Level 3 leaves only the question
        // label, while Header_Level 7 reaches the else branch and shows the field.
        if (questionDetailsList.get(position).Header_Level != 7L) {
            holder.hideAll();
        } else {
            holder.hideAll();
            // The answer field is shown in both cases, but it is left empty when the question is a
            // hidden child.
            if (!questionDetailsList.get(position).IsVisible && questionDetailsList.get(position).Is_Child) {
                holder.legNoEdtTxt.setText("");
                holder.legNoEdtTxt.setVisibility(View.VISIBLE);
            } else {
                holder.legNoEdtTxt.setText(questionDetailsList.get(position).Answer);
                holder.legNoEdtTxt.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, whether it came from the constructor or from dataRefresh, or
        // this call throws.
        return questionDetailsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_viewanswer)
        CardView mCardView;
        @BindView(R.id.questionLabeltextView_viewanswer)
        public TextView questionHeaderTxtView;
        @BindView(R.id.legNoEdtTxt_viewanswer)
        public TextView legNoEdtTxt;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Resets the answer field to GONE so that onBindViewHolder decides for each row whether to
         * show it.
         */
        public void hideAll() {
            legNoEdtTxt.setVisibility(View.GONE);
        }

    }
}
