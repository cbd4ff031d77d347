package com.calmenex.powerlink.patrosoft.utils.audio_record;

import android.view.View;

/**
 * Alpha and position of a view, for the slide-to-cancel of the voice recorder.
 */
public class ViewProxy {

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public static float getX(View view) {
        return view.getX();
    }
}
