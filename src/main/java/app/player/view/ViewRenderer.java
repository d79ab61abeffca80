package app.player.view;

import android.view.MotionEvent;
import android.widget.ImageView;

import com.ZenvoBex.play.Ac0723PlayLayout;

/**
 * Pinch-zoom and scale helper for a canvas's video ImageView.
 */
public class ViewRenderer {
    public float scale = 1.0f;

    public static ViewRenderer create(ImageView view) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setFitCenter(boolean fitCenter) {
        throw new UnsupportedOperationException("not yet");
    }

    public void resetZoom(boolean fitCenter) {
        throw new UnsupportedOperationException("not yet");
    }

    public boolean isZoomed() {
        throw new UnsupportedOperationException("not yet");
    }

    /** True tells the caller to reset the zoom. */
    public boolean handleTouch(ImageView view, MotionEvent event, Ac0723PlayLayout layout) {
        throw new UnsupportedOperationException("not yet");
    }
}
