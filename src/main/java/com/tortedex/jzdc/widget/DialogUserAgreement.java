/*
 * Builds an agreement prompt. The Builder collects a title, a message view, button texts and
 * listeners, and create() inflates the layout, fills it and returns a dialog 80% of the screen
 * wide that back presses and outside taps cannot cancel. Each button tap goes to its
 * DialogInterface listener with the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE, and closing the
 * dialog is left to that listener.
 */
package com.tortedex.jzdc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortedex.jzdc.R;

/**
 * The service agreement and privacy prompt: a title, a scrolling message whose links can be
 * tapped, and a positive and a negative button. Only the buttons close it.
 */
public class DialogUserAgreement extends Dialog {

    public DialogUserAgreement(Context context) {
        super(context, R.style.UrgentDialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Held as a view rather than text, so a caller can pass a TextView that already carries
         * spans; create() adds it to the sv_message container.
         */
        private TextView message;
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

        /**
         * The view itself is shown; its ClickableSpans work because it gets LinkMovementMethod.
         */
        public Builder setMessage(TextView message) {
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

        /**
         * setMessage must be called before create(), because the message view is used without a
         * null check. A view that already has a parent cannot be added again, so each message view
         * serves one created dialog.
         */
        public DialogUserAgreement create() {
            final DialogUserAgreement dialog = new DialogUserAgreement(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false);
            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            message.setMovementMethod(LinkMovementMethod.getInstance());
            ((ViewGroup) view.findViewById(R.id.sv_message)).addView(message);
            initButton(dialog, view.findViewById(R.id.tv_confirm), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            initButton(dialog, view.findViewById(R.id.tv_cancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(view);
            dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // False keeps back presses and outside taps from closing the prompt, so only the
            // button listeners can end it.
            dialog.setCancelable(false);
            return dialog;
        }

        /**
         * Sets the label and a tap handler. The handler never dismisses on its own, and with a
         * null listener a tap does nothing.
         */
        private void initButton(final DialogInterface dialog, TextView button, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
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
