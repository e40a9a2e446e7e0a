/*
 * Builds a dialog that offers photo choices from one inflated layout. Builder stores the title,
 * the message and each button's text and listener. create inflates dialog_take_photo_choose, fills
 * the two text views and passes each button to bindButton. bindButton hides a button whose text
 * was never set and otherwise forwards its clicks to the listener with the dialog and a button
 * code. A click never dismisses the dialog, so listeners must close it themselves.
 */
package com.garsalix.arsenal.system.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garsalix.arsenal.system.R;

/**
 * 拍照选择对话框: a title and message over three stacked buttons, take a photo (setPositiveButton1),
 * pick one from the phone (setPositiveButton) and skip (setNegativeButton). Buttons not set stay
 * hidden.
 */
public class TakePhotoDialog extends Dialog {

    public TakePhotoDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the builder for chaining, and each call to create makes a new dialog
     * from the stored values.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String cameraText;
        private String albumText;
        private String cancelText;
        /**
         * A listener may be null while its text is set; the button then shows but a click does
         * nothing.
         */
        private DialogInterface.OnClickListener cameraListener;
        private DialogInterface.OnClickListener albumListener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton1(String text, DialogInterface.OnClickListener listener) {
            this.cameraText = text;
            this.cameraListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.albumText = text;
            this.albumListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public TakePhotoDialog create() {
            final TakePhotoDialog dialog = new TakePhotoDialog(context);
            // Must come before setContentView, because Android throws when a window feature is
            // requested after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflated without a parent, so the layout root's layout_ attributes have nothing to
            // apply against.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_take_photo_choose, null);
            ((TextView) layout.findViewById(R.id.takephoto_title)).setText(title);
            ((TextView) layout.findViewById(R.id.takephoto_message)).setText(message);
            bindButton(dialog, (Button) layout.findViewById(R.id.takephoto_camera), cameraText, cameraListener,
                    DialogInterface.BUTTON_POSITIVE);
            // The camera and album buttons both report BUTTON_POSITIVE, so a single listener
            // shared by the two cannot tell them apart by which; give each its own listener.
            bindButton(dialog, (Button) layout.findViewById(R.id.takephoto_album), albumText, albumListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.takephoto_cancel), cancelText, cancelListener,
                    DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final TakePhotoDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only null hides the button; an empty string keeps it visible with a blank label.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
