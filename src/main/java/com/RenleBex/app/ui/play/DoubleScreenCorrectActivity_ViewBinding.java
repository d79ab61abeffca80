/*
 * ButterKnife binding for the calibration screen. The constructor finds the play layout and both
 * buttons, stores them on the activity, and forwards button clicks to onClick and the four arrow
 * buttons' touches to onPtzTouch. The views carrying listeners are kept in fields so unbind can
 * detach every listener and clear every reference. After unbind, the activity's bound fields are
 * null and the binding can't be reused.
 */
package com.RenleBex.app.ui.play;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ts.tseye.R;

public class DoubleScreenCorrectActivity_ViewBinding implements Unbinder {
    private DoubleScreenCorrectActivity target;

    /**
     * Views holding a listener, kept only so unbind can remove it.
     */
    private View viewBtnCorrect;
    private View viewBtnCorrectCancel;
    private View viewPtzDown;
    private View viewPtzUp;
    private View viewPtzRight;
    private View viewPtzLeft;

    @UiThread
    public DoubleScreenCorrectActivity_ViewBinding(DoubleScreenCorrectActivity target) {
        // Without an explicit source, views are searched in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public DoubleScreenCorrectActivity_ViewBinding(final DoubleScreenCorrectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
        // absent or of the wrong type, so a layout without these views fails at bind time rather
        // than later.
        target.playLayout = Utils.findRequiredViewAsType(source, R.id.ts0723_playLayout, "field 'playLayout'", Ac0723PlayLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_correct, "field 'btn_correct' and method 'onClick'");
        target.btn_correct = Utils.castView(view, R.id.btn_correct, "field 'btn_correct'", Button.class);
        viewBtnCorrect = view;
        // A debouncing listener drops further clicks on any debounced view until its posted reset
        // runs on the main thread, so a double tap on correct does not send the calibration twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_correct_cancel, "field 'btn_correct_cancel' and method 'onClick'");
        target.btn_correct_cancel = Utils.castView(view, R.id.btn_correct_cancel, "field 'btn_correct_cancel'", Button.class);
        viewBtnCorrectCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each arrow's touch listener returns onPtzTouch's result, so that method decides whether
        // the touch is consumed.
        view = Utils.findRequiredView(source, R.id.ts0723_ptz_up, "method 'onPtzTouch'");
        viewPtzUp = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ts0723_ptz_right, "method 'onPtzTouch'");
        viewPtzRight = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ts0723_ptz_down, "method 'onPtzTouch'");
        viewPtzDown = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
        view = Utils.findRequiredView(source, R.id.ts0723_ptz_left, "method 'onPtzTouch'");
        viewPtzLeft = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touched, MotionEvent event) {
                return target.onPtzTouch(touched, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoubleScreenCorrectActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws instead of touching null
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.playLayout = null;
        target.btn_correct = null;
        target.btn_correct_cancel = null;

        // Listeners are detached before the views are dropped, so later taps no longer reach an
        // unbound activity.
        viewBtnCorrect.setOnClickListener(null);
        viewBtnCorrect = null;
        viewBtnCorrectCancel.setOnClickListener(null);
        viewBtnCorrectCancel = null;
        viewPtzUp.setOnTouchListener(null);
        viewPtzUp = null;
        viewPtzRight.setOnTouchListener(null);
        viewPtzRight = null;
        viewPtzDown.setOnTouchListener(null);
        viewPtzDown = null;
        viewPtzLeft.setOnTouchListener(null);
        viewPtzLeft = null;
    }
}
