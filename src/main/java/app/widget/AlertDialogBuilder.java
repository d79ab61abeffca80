package app.widget;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's alert dialog builder, with the message set as its content.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public AlertDialogBuilder(Activity activity) {
        super(activity);
    }

    public AlertDialogBuilder setContent(String content) {
        setMessage(content);
        return this;
    }
}
