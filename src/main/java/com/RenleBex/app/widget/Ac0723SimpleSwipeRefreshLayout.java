/*
 * Adds nothing to SwipeRefreshLayout. Its two constructors let it be built in code or inflated
 * from a layout with attributes.
 */
package com.RenleBex.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of a list.
 */
public class Ac0723SimpleSwipeRefreshLayout extends SwipeRefreshLayout {

    public Ac0723SimpleSwipeRefreshLayout(Context context) {
        super(context);
    }

    public Ac0723SimpleSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
