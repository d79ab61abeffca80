/*
 * Binds the video call screen's views and clicks onto the activity's public fields. The
 * constructor looks up each required view under the given root, casts it into the matching field,
 * and routes clicks on the five buttons to onViewClicked. It also keeps each clicked view so that
 * unbind can detach the listeners. unbind can run once: it nulls the activity's fields and the
 * kept views, and a second call throws.
 */
package com.RenleBex.app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ts.tseye.R;

public class VideoCallActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already cleared.
     */
    private VideoCallActivity target;
    /**
     * Clickable views are kept only so that unbind can remove their listeners later.
     */
    private View viewOpenTalk;
    private View viewOpenCamera;
    private View viewSwitchCamera;
    private View viewOpenSound;
    private View viewHangup;

    @UiThread
    public VideoCallActivity_ViewBinding(VideoCallActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.ts0723_title, "field 'tvTitle'", TextView.class);
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.ts0723_playLayout, "field 'playLayout'", Ac0723PlayLayout.class);
        target.previewView = Utils.findRequiredViewAsType(source, R.id.view_finder, "field 'previewView'", PreviewView.class);
        View view;
        // A button that is both a field and a click target is found once, cast into its field, and
        // given the listener on that same view.
        view = Utils.findRequiredView(source, R.id.btnOpenTalk, "field 'btnOpenTalk' and method 'onViewClicked'");
        target.btnOpenTalk = Utils.castView(view, R.id.btnOpenTalk, "field 'btnOpenTalk'", ImageButton.class);
        viewOpenTalk = view;
        // The debouncing listener drops repeat taps that arrive before the earlier click is
        // handled, then passes the view on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenCamera, "field 'btnOpenCamera' and method 'onViewClicked'");
        target.btnOpenCamera = Utils.castView(view, R.id.btnOpenCamera, "field 'btnOpenCamera'", ImageButton.class);
        viewOpenCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSwitchCamera, "field 'btnSwitchCamera' and method 'onViewClicked'");
        target.btnSwitchCamera = Utils.castView(view, R.id.btnSwitchCamera, "field 'btnSwitchCamera'", ImageButton.class);
        viewSwitchCamera = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOpenSound, "field 'btnOpenSound' and method 'onViewClicked'");
        target.btnOpenSound = Utils.castView(view, R.id.btnOpenSound, "field 'btnOpenSound'", ImageButton.class);
        viewOpenSound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Hang-up only needs the click, so no activity field is set.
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
        VideoCallActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a second unbind hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.playLayout = null;
        target.previewView = null;
        target.btnOpenTalk = null;
        target.btnOpenCamera = null;
        target.btnSwitchCamera = null;
        target.btnOpenSound = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        viewOpenTalk.setOnClickListener(null);
        viewOpenTalk = null;
        viewOpenCamera.setOnClickListener(null);
        viewOpenCamera = null;
        viewSwitchCamera.setOnClickListener(null);
        viewSwitchCamera = null;
        viewOpenSound.setOnClickListener(null);
        viewOpenSound = null;
        viewHangup.setOnClickListener(null);
        viewHangup = null;
    }
}
