package app.player.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ZenvoBex.play.Ac0723PlayLayout;

/**
 * Pinch-zoom and scale helper for a canvas's video ImageView.
 */
public class ViewRenderer {
    public float scale = 1.0f;
    private final ImageView view;
    private float startDistance;
    private float startScale;

    private ViewRenderer(ImageView view) {
        this.view = view;
    }

    public static ViewRenderer create(ImageView view) {
        return new ViewRenderer(view);
    }

    /** How the unzoomed picture fills the view: whole (fit centre) or stretched. */
    public void setFitCenter(boolean fitCenter) {
        if (!isZoomed()) {
            view.setScaleType(fitCenter ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        }
    }

    public void resetZoom(boolean fitCenter) {
        scale = 1.0f;
        setFitCenter(fitCenter);
    }

    public boolean isZoomed() {
        return scale > 1.0f;
    }

    /**
     * A two-finger pinch scales the picture about the view's centre. True tells the caller to reset
     * the zoom: the picture was pinched below its own size.
     */
    public boolean handleTouch(ImageView view, MotionEvent event, Ac0723PlayLayout layout) {
        if (event.getPointerCount() < 2 || view.getDrawable() == null) {
            return false;
        }
        float distance = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            startDistance = distance;
            startScale = scale;
            return false;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || startDistance == 0) {
            return false;
        }
        scale = startScale * distance / startDistance;
        if (scale < 1.0f) {
            return true;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight()),
                new RectF(0, 0, view.getWidth(), view.getHeight()), Matrix.ScaleToFit.FILL);
        matrix.postScale(scale, scale, view.getWidth() / 2f, view.getHeight() / 2f);
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageMatrix(matrix);
        return false;
    }
}
