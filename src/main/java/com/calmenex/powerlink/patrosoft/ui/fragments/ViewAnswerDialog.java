/*
 * Shows two lists of answered questions, one per tab, which can only be viewed and re-sorted. The
 * tab buttons swap which RecyclerView is visible and build a fresh ViewAnswersAdapter over the
 * matching list, recolouring the buttons so the active one uses the activated colour. onCreateView
 * opens on the non-shutdown tab, and for inspection types other than 1 and 2 it hides the tabs
 * entirely. Both lists come from the constructor by reference.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmenex.powerlink.patrosoft.App;
import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForRecyclerView;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;
import com.calmenex.powerlink.patrosoft.ui.adapters.ViewAnswersAdapter;
import com.calmenex.powerlink.patrosoft.utils.mapping.comparator.QuestionDetailSeqNoComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewAnswerDialog extends DialogFragment {

    @BindView(R.id.nonShutDownBtnViewAnswer)
    Button nonShutDownBtn;
    @BindView(R.id.shutDownBtnViewAnswer)
    Button shutDownBtn;
    @BindView(R.id.diaolgLinearLayout)
    LinearLayout dialogLinearLayout;
    @BindView(R.id.shutDownformRecyclerViewViewAnswer)
    RecyclerView shutdownformRecyclerView;
    @BindView(R.id.formRecyclerViewViewAnswer)
    RecyclerView formRecyclerView;

    Fragment fragment = null;
    /**
     * Non-shutdown questions, sorted in place by the adapter callback, which reorders the caller's
     * list as well.
     */
    List<QuestionDetails> QuestionDetailList = new ArrayList<>();
    /**
     * Shutdown questions, shown by the shutdown tab with a callback that overrides nothing.
     */
    List<QuestionDetails> ShutDownQuestionDetailList = new ArrayList<>();
    Activity dialogContext;
    /**
     * Adapter of whichever tab was opened last; replaced on each tab click.
     */
    ViewAnswersAdapter adapter;
    /**
     * Decides whether the tabs are shown: only 1 and 2 keep them.
     */
    int inspectionType;

    ProgressDialog pDialog;

    public ViewAnswerDialog() {
    }

    @SuppressLint("ValidFragment")
    public ViewAnswerDialog(Activity context, List<QuestionDetails> shutDownQuestionDetailList, List<QuestionDetails> questionDetailList, int type) {
        ShutDownQuestionDetailList = shutDownQuestionDetailList;
        QuestionDetailList = questionDetailList;
        dialogContext = context;
        inspectionType = type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_answer_dialog, container, false);
        ButterKnife.bind(this, view);
        // Runs before the visibility check, so the non-shutdown list is bound and shown even when
        // the tabs are hidden.
        nonShutDownBtnClick();

        // For any type other than 1 and 2, the tab buttons and their container are hidden, as in the
        // form. Only the list shown by nonShutDownBtnClick stays visible.
        if (inspectionType != 1 && inspectionType != 2) {
            dialogLinearLayout.setVisibility(View.GONE);
            shutDownBtn.setVisibility(View.GONE);
            nonShutDownBtn.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }


    /**
     * The shutdown list is displayed in formRecyclerView while shutdownformRecyclerView is hidden.
     * The anonymous callback overrides nothing, so the adapter gets only the callback type's own
     * behaviour.
     */
    @OnClick(R.id.shutDownBtnViewAnswer)
    public void shutDownBtnClick() {
        shutDownBtn.setBackgroundColor(getResources().getColor(R.color.activated_color));
        nonShutDownBtn.setBackgroundColor(getResources().getColor(R.color.nonshutdown_q_btn));
        adapter = null;
        CallbackForRecyclerView callbackForRecyclerView = new CallbackForRecyclerView() {
        };


        shutdownformRecyclerView.setVisibility(View.GONE);
        formRecyclerView.setVisibility(View.VISIBLE);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getContext());
        formRecyclerView.setLayoutManager(mLayoutManager);
        formRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ViewAnswersAdapter(getActivity(), ShutDownQuestionDetailList, callbackForRecyclerView);
        formRecyclerView.setAdapter(adapter);
    }

    /**
     * Mirror of shutDownBtnClick: the non-shutdown list goes into shutdownformRecyclerView and
     * formRecyclerView is hidden.
     */
    @OnClick(R.id.nonShutDownBtnViewAnswer)
    public void nonShutDownBtnClick() {
        nonShutDownBtn.setBackgroundColor(getResources().getColor(R.color.activated_color));
        shutDownBtn.setBackgroundColor(getResources().getColor(R.color.shutdown_q_btn));


        CallbackForRecyclerView callbackForRecyclerView = new CallbackForRecyclerView() {
            // When the adapter reports an add click, the list is sorted by sequence number and
            // pushed back into adapter. adapter is read at call time, so it has to still be this
            // tab's adapter.
            @Override
            public void callOnAddBtnClick(int position) {
                Collections.sort(QuestionDetailList, new QuestionDetailSeqNoComparator());
                adapter.dataRefresh(QuestionDetailList);
            }
        };


        formRecyclerView.setVisibility(View.GONE);
        shutdownformRecyclerView.setVisibility(View.VISIBLE);

        adapter = null;
        // A new layout manager is set on each click, replacing the one from the previous visit to
        // this tab.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(App.getContext());
        shutdownformRecyclerView.setLayoutManager(mLayoutManager);
        shutdownformRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new ViewAnswersAdapter(getActivity(), QuestionDetailList, callbackForRecyclerView);
        shutdownformRecyclerView.setAdapter(adapter);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
