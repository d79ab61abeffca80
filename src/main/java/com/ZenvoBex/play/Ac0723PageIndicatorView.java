package com.ZenvoBex.play;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page dots under the play layout's pages.
 */
public class Ac0723PageIndicatorView extends LinearLayout {

    public Ac0723PageIndicatorView(Context context) {
        super(context);
    }

    public Ac0723PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPage(int currentPage, int pageCount) {
        throw new UnsupportedOperationException("not yet");
    }
}
