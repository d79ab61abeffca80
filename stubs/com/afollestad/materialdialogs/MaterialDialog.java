package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Stand-in for material-dialogs 0.9.6.0 (no served form works with AndroidX): a framework
 * AlertDialog with a title or content, an optional text input and a positive and a negative
 * button.
 */
public class MaterialDialog extends AlertDialog {

    private EditText input;

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public EditText getInputEditText() {
        return input;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, content, positive, negative;
        private CharSequence hint, prefill;
        private boolean withInput, cancelable = true;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int res) {
            title = context.getText(res);
            return this;
        }

        public Builder content(int res) {
            content = context.getText(res);
            return this;
        }

        /**
         * The gravity is ignored in this stub, unlike the library, where it places the title.
         */
        public Builder titleGravity(GravityEnum gravity) {
            return this;
        }

        /**
         * The callback is dropped in this stub, so it is never told the text; the library calls it
         * with the input when the positive button is pressed.
         */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            withInput = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(int res) {
            positive = context.getText(res);
            return this;
        }

        public Builder negativeText(int res) {
            negative = context.getText(res);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
            if (withInput) {
                dialog.input = new EditText(context);
                dialog.input.setHint(hint);
                dialog.input.setText(prefill);
                dialog.setView(dialog.input);
            }
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positive, (d, w) -> {
                if (onPositive != null) {
                    onPositive.onClick(dialog, DialogAction.POSITIVE);
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, (d, w) -> {
                if (onNegative != null) {
                    onNegative.onClick(dialog, DialogAction.NEGATIVE);
                }
            });
            return dialog;
        }
    }
}
