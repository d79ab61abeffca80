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

    /** One dot per page, the current one opaque; none for a single page. */
    public void setCurrentPage(int currentPage, int pageCount) {
        removeAllViews();
        for (int i = 0; pageCount > 1 && i < pageCount; i++) {
            android.view.View dot = new android.view.View(getContext());
            dot.setBackgroundResource(com.ts.tseye.R.drawable.ic_ts0723video_sel_bg);
            dot.setAlpha(i == currentPage ? 1f : 0.3f);
            LayoutParams params = new LayoutParams(16, 16);
            params.setMargins(6, 6, 6, 6);
            addView(dot, params);
        }
    }
}
