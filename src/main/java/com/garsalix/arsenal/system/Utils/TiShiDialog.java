/*
 * Builds the app's prompt dialog in two steps: the Builder only stores texts and listeners, and
 * create() turns them into a dialog. create() inflates dialog_ti_shi, fills the title and message
 * views, binds both buttons and then sets the layout as the dialog's content. Tapping a button
 * only calls its listener; the dialog stays open unless the listener dismisses it. Each create()
 * call makes a new dialog from the current builder values, so one builder can produce several
 * dialogs.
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
 * 提示对话框: a title, a message and up to two buttons. A button is shown only when it was set,
 * and a tap on it calls its listener with this dialog.
 */
public class TiShiDialog extends Dialog {

    public TiShiDialog(Context context) {
        super(context);
    }

    /**
     * Each setter overwrites the earlier value and returns the builder, so calls can be chained; a
     * button whose setter is never called keeps a null text and is hidden.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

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

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public TiShiDialog create() {
            final TiShiDialog dialog = new TiShiDialog(context);
            // The no-title feature must be requested before setContentView, which is why it comes
            // first; the layout's own tishi_title view shows the title instead.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_ti_shi, null);
            ((TextView) layout.findViewById(R.id.tishi_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tishi_message)).setText(message);
            // The which code passed here is what the listener receives, so one listener can tell
            // the two buttons apart.
            bindButton(dialog, (Button) layout.findViewById(R.id.tishi_positive), positiveText, positiveListener,
                    DialogInterface.BUTTON_POSITIVE);
            bindButton(dialog, (Button) layout.findViewById(R.id.tishi_negative), negativeText, negativeListener,
                    DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final TiShiDialog dialog, Button button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            // Only a null text hides the button; an empty string still shows an empty button. GONE
            // also frees the button's space in the layout.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed: the button is shown, but tapping it does
                    // nothing.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
