/*
 * Shows an image file next to an editable comment that is prefilled from the constructor, and
 * reports the typed text when OK is pressed. The constructor stores the listener, path, comment
 * and flag, and onCreate picks an untitled Material light dialog style. onCreateView inflates the
 * layout, fills the text box, decodes the image and wires OK, which calls the listener before it
 * dismisses the dialog.
 */
package com.calmenex.powerlink.patrosoft.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calmenex.powerlink.patrosoft.R;

/**
 * Shows a photo with a comment box. OK hands the comment (empty when none was typed) and the
 * add flag given to the constructor back to the listener.
 */
public class CommentImageDialog extends DialogFragment {

    /**
     * Called once per OK press; only the four-argument constructor sets it, so an instance made
     * through the empty constructor has none.
     */
    OnItemClickListener listener;
    String imagePath;
    String comment;
    boolean add;
    EditText commentEdtText;

    public interface OnItemClickListener {
        void onItemClick(String comment, boolean add);
    }

    public CommentImageDialog() {
    }

    @SuppressLint("ValidFragment")
    public CommentImageDialog(OnItemClickListener listener, String imagePath, String comment, boolean add) {
        this.listener = listener;
        this.imagePath = imagePath;
        this.comment = comment;
        this.add = add;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.comment_image_dialog, container, false);
        commentEdtText = view.findViewById(R.id.commentEdtText);
        // A null comment shows as an empty box.
        commentEdtText.setText(comment);
        // Decoded at a quarter of the size; a missing file leaves the view empty.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 keeps one pixel in four along each side, so a 4000x3000 photo decodes as
        // 1000x750, one sixteenth of the pixels.
        options.inSampleSize = 4;
        ((ImageView) view.findViewById(R.id.commentImageView)).setImageBitmap(BitmapFactory.decodeFile(imagePath, options));
        view.findViewById(R.id.commentOkBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() drops leading and trailing spaces, so "  ok " arrives as "ok" and a box
                // holding only spaces arrives as an empty string.
                listener.onItemClick(commentEdtText.getText().toString().trim(), add);
                dismiss();
            }
        });
        return view;
    }
}
