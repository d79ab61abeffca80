/*
 * Shows the non-cancelable privacy consent dialog and routes its three buttons to the Callback.
 * Agree and disagree close the dialog after calling back, while the policy button leaves it open.
 */
package lib.privacy;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ts.tseye.R;

/**
 * The privacy consent asked on first launch. It can't be dismissed without an answer; opening the
 * policy leaves it showing.
 */
public class PrivacyDialog {

    public interface Callback {
        void onDisagree();

        void onAgree();

        void onOpenPolicy();
    }

    public static AlertDialog show(Activity activity, String policyText, Callback callback) {
        // setCancelable(false) blocks both the back key and taps outside the dialog, so only a
        // button answers it.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.ts0723_privacy_title)
                .setMessage(policyText)
                .setCancelable(false)
                .setPositiveButton(R.string.ts0723_agree, (d, which) -> callback.onAgree())
                .setNegativeButton(R.string.ts0723_disagree, (d, which) -> callback.onDisagree())
                .setNeutralButton(R.string.ts0723_privacy_policy, null)
                .show();
        // getButton returns a button only after show(). Replacing the neutral button's listener
        // here stops AlertDialog from dismissing on that button, so clicking it calls only
        // onOpenPolicy.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> callback.onOpenPolicy());
        return dialog;
    }
}
