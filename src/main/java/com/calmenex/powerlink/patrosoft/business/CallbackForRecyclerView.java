package com.calmenex.powerlink.patrosoft.business;

public class CallbackForRecyclerView {

    /**
     * Called when the main text box of a row is used.
     *
     * @param rowPosition position of the row.
     * @param mainText    text of the main edit text.
     */
    public void callOnMainTextboxClick(int rowPosition, String mainText) {
    }

    /**
     * Called when the add button of a row is clicked.
     *
     * @param rowPosition position of the row.
     */
    public void callOnAddBtnClick(int rowPosition) {
    }

    /**
     * Called when a text box of a row is used.
     *
     * @param rowPosition         position of the row.
     * @param text                text of the edit text.
     */
    public void callOnTextboxClick(int rowPosition, String text) {
    }

    public void callOnRadioButtonClick(int rowPosition, long questionId, long answerId) {
    }
}
