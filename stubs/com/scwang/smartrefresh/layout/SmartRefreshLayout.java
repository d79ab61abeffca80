package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0: a container of one list that refreshes on a pull down from
 * the list's top and loads more on a pull up at its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** How far a pull goes before it counts, in pixels. */
    private static final float PULL_DISTANCE = 100;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableLoadmore;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    /**
     * Only clears the shared busy flag; the library also animates its header closed.
     */
    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadmore() {
        busy = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        float pulled = event.getY() - downY;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (pulled > PULL_DISTANCE && !canScroll(-1) || pulled < -PULL_DISTANCE && !canScroll(1));
    }

    /**
     * Nothing moves or shows during a pull, unlike the library, which drags the list and shows its
     * header or footer; here release only fires the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !busy) {
            float pulled = event.getY() - downY;
            if (pulled > PULL_DISTANCE && refreshListener != null) {
                busy = true;
                refreshListener.onRefresh(this);
            } else if (pulled < -PULL_DISTANCE && enableLoadmore && loadmoreListener != null) {
                busy = true;
                loadmoreListener.onLoadmore(this);
            }
        }
        return true;
    }

    private boolean canScroll(int direction) {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(direction);
    }
}
