/*
 * Binds the call prompt's title view and routes clicks on its answer and hang-up buttons to
 * onViewClicked, keeping both button views so that unbind can remove their listeners.
 */
package com.RenleBex.app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

public class VideoCallNotificationActivity_ViewBinding implements Unbinder {
    private VideoCallNotificationActivity target;
    private View viewAnswer;
    private View viewHangup;

    @UiThread
    public VideoCallNotificationActivity_ViewBinding(VideoCallNotificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCallNotificationActivity_ViewBinding(final VideoCallNotificationActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or if that view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ts0723_title, "field 'tvTitle'", TextView.class);
        View view;
        // Answer and hang-up are click targets only and have no activity field.
        view = Utils.findRequiredView(source, R.id.btnAnswer, "method 'onViewClicked'");
        viewAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnHangup, "method 'onViewClicked'");
        viewHangup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoCallNotificationActivity target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;

        // Detaching the listeners ends their hold on the activity.
        viewAnswer.setOnClickListener(null);
        viewAnswer = null;
        viewHangup.setOnClickListener(null);
        viewHangup = null;
    }
}
