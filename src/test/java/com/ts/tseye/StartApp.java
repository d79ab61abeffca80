/*
 * Launches the app through the package manager's launcher intent, so it follows the manifest
 * without naming the activity class. After one idle of the main looper it checks whether a dialog
 * is still showing; if one is, its texts are printed instead of the activity's and it is drawn
 * centred over a dimmed screenshot of the activity. Texts are gathered by a recursive walk that
 * skips hidden subtrees.
 */
package com.ts.tseye;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would under the Robolectric host: the manifest's Application, then the
 * activity that the launcher intent resolves to. Prints the texts of the screen it ends on and
 * writes a screenshot of it to target/screen.png. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest declares no launcher activity, and the next line then
        // throws.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher component is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Lets work posted during startup run, such as a dialog shown from a posted task, before
        // the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a latest dialog that has been dismissed is
        // ignored.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        System.out.println("Screen: " + activity.getClass().getSimpleName() + (top != null ? " with a dialog" : ""));
        printTexts(top != null ? top : screen);

        // The qualifiers give 411 by 731 dp at xhdpi, two pixels per dp, which is 822 by 1462
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (top != null) {
            // The dialog gets 90% of the width, for example 822 * 9 / 10 = 739 after integer
            // division, and at most the screen's height.
            int width = screen.getWidth() * 9 / 10;
            top.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
            top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
            // Black at alpha 120 of 255 dims the activity behind the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // Centres the dialog; with a width of 739 on an 822-pixel screen it is shifted 41.5
            // pixels right.
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        // Returning here skips the whole subtree, so texts inside a hidden container are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Covers TextView subclasses such as buttons and edit fields; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
