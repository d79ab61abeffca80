/*
 * A ViewPager that adds nothing of its own: both constructors pass straight to the framework's, so
 * code or a layout file can build it.
 */
package com.ZenvoBex.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the play layout's pages.
 */
public class Ac0723CustomViewPager extends ViewPager {

    public Ac0723CustomViewPager(Context context) {
        super(context);
    }

    public Ac0723CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
