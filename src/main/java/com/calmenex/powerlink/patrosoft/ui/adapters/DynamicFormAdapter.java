/*
 * Shows an inspection's question list as cards in a RecyclerView and passes what the user enters
 * to a CallbackForRecyclerView. A row whose Header_Level is not 7 is a header and shows only its
 * styled label. A level 7 row shows a segmented radio group sized by its answer count when
 * Answer_Type is 11, and otherwise one or two edit texts. Listeners do not write to the list. They
 * parse positions and ids back out of view tags set during bind and hand them to the callback.
 * After a radio pick the adapter rebinds every row from the list, and dataRefresh swaps in a new
 * list. One flag, text_change_done, is shared by the character filters of all rows.
 */
package com.calmenex.powerlink.patrosoft.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmenex.powerlink.patrosoft.R;
import com.calmenex.powerlink.patrosoft.business.CallbackForRecyclerView;
import com.calmenex.powerlink.patrosoft.models.QuestionDetails;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class DynamicFormAdapter extends RecyclerView.Adapter<DynamicFormAdapter.MyViewHolder> {

    /**
     * Receives every text, add-button and radio event from all rows.
     */
    CallbackForRecyclerView callbackForRecyclerView;
    FragmentActivity context;
    List<QuestionDetails> questionDetailsList;
    /**
     * Shared by all rows. It is true only after a filter has truncated text, and is reset by the
     * next afterTextChanged.
     */
    boolean text_change_done =false;
    /**
     * When 2, numeric questions also show legNoTwoEdtTxt, and legNoEdtTxt gets the hint "Fixed".
     */
    int inspectionType;

    public DynamicFormAdapter(FragmentActivity context1, List<QuestionDetails> questionDetailsList1, int inspectionType, CallbackForRecyclerView callbackForRecyclerView1) {
        context = context1;
        questionDetailsList = questionDetailsList1;
        this.inspectionType = inspectionType;
        callbackForRecyclerView = callbackForRecyclerView1;
    }

    /**
     * Keeps the given list reference rather than a copy and rebinds all rows; getItemCount reads
     * the new list from then on.
     */
    public void dataRefresh(List<QuestionDetails> _questionDetailsList) {
        questionDetailsList = _questionDetailsList;
        notifyDataSetChanged();
    }

    @Override
    public DynamicFormAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dynamic_form_cardview, parent, false);

      return new DynamicFormAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DynamicFormAdapter.MyViewHolder holder, int pos) {

        final int position = pos;
        // Kept for its Question_Id, which goes into the edit text tags.
        final QuestionDetails questionDetails = questionDetailsList.get(pos);
        holder.questionHeaderTxtView.setText(questionDetailsList.get(pos).Question);
        // The reset is needed because level 1 and 2 headers recolour the card. Without it, a
        // reused holder would carry a grey background into a question row.
        holder.mCardView.setCardBackgroundColor(Color.rgb(255, 255, 255));
        // 7 marks an answerable question. Any other level is a header: level 1 gets 16 sp on
        // (218,218,229), level 2 gets 15 sp on (234,234,234), and others get 15 sp on white.
        if (questionDetailsList.get(pos).Header_Level != 7) {
            holder.hideAll();
            holder.questionHeaderTxtView.setVisibility(View.VISIBLE);
            if (questionDetailsList.get(pos).Header_Level == 1) {
                holder.questionHeaderTxtView.setTextSize(16);
                holder.mCardView.setCardBackgroundColor(Color.rgb(218, 218, 229));
            } else if (questionDetailsList.get(pos).Header_Level == 2) {
                holder.questionHeaderTxtView.setTextSize(15);
                holder.mCardView.setCardBackgroundColor(Color.rgb(234, 234, 234));
            } else holder.questionHeaderTxtView.setTextSize(15);
        } else {

            holder.questionHeaderTxtView.setTextSize(13);

            // The tag holds the row index after the first '_'. The click listener splits on '_',
            // so "addchildQuest_12" gives position 12. It is set even when the button stays
            // hidden.
            holder.addBtnImageView.setTag("addchildQuest_"+position);

            // Hide all elements
            holder.hideAll();
            // A child question is shown only once IsVisible is true, while a non-child is always
            // shown. A hidden row keeps everything GONE but still gets the listeners below.
            if (questionDetailsList.get(pos).IsVisible || !questionDetailsList.get(pos).Is_Child) {
                holder.questionHeaderTxtView.setVisibility(View.VISIBLE);

                // The answer count picks the group: 2, 3, 4 or 5 buttons. Any other count shows no
                // answer widget, only the label.
                if (questionDetailsList.get(pos).Answer_Type == 11) {
                    if (questionDetailsList.get(pos).AnswerDetails.size() == 4) {
                        holder.fourRadioGroup.setVisibility(View.VISIBLE);
                        // The listener is removed before setChecked restores saved choices, so
                        // restoring state does not reach radioGroupOnCheckChanged and the
                        // callback. The new listener is attached further down.
                        holder.fourRadioGroup.setOnCheckedChangeListener(null);
                        // The tag format "answer_<Question_Id>_<Answer_Id>" is parsed back in
                        // radioGroupOnCheckChanged. For example, "answer_42_7" yields question 42
                        // and answer 7, so neither id may contain '_'.
                        holder.fourRadioBtn1.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(0).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Id);
                        holder.fourRadioBtn1.setText(questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Text);
                        holder.fourRadioBtn1.setChecked(questionDetailsList.get(pos).AnswerDetails.get(0).IsSelected);

                        holder.fourRadioBtn2.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(1).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Id);
                        holder.fourRadioBtn2.setText(questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Text);
                        holder.fourRadioBtn2.setChecked(questionDetailsList.get(pos).AnswerDetails.get(1).IsSelected);

                        holder.fourRadioBtn3.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(2).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Id);
                        holder.fourRadioBtn3.setText(questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Text);
                        holder.fourRadioBtn3.setChecked(questionDetailsList.get(pos).AnswerDetails.get(2).IsSelected);

                        holder.fourRadioBtn4.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(3).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(3).Answer_Id);
                        holder.fourRadioBtn4.setText(questionDetailsList.get(pos).AnswerDetails.get(3).Answer_Text);
                        holder.fourRadioBtn4.setChecked(questionDetailsList.get(pos).AnswerDetails.get(3).IsSelected);

                    } else if (questionDetailsList.get(pos).AnswerDetails.size() == 3) {
                        holder.threeRadioGroup.setVisibility(View.VISIBLE);
                        holder.threeRadioGroup.setOnCheckedChangeListener(null);
                        holder.threeRadioBtn1.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(0).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Id);
                        holder.threeRadioBtn1.setText(questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Text);
                        holder.threeRadioBtn1.setChecked(questionDetailsList.get(pos).AnswerDetails.get(0).IsSelected);

                        holder.threeRadioBtn2.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(1).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Id);
                        holder.threeRadioBtn2.setText(questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Text);
                        holder.threeRadioBtn2.setChecked(questionDetailsList.get(pos).AnswerDetails.get(1).IsSelected);

                        holder.threeRadioBtn3.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(2).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Id);
                        holder.threeRadioBtn3.setText(questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Text);
                        holder.threeRadioBtn3.setChecked(questionDetailsList.get(pos).AnswerDetails.get(2).IsSelected);

                    } else if (questionDetailsList.get(pos).AnswerDetails.size() == 2) {
                        holder.twoRadioGroup.setVisibility(View.VISIBLE);
                        holder.twoRadioGroup.setOnCheckedChangeListener(null);
                        holder.twoRadioBtn1.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(0).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Id);
                        holder.twoRadioBtn1.setText(questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Text);
                        holder.twoRadioBtn1.setChecked(questionDetailsList.get(pos).AnswerDetails.get(0).IsSelected);

                        holder.twoRadioBtn2.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(1).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Id);
                        holder.twoRadioBtn2.setText(questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Text);
                        holder.twoRadioBtn2.setChecked(questionDetailsList.get(pos).AnswerDetails.get(1).IsSelected);
                    } else if (questionDetailsList.get(pos).AnswerDetails.size() == 5) {
                        holder.fiveRadioGroup2.setVisibility(View.VISIBLE);
                        holder.fiveRadioGroup2.setOnCheckedChangeListener(null);
                        holder.fiveRadioBtn1.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(0).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Id);
                        holder.fiveRadioBtn1.setText(questionDetailsList.get(pos).AnswerDetails.get(0).Answer_Text);
                        holder.fiveRadioBtn1.setChecked(questionDetailsList.get(pos).AnswerDetails.get(0).IsSelected);

                        holder.fiveRadioBtn2.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(1).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Id);
                        holder.fiveRadioBtn2.setText(questionDetailsList.get(pos).AnswerDetails.get(1).Answer_Text);
                        holder.fiveRadioBtn2.setChecked(questionDetailsList.get(pos).AnswerDetails.get(1).IsSelected);

                        holder.fiveRadioBtn3.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(2).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Id);
                        holder.fiveRadioBtn3.setText(questionDetailsList.get(pos).AnswerDetails.get(2).Answer_Text);
                        holder.fiveRadioBtn3.setChecked(questionDetailsList.get(pos).AnswerDetails.get(2).IsSelected);


                        holder.fiveRadioBtn4.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(3).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(3).Answer_Id);
                        holder.fiveRadioBtn4.setText(questionDetailsList.get(pos).AnswerDetails.get(3).Answer_Text);
                        holder.fiveRadioBtn4.setChecked(questionDetailsList.get(pos).AnswerDetails.get(3).IsSelected);


                        holder.fiveRadioBtn5.setTag("answer_" + questionDetailsList.get(pos).AnswerDetails.get(4).Question_Id + "_" + questionDetailsList.get(pos).AnswerDetails.get(4).Answer_Id);
                        holder.fiveRadioBtn5.setText(questionDetailsList.get(pos).AnswerDetails.get(4).Answer_Text);
                        holder.fiveRadioBtn5.setChecked(questionDetailsList.get(pos).AnswerDetails.get(4).IsSelected);
                    }


                } else {

                    // AnswerDataType 1 gives an integer keypad, 2 gives a decimal keypad, and any
                    // other value gives plain text. Only the numeric types can show the second
                    // field.
                    if (questionDetailsList.get(pos).AnswerDataType == 1) {
                        holder.legNoEdtTxt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if(inspectionType == 2) {
                            holder.legNoTwoEdtTxt.setVisibility(View.VISIBLE);
                            holder.legNoEdtTxt.setHint("Fixed");
                        }
                    } else if (questionDetailsList.get(pos).AnswerDataType == 2) {
                        holder.legNoEdtTxt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        if(inspectionType == 2) {
                            holder.legNoTwoEdtTxt.setVisibility(View.VISIBLE);
                            holder.legNoEdtTxt.setHint("Fixed");
                        }
                    } else {
                        holder.legNoEdtTxt.setInputType(InputType.TYPE_CLASS_TEXT);
                    }

                    // The focus listener parses the part after the first '_' as the row index. For
                    // example, "answerEdtTxt_5_42" gives position 5.
                    holder.legNoEdtTxt.setTag("answerEdtTxt_" + position +"_"+ questionDetails.Question_Id);
                    // The previous bind's character filter is still attached at this point,
                    // because it is replaced only after this block. The restored answer therefore
                    // passes through a filter.
                    holder.legNoEdtTxt.setText(questionDetailsList.get(position).Answer);

                    // Same layout as the first field's tag; only the position part is read back.
                    holder.legNoTwoEdtTxt.setTag("mainAnswerEdtTxt_" + position +"_"+ questionDetails.Question_Id);
                    holder.legNoTwoEdtTxt.setText(questionDetailsList.get(position).Remaining_Count);

                    holder.legNoEdtTxt.setVisibility(View.VISIBLE);
                }

                // Shown only when the question is repeatable and IsAddVisible is set; hideAll has
                // already hidden the button otherwise.
                if(questionDetailsList.get(pos).Is_Repeatable && questionDetailsList.get(pos).IsAddVisible) {
                    holder.addBtnImageView.setVisibility(View.VISIBLE);
                }
            }

            // Reports the text when focus leaves, not on every keystroke. The position comes from
            // the tag rather than the captured pos, so it reflects the row this holder was last
            // bound to.
            holder.legNoEdtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    if(!b) {

                        int position = Integer.parseInt(holder.legNoEdtTxt.getTag().toString().split("_")[1]);
                        callbackForRecyclerView.callOnTextboxClick(position,holder.legNoEdtTxt.getText().toString());
                    }

                }
            });



        // Same pattern for the second field, sent to callOnMainTextboxClick instead.
        holder.legNoTwoEdtTxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                    if(!b) {
                        int position = Integer.parseInt(holder.legNoTwoEdtTxt.getTag().toString().split("_")[1]);
                        callbackForRecyclerView.callOnMainTextboxClick(position,holder.legNoTwoEdtTxt.getText().toString());
                    }


                }
            });

            // Reads the position from the tag at click time, so a reused holder reports its
            // current row.
            holder.addBtnImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(holder.addBtnImageView.getTag().toString().split("_")[1]);
                    callbackForRecyclerView.callOnAddBtnClick(position);
                }
            });





            // Attached only after the checked states were restored above, so only later check
            // changes reach the callback. All four groups share radioGroupOnCheckChanged.
            holder.fourRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    radioGroupOnCheckChanged(selectedId,holder);

                    }
            });


            holder.twoRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    radioGroupOnCheckChanged(selectedId,holder);
                }
            });

            holder.fiveRadioGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    radioGroupOnCheckChanged(selectedId,holder);
                }
            });

            holder.threeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
                    radioGroupOnCheckChanged(selectedId,holder);
                }
            });


            // Any touch on the card hides the keyboard of the focused view. Returning false leaves
            // the touch to the card's normal handling.
            holder.mCardView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    View v = context.getCurrentFocus();
                    if ( v != null) {
                        InputMethodManager imm = (InputMethodManager)context.
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return false;
                }
            });

        }


        // This part runs for header rows too, since it sits outside the level 7 branch. Only the
        // removal and registration are inside the try; the watcher's callbacks run later on edits,
        // outside it.
        try {
            // One filter per holder: the one added by an earlier bind of this holder is removed.
            holder.legNoEdtTxt.removeTextChangedListener(holder.textWatcher);
            // The watcher is stored in the holder so the next bind of this holder can remove it
            // first.
            holder.legNoEdtTxt.addTextChangedListener(holder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Allowed characters are letters, digits, '.', '?', ',', space and newline. On
                    // any other character, the characters just typed (i2 of them from i) are
                    // dropped and the cursor is put where they were. For example, "ab&c" with the
                    // '&' just typed becomes "abc" with the cursor at 2.
                    if (!String.valueOf(charSequence).matches("[a-zA-Z0-9.?, \n]*")&& !text_change_done) {
                        Toast.makeText(context, "Special Characters are not allowed. Such as '&*@!\" etc...", Toast.LENGTH_SHORT).show();
                        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // This text already contains the newly typed characters, since
                        // onTextChanged runs after the change.
                        String old = holder.legNoEdtTxt.getText().toString();
                        // The text left matches the pattern, so the onTextChanged that setText
                        // triggers again changes nothing.
                        holder.legNoEdtTxt.setText(old.substring(0, i) + old.substring(i + i2));
                        // Vibrates for 200 ms as feedback for the rejected input.
                        vibrator.vibrate(200);
                        holder.legNoEdtTxt.setSelection(i);
                        // Set after setText, so that the same change reaching any other watcher
                        // does not repeat the toast and the truncation.
                        text_change_done = true;

                    }
                }
                @Override
                public void afterTextChanged(Editable editable) {
                    // Trace for a rejected character: the outer onTextChanged calls setText. The
                    // nested change passes the filter while the flag is still false, then the
                    // outer call sets the flag, and this outer afterTextChanged resets it. The
                    // next real edit is therefore filtered again.
                    text_change_done =false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(context,"Kindly Don't use Emojies",Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Hides the keyboard, finds the checked button by its id within this row, and parses the
     * question and answer ids from its tag. It reports them with the holder's current adapter
     * position, then rebinds everything.
     */
    private void radioGroupOnCheckChanged(int selectedId,DynamicFormAdapter.MyViewHolder holder){
        View v = context.getCurrentFocus();
        if ( v != null) {
            InputMethodManager imm = (InputMethodManager)context.
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        RadioButton radioButton = holder.itemView.findViewById(selectedId);
        String radioBtnTag = radioButton.getTag().toString();
        // Splitting "answer_42_7" on '_' gives ["answer", "42", "7"]; index 1 is the question id
        // and index 2 the answer id.
        long questionId = Long.parseLong(radioBtnTag.split("_")[1]);
        final long answerId = Long.parseLong(radioBtnTag.split("_")[2]);

        callbackForRecyclerView.callOnRadioButtonClick(holder.getAdapterPosition(), questionId, answerId);

        // The full rebind re-reads IsSelected and visibility from the list for every row. What the
        // groups show afterwards therefore comes from the list, not from the tap itself.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Reads the current list, so the list passed in must not be null.
        return questionDetailsList.size();
    }

    /**
     * The widget fields below are filled once, by ButterKnife.bind in the constructor, from the
     * layout inflated in onCreateViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        /** The character filter on legNoEdtTxt, set by the last bind. */
        TextWatcher textWatcher;

        @BindView(R.id.card_view)
        CardView mCardView ;

        @BindView(R.id.twoRadioGroup)
        public SegmentedGroup twoRadioGroup ;

        @BindView(R.id.threeRadioGroup)
        public SegmentedGroup threeRadioGroup ;

        @BindView(R.id.fourRadioGroup)
        public SegmentedGroup fourRadioGroup ;

        @BindView(R.id.fiveRadioGroup)
        public SegmentedGroup fiveRadioGroup2 ;

        @BindView(R.id.questionLabeltextView)
        public TextView questionHeaderTxtView;

        @BindView(R.id.twoRadioBtn1)
        public RadioButton twoRadioBtn1;

        @BindView(R.id.twoRadioBtn2)
        public RadioButton twoRadioBtn2;

        @BindView(R.id.threeRadioBtn1)
        public RadioButton threeRadioBtn1;

        @BindView(R.id.threeRadioBtn2)
        public RadioButton threeRadioBtn2;

        @BindView(R.id.threeRadioBtn3)
        public RadioButton threeRadioBtn3;

        @BindView(R.id.fourRadioBtn1)
        public RadioButton fourRadioBtn1;

        @BindView(R.id.fourRadioBtn2)
        public RadioButton fourRadioBtn2;

        @BindView(R.id.fourRadioBtn3)
        public RadioButton fourRadioBtn3;

        @BindView(R.id.fourRadioBtn4)
        public RadioButton fourRadioBtn4;

        @BindView(R.id.fiveRadioBtn1)
        public RadioButton fiveRadioBtn1;

        @BindView(R.id.fiveRadioBtn2)
        public RadioButton fiveRadioBtn2;

        @BindView(R.id.fiveRadioBtn3)
        public RadioButton fiveRadioBtn3;

        @BindView(R.id.fiveRadioBtn4)
        public RadioButton fiveRadioBtn4;

        @BindView(R.id.fiveRadioBtn5)
        public RadioButton fiveRadioBtn5;

        @BindView(R.id.answerEditText)
        public EditText answerEdtTxt;

        @BindView(R.id.legNoEdtTxt)
        public EditText legNoEdtTxt;

        @BindView(R.id.legNoTwoEdtTxt)
        public EditText legNoTwoEdtTxt;

        @BindView(R.id.addImgButton)
        public ImageView addBtnImageView ;


        /**
         * Sets the label, all four radio groups, the three edit texts and the add button to GONE.
         * onBindViewHolder calls this before showing only what a row needs.
         */
        public void hideAll() {

            questionHeaderTxtView.setVisibility(View.GONE);
            twoRadioGroup.setVisibility(View.GONE);
            threeRadioGroup.setVisibility(View.GONE);
            fourRadioGroup.setVisibility(View.GONE);
            fiveRadioGroup2.setVisibility(View.GONE);


            answerEdtTxt.setVisibility(View.GONE);
            legNoEdtTxt.setVisibility(View.GONE);
            legNoTwoEdtTxt.setVisibility(View.GONE);

           addBtnImageView.setVisibility(View.GONE);
        }



        public MyViewHolder(View itemView) {
            super(itemView);

            // Runs the matching view binding, which throws if any @BindView id is missing from
            // itemView or has another type.
            ButterKnife.bind(this,itemView);
        }
    }

}
