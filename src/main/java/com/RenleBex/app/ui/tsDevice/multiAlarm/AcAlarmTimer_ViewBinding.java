/*
 * Connects an AcAlarmTimer screen to its layout with ButterKnife. Required views are looked up
 * under a source view, some are stored in the target's fields, and debounced click listeners
 * forward taps to the target's setStartTime, setEndTime, setEnable and setDeviceAlarm. Seven
 * start-time views, seven end-time views and seven switches are each looked up twice: once as a
 * click source kept in this class, and once as a typed element of the target's tvStarts, tvEnds
 * and scEnables arrays. The constructor runs once, and unbind may run at most once after it.
 * unbind clears the target's fields, detaches every listener and releases the views held here.
 */
package com.RenleBex.app.ui.tsDevice.multiAlarm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ts.tseye.R;

/**
 * Holds the click-source views only so that unbind can detach their listeners later. The target
 * keeps its own references through the fields and arrays assigned in the constructor.
 */
public class AcAlarmTimer_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value as its sign that the
     * bindings were already cleared.
     */
    private AcAlarmTimer target;

    /**
     * These start-time, end-time and switch fields are typed as plain View because they are used
     * only for setOnClickListener. The typed copies of the same objects go into the target's
     * arrays.
     */
    private View startTimeView0;
    private View startTimeView1;
    private View startTimeView2;
    private View startTimeView3;
    private View startTimeView4;
    private View startTimeView5;
    private View startTimeView6;
    private View endTimeView0;
    private View endTimeView1;
    private View endTimeView2;
    private View endTimeView3;
    private View endTimeView4;
    private View endTimeView5;
    private View endTimeView6;
    private View enableSwitch0;
    private View enableSwitch1;
    private View enableSwitch2;
    private View enableSwitch3;
    private View enableSwitch4;
    private View enableSwitch5;
    private View enableSwitch6;
    /**
     * Holds the view with id ts0723_btn_save, whose click triggers setDeviceAlarm.
     */
    private View saveButton;

    /**
     * Uses the target's window decor view as the search root. The target's layout must already be
     * inflated into that window, or the first required lookup fails.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(AcAlarmTimer target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Field lookups run first, then listeners, then the arrays. Any missing id or wrong view type
     * throws part way through, so the target may be left with some fields set and others not.
     */
    @UiThread
    public AcAlarmTimer_ViewBinding(AcAlarmTimer target, View source) {
        this.target = target;

        // The quoted text only labels the exception when the view is missing or is not a
        // NestedScrollView. It is not used for the lookup itself.
        target.old_view = Utils.findRequiredViewAsType(source, R.id.old_view, "field 'old_view'", NestedScrollView.class);
        target.rvTimer = Utils.findRequiredViewAsType(source, R.id.rvTimer, "field 'rvTimer'", RecyclerView.class);
        // The description names the handler method rather than a field, because this view is
        // looked up to receive clicks.
        startTimeView0 = Utils.findRequiredView(source, R.id.tv_start0, "method 'setStartTime'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances
        // and re-enables it on the next main-thread message. A second tap on any bound view in the
        // same instant is therefore dropped, not only a repeat tap on this one.
        startTimeView0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view itself is passed, not a row index. Any mapping from view to row
                // is left to setStartTime, for example by comparing it with the entries of
                // tvStarts.
                target.setStartTime(clicked);
            }
        });
        startTimeView1 = Utils.findRequiredView(source, R.id.tv_start1, "method 'setStartTime'");
        startTimeView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        startTimeView2 = Utils.findRequiredView(source, R.id.tv_start2, "method 'setStartTime'");
        startTimeView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        startTimeView3 = Utils.findRequiredView(source, R.id.tv_start3, "method 'setStartTime'");
        startTimeView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        startTimeView4 = Utils.findRequiredView(source, R.id.tv_start4, "method 'setStartTime'");
        startTimeView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        startTimeView5 = Utils.findRequiredView(source, R.id.tv_start5, "method 'setStartTime'");
        startTimeView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        startTimeView6 = Utils.findRequiredView(source, R.id.tv_start6, "method 'setStartTime'");
        startTimeView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setStartTime(clicked);
            }
        });
        // Uses the same pattern as the start times, with tv_end0 to tv_end6 routed to setEndTime.
        endTimeView0 = Utils.findRequiredView(source, R.id.tv_end0, "method 'setEndTime'");
        endTimeView0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView1 = Utils.findRequiredView(source, R.id.tv_end1, "method 'setEndTime'");
        endTimeView1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView2 = Utils.findRequiredView(source, R.id.tv_end2, "method 'setEndTime'");
        endTimeView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView3 = Utils.findRequiredView(source, R.id.tv_end3, "method 'setEndTime'");
        endTimeView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView4 = Utils.findRequiredView(source, R.id.tv_end4, "method 'setEndTime'");
        endTimeView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView5 = Utils.findRequiredView(source, R.id.tv_end5, "method 'setEndTime'");
        endTimeView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        endTimeView6 = Utils.findRequiredView(source, R.id.tv_end6, "method 'setEndTime'");
        endTimeView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEndTime(clicked);
            }
        });
        // The seven switches use ids ts0723_toggle_action_switch0 to 6 and all share the one
        // handler, setEnable.
        enableSwitch0 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch0, "method 'setEnable'");
        enableSwitch0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked View to SwitchCompat and throws with the listener
                // and handler names if the cast fails. A SwitchCompat flips its checked state
                // before its click listener runs, so setEnable sees the new state.
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch1 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch1, "method 'setEnable'");
        enableSwitch1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch2 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch2, "method 'setEnable'");
        enableSwitch2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch3 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch3, "method 'setEnable'");
        enableSwitch3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch4 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch4, "method 'setEnable'");
        enableSwitch4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch5 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch5, "method 'setEnable'");
        enableSwitch5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        enableSwitch6 = Utils.findRequiredView(source, R.id.ts0723_toggle_action_switch6, "method 'setEnable'");
        enableSwitch6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setEnable(Utils.castParam(clicked, "doClick", 0, "setEnable", 0, SwitchCompat.class));
            }
        });
        // The save button takes no argument, so setDeviceAlarm must read the current rows itself,
        // for example from the target's arrays.
        saveButton = Utils.findRequiredView(source, R.id.ts0723_btn_save, "method 'setDeviceAlarm'");
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Runs under the same shared debounce as the row views, so a save tap right after
                // a row tap in the same instant is ignored.
                target.setDeviceAlarm();
            }
        });

        // Each lookup either returns a view or throws, so the null filter removes nothing and the
        // array always holds seven entries in id order. For example, tvStarts[3] is the tv_start3
        // view, the same object as startTimeView3.
        target.tvStarts = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_start0, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start1, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start2, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start3, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start4, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start5, "field 'tvStarts'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_start6, "field 'tvStarts'", TextView.class));
        // Index n matches tv_endn, so tvEnds[n] and tvStarts[n] belong to the same row.
        target.tvEnds = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_end0, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end1, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end2, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end3, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end4, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end5, "field 'tvEnds'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_end6, "field 'tvEnds'", TextView.class));
        // Typed as SwitchCompat here, unlike the enableSwitch fields. scEnables[n] is the same
        // object that triggers setEnable when switch n is clicked.
        target.scEnables = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch0, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch1, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch2, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch3, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch4, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch5, "field 'scEnables'", SwitchCompat.class),
                Utils.findRequiredViewAsType(source, R.id.ts0723_toggle_action_switch6, "field 'scEnables'", SwitchCompat.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        AcAlarmTimer target = this.target;
        // A second call throws instead of silently doing nothing, because target is already null
        // by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a failure further down still leaves this binding
        // marked as unbound.
        this.target = null;

        // After this point the target's view fields and arrays read as null. Any target code that
        // runs later must check for that.
        target.old_view = null;
        target.rvTimer = null;
        target.tvStarts = null;
        target.tvEnds = null;
        target.scEnables = null;

        // Each anonymous listener captured the constructor's target parameter directly. Removing
        // the listener is what stops these views from keeping the target reachable, since nulling
        // this.target alone would not do that.
        startTimeView0.setOnClickListener(null);
        startTimeView0 = null;
        startTimeView1.setOnClickListener(null);
        startTimeView1 = null;
        startTimeView2.setOnClickListener(null);
        startTimeView2 = null;
        startTimeView3.setOnClickListener(null);
        startTimeView3 = null;
        startTimeView4.setOnClickListener(null);
        startTimeView4 = null;
        startTimeView5.setOnClickListener(null);
        startTimeView5 = null;
        startTimeView6.setOnClickListener(null);
        startTimeView6 = null;
        endTimeView0.setOnClickListener(null);
        endTimeView0 = null;
        endTimeView1.setOnClickListener(null);
        endTimeView1 = null;
        endTimeView2.setOnClickListener(null);
        endTimeView2 = null;
        endTimeView3.setOnClickListener(null);
        endTimeView3 = null;
        endTimeView4.setOnClickListener(null);
        endTimeView4 = null;
        endTimeView5.setOnClickListener(null);
        endTimeView5 = null;
        endTimeView6.setOnClickListener(null);
        endTimeView6 = null;
        enableSwitch0.setOnClickListener(null);
        enableSwitch0 = null;
        enableSwitch1.setOnClickListener(null);
        enableSwitch1 = null;
        enableSwitch2.setOnClickListener(null);
        enableSwitch2 = null;
        enableSwitch3.setOnClickListener(null);
        enableSwitch3 = null;
        enableSwitch4.setOnClickListener(null);
        enableSwitch4 = null;
        enableSwitch5.setOnClickListener(null);
        enableSwitch5 = null;
        enableSwitch6.setOnClickListener(null);
        enableSwitch6 = null;
        // The save button is detached last. It is released the same way as the other twenty-one
        // click views.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
