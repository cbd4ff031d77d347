package com.calmenex.powerlink.patrosoft.utils.mapping.comparator;

import com.calmenex.powerlink.patrosoft.models.QuestionDetails;

import java.util.Comparator;

/**
 * Orders questions by Ques_SeqNo. The sort is stable, so a copied block keeps its order next to
 * its original.
 */
public class QuestionDetailSeqNoComparator implements Comparator<QuestionDetails> {
    @Override
    public int compare(QuestionDetails first, QuestionDetails second) {
        return Long.compare(first.Ques_SeqNo, second.Ques_SeqNo);
    }
}
