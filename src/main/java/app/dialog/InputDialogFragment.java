/*
 * Shows a modal dialog with a title and one editable text field, prefilled from the builder, and
 * hands the edited text back through an InputListener. The fragment also carries a value of type
 * T, which the caller sets with setValue. It is returned unchanged with the text on confirm, so
 * one listener can tell which item the input belongs to. InputBuilder fills the fields before
 * show, and onCreateDialog inflates the layout and reads them once. Buttons dismiss before calling
 * the listener, and the back key is consumed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ts.tseye.R;

public class InputDialogFragment<T> extends DialogFragment {

    public interface InputListener<T> {
        void onConfirm(String text, T value);

        void onCancel();
    }

    /**
     * May be null; the buttons then only dismiss.
     */
    private InputListener listener;

    private boolean dismissible;

    private String title;

    private String text;

    /**
     * The dialog itself never changes this. Only setValue writes it, and the confirm button reads
     * it.
     */
    private T value;

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shown dialog that the framework recreates (rotation, process restore) has lost what its
        // caller gave it, above all the listener, which no Bundle can keep. It closes instead of
        // showing empty with buttons that deliver nothing; the caller's screen offers the step again.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.lay_ts0723dialog_input, null);

        final TextView titleView = contentView.findViewById(R.id.ts0723_tv_title);
        final EditText editText = contentView.findViewById(R.id.ts0723_et_content);

        titleView.setText(title);
        // A null text leaves the field empty and skips the selection below.
        editText.setText(this.text);
        if (text != null) {
            // Puts the cursor after the prefilled text, so typing appends. For example, "abc" puts
            // the cursor at 3.
            editText.setSelection(text.length());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ts0723_alert_dialog_soft_input)
                .setView(contentView)
                .setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (listener != null) {
                    // The text is read at click time, so it holds what the user typed, not the
                    // prefill.
                    listener.onConfirm(editText.getText().toString(), value);
                }
            }
        });
        builder.setNegativeButton(R.string.ts0723_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        Dialog dialog = builder.create();
        // An outside touch closes the dialog only when dismissible is true, and that path calls
        // neither listener method.
        dialog.setCanceledOnTouchOutside(dismissible);
        dialog.setCancelable(dismissible);
        // Both key events of back are consumed, so back never closes the dialog, whatever
        // dismissible is.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // 屏蔽返回按钮
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }

                return false;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
		Fragment fragment = manager.findFragmentByTag(tag);
		// Skips showing when a fragment under this tag is already added, so repeated calls do not
		// stack dialogs.
		if (fragment == null || !fragment.isAdded()) {
			// The IllegalStateException that a commit throws after the manager has saved its state
			// is swallowed, and nothing is shown.
			try {
				super.show(manager, tag);
			} catch (IllegalStateException e) {}
		}
	}

    public static class InputBuilder {
        private InputDialogFragment fragment;

        public InputBuilder() {
            // The builder creates a raw InputDialogFragment. The T value is set afterwards with
            // setValue on the built fragment.
            fragment = new InputDialogFragment();
        }

        public InputDialogFragment build() {
            return fragment;
        }

        public InputBuilder setInputText(String inputText) {
            fragment.text = inputText;
            return this;
        }

        public InputBuilder setDismissible(boolean dismissible) {
            fragment.dismissible = dismissible;
            return this;
        }

        public InputBuilder setTitle(String title) {
            fragment.title = title;
            return this;
        }
    }
}
