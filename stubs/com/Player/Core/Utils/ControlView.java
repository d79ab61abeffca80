// Stand-in for the camera vendor SDK's dual-screen touch overlay view.
package com.Player.Core.Utils;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

public class ControlView extends View {

    public interface LocationListener {
        void onLocation(PointF point);
    }

    public ControlView(Context context) {
        super(context);
    }

    private LocationListener listener;

    /** Told the point of each tap on the overlay. */
    public void setLocationListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP && listener != null) {
            listener.onLocation(new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
