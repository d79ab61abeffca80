package com.ZenvoBex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The recording timeline seek bar.
 */
public class Ac0723SeekTimeBar extends View {

    public Ac0723SeekTimeBar(Context context) {
        super(context);
    }

    public Ac0723SeekTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
