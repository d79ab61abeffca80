/*
 * Shows a non-cancelable progress dialog whose message line is shown only when the message is
 * non-empty. The layout is inflated once in the constructor, so setMessage or setMessageRes may be
 * called before show. onCreate then installs that prepared content view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ts.tseye.R;

public class ProgressDialog extends Dialog {

    public int gravity;

    public LayoutInflater inflater = null;

    public View contentView = null;

    public TextView messageView = null;

    public int messageStyle;

    public int styleRes;

	public ProgressDialog(Context context) {
		super(context, R.style.ts0723_progress_Dialog);
        this.inflater = LayoutInflater.from(context);
        this.contentView = inflater.inflate(R.layout.lay_ts0723dialog_progress, null);
        this.messageView = contentView.findViewById(R.id.ts0723_tv_message);
		// Neither back nor an outside touch closes it, so the owner must call dismiss.
		setCancelable(false);
        setCanceledOnTouchOutside(false);
	}

    public void setMessageRes(@StringRes int resId) {
        String message = getContext().getResources().getString(resId);
        toggleMessageVisibility(message);
        // Appending "" turns null into the text "null". toggleMessageVisibility has already hidden
        // the view for null or empty input.
        messageView.setText(message + "");
    }

	public void setMessage(String message) {
        toggleMessageVisibility(message);
		messageView.setText(message + "");
	}

    public void toggleMessageVisibility(String message) {
        // TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (this.contentView != null) {
            setContentView(this.contentView);
        }
	}

}
