package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.0: a container of one list that refreshes on pull-down and
 * loads more on pull-up.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setEnableLoadmore(boolean enable) {
        throw new UnsupportedOperationException("not yet");
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        throw new UnsupportedOperationException("not yet");
    }

    public void finishRefresh() {
        throw new UnsupportedOperationException("not yet");
    }

    public void finishLoadmore() {
        throw new UnsupportedOperationException("not yet");
    }
}
