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

    public void setLocationListener(LocationListener listener) {
        throw new UnsupportedOperationException("not yet");
    }
}
