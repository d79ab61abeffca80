package app.player.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts from a string resource or a text.
 */
public class ToastUtil {

    public static void show(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, int res) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
