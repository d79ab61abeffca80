/*
 * Adds nothing to RelativeLayout; its only constructor takes attributes, so it comes from layout
 * inflation.
 */
package com.RenleBex.app.widget.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The app's relative layout.
 */
public class BaseAc0723RelativeLayout extends RelativeLayout {

    public BaseAc0723RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
