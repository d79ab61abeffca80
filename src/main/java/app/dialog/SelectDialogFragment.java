/*
 * Shows a modal single-choice list: one RadioButton per item in a scrollable RadioGroup, with the
 * item equal to selected checked at start. On confirm, the checked button's index and text go to
 * SelectListener.onSelect and are stored back in selected, so reopening the same instance
 * pre-checks the last choice. SelectBuilder fills title, items and dismissible before show, and
 * setSelected and setListener act on the built fragment. The buttons list is filled by
 * onCreateDialog and scanned by the confirm handler.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import com.ts.tseye.R;

public class SelectDialogFragment extends DialogFragment {
	
	public interface SelectListener {
		void onSelect(int position, String text);
		void onCancel();
	}
	
	private SelectListener listener;
	
	private String title;
	
	private String[] items;
	
	private boolean dismissible;
	
	private String selected;
	
	/**
	 * Refilled on each onCreateDialog call when items is set. Index j in the confirm handler
	 * matches items[j].
	 */
	private ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
	
	/**
	 * Rounds to the nearest pixel. For example, 16dp at density 1.3 is 20.8; adding 0.5 gives
	 * 21.3, which the cast truncates to 21.
	 */
	private int dpToPx(Context context, float dp) {
		Resources r = context.getResources();
		return (int) (dp * r.getDisplayMetrics().density + 0.5f);
	}
	
	public void setListener(SelectListener listener) {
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
		RadioGroup group = new RadioGroup(getActivity());
		group.setId(R.id.ts0723_radio_group);
		group.setOrientation(RadioGroup.VERTICAL);
		// One LayoutParams object serves every button, giving each a 16dp left margin and an 8dp
		// top margin.
		final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
				RadioGroup.LayoutParams.WRAP_CONTENT, 
				RadioGroup.LayoutParams.WRAP_CONTENT
			);
		params.setMargins(dpToPx(getActivity(), 16F), dpToPx(getActivity(), 8F), 0, 0);
		
		if (items != null) {
			// Cleared first, so a second onCreateDialog does not leave buttons from an earlier
			// dialog in the list.
			buttons.clear();
			for (int i = 0; i < items.length; i++) {
				RadioButton button = new RadioButton(getActivity());
				button.setTextColor(getResources().getColor(R.color.color_ts0723_color_text));
				button.setText(items[i]);
				buttons.add(button);
				group.addView(button, params);
				// check comes after addView because RadioGroup gives an id-less child a generated
				// id only when the child is added. If several items equal selected, each is
				// checked in turn and the group keeps the last.
				if (items[i].equals(selected)) {
					group.check(button.getId());
				}
			}
		}
		
		ScrollView scrollView = new ScrollView(getActivity());
		// The group sits in a ScrollView so that a long list scrolls inside the dialog.
		scrollView.addView(group, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT
				));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.ts0723_alert_dialog)
				.setTitle(title)
				.setView(scrollView)
				.setPositiveButton(R.string.confirmts0723_, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dismiss();
						if (listener != null) {
							// When no button is checked, position stays -1 and no selection is
							// reported.
							int position = -1;
							// RadioGroup lets at most one button be checked, so at most one index
							// is found.
							for (int j = 0; j < buttons.size(); j++) {
								RadioButton button = buttons.get(j);
								if (button.isChecked()) {
									// Writing the text back into selected means a later
									// onCreateDialog on this fragment checks the same item.
									selected = (String) button.getText();
									position = j;
								}
							}
							if (position >= 0) {
								listener.onSelect(position, selected);
							}
						}
					}
				});
		builder.setNegativeButton(R.string.ts0723_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dismiss();
				if (listener != null) {
					listener.onCancel();
				}
			}
		});
		
		Dialog dialog = builder.create();
		// An outside touch closes the dialog only when dismissible is true, and then neither
		// onSelect nor onCancel runs.
		dialog.setCanceledOnTouchOutside(dismissible);
		dialog.setCancelable(dismissible);
		// Both key events of back are consumed, so back never closes the dialog.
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
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		Fragment fragment = manager.findFragmentByTag(tag);
		// Skips showing when a fragment under this tag is already added.
		if (fragment == null || !fragment.isAdded()) {
			// The IllegalStateException that a commit throws after the manager has saved its state
			// is swallowed, and nothing is shown.
			try {
				super.show(manager, tag);
			} catch (IllegalStateException e) {}
		}
	}
	
	public ArrayList<RadioButton> getButtons() {
		return buttons;
	}
	
	/**
	 * A replaced list is cleared and refilled on the next onCreateDialog, but only when items is
	 * set.
	 */
	public void setButtons(ArrayList<RadioButton> buttons) {
		this.buttons = buttons;
	}
	
	public void setSelected(String selected) {
		this.selected = selected;
	}
	
	public static class SelectBuilder {
		private SelectDialogFragment dialog;
		
		public SelectBuilder() {
			dialog = new SelectDialogFragment();
		}
		
		/**
		 * Items appear in array order, and the position in onSelect is an index into this array.
		 */
		public SelectBuilder setItems(String[] items) {
			dialog.items = items;
			return this;
		}
		
		public SelectBuilder setDismissible(boolean dismissible) {
			dialog.dismissible = dismissible;
			return this;
		}
		
		public SelectBuilder setTitle(String title) {
			dialog.title = title;
			return this;
		}
		
		public SelectDialogFragment build() {
			return dialog;
		}
	}
}
