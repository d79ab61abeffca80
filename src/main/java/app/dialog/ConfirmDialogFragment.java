/*
 * Builds a modal confirmation AlertDialog with an optional title, icon, message and cancel button,
 * and reports which button was pressed to a ConfirmListener. ConfirmBuilder writes the settings
 * straight into a new fragment's fields. The caller then sets the listener and calls show, and
 * onCreateDialog reads those fields once to build the dialog. Both buttons dismiss the fragment
 * before calling the listener. The back key is consumed, so only the buttons, or an outside touch
 * when dismissible, close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ts.tseye.R;

public class ConfirmDialogFragment extends DialogFragment {
	
	/**
	 * Receives the button outcome. Neither method runs when an outside touch closes the dialog,
	 * since no cancel listener is set.
	 */
	public interface ConfirmListener {
		void onConfirm();
		void onCancel();
	}
	
	/**
	 * Set only through ConfirmBuilder, as plain fields rather than the arguments Bundle. An
	 * instance the framework recreates would start with defaults, so onCreate closes it.
	 */
	private boolean showNegative;
	
	private boolean dismissible;
	
	private int iconRes;
	
	private String title;
	
	private String message;
	
	/**
	 * May be null; the buttons then only dismiss.
	 */
	private ConfirmListener listener;
	
	public void setListener(ConfirmListener listener) {
		this.listener = listener;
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
		// With iconRes left at 0, the AlertDialog hides its icon view.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ts0723_alert_dialog)
				.setTitle(title)
				.setIcon(iconRes)
				.setMessage(message)
				.setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// DialogFragment.dismiss removes the fragment through its FragmentManager
						// rather than only hiding the window.
						dismiss();
						if (listener != null) {
							listener.onConfirm();
						}
					}
				});
				// Without setShowNegative(true), the dialog has only the confirm button.
				if (showNegative) {
					builder.setNegativeButton(R.string.ts0723_cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							dismiss();
							if (listener != null) {
								listener.onCancel();
							}
						}
					});
				}
				
				Dialog dialog = builder.create();
				// dismissible drives both calls, so an outside touch and cancel() either both
				// close the dialog or neither does.
				dialog.setCanceledOnTouchOutside(dismissible);
				dialog.setCancelable(dismissible);
				// The listener gets both the down and the up event of the back key and consumes
				// them, so back never closes the dialog, even when dismissible is true.
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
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
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		Fragment fragment = manager.findFragmentByTag(tag);
		// A fragment already added under this tag is left alone, so a second show, for example
		// from a double tap, does not stack a second dialog.
		if (fragment == null || !fragment.isAdded()) {
			// super.show commits a fragment transaction, which throws IllegalStateException once
			// the manager has saved its state. The exception is swallowed and the dialog simply
			// does not appear.
			try {
				super.show(manager, tag);
			} catch (IllegalStateException e) {}
		}
	}
	
	/**
	 * Each builder wraps exactly one fragment, and build returns that same instance. Setters
	 * called after build still change it until onCreateDialog runs.
	 */
	public static class ConfirmBuilder {
		private ConfirmDialogFragment dialog;
		
		public ConfirmBuilder() {
			dialog = new ConfirmDialogFragment();
		}
		
		public ConfirmDialogFragment build() {
			return dialog;
		}
		
		public ConfirmBuilder setMessage(String message) {
			dialog.message = message;
			return this;
		}
		
		public ConfirmBuilder setDismissible(boolean dismissible) {
			dialog.dismissible = dismissible;
			return this;
		}
		
		public ConfirmBuilder setIcon(int icon) {
			dialog.iconRes = icon;
			return this;
		}
		
		public ConfirmBuilder setTitle(String title) {
			dialog.title = title;
			return this;
		}
		
		public ConfirmBuilder setShowNegative(boolean show) {
			dialog.showNegative = show;
			return this;
		}
	}
}
