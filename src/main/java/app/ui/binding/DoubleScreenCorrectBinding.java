/*
 * Wraps a single inflated layout whose root is a ConstraintLayout and gives typed, non-null access
 * to its buttons, play area, directional image buttons and title views. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both paths end
 * in bind, which resolves every child by ID before the binding is built. A binding object
 * therefore never exists with a missing view: bind throws instead, naming the first ID it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ZenvoBex.play.Ac0723PlayLayout;
import com.ts.tseye.R;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, so the only
 * way to get an instance is through bind.
 */
public final class DoubleScreenCorrectBinding implements ViewBinding {
    /**
     * The same object returned by getRoot; a ViewBinding has to expose it so callers can hand it
     * to setContentView or add it to a parent.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button correctButton;

    @NonNull
    public final Button correctCancelButton;

    /**
     * Not a separate child: bind casts the root itself to fill this field, so it is the same
     * instance as rootView.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FrameLayout playViewContainer;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout menuLayout;

    @NonNull
    public final Ac0723PlayLayout playLayout;

    @NonNull
    public final ImageButton ptzCenterButton;

    @NonNull
    public final ImageButton ptzDownButton;

    @NonNull
    public final ImageButton ptzLeftButton;

    @NonNull
    public final ImageButton ptzRightButton;

    @NonNull
    public final ImageButton ptzUpButton;

    @NonNull
    public final BaseAc0723TextView titleText;

    @NonNull
    public final BaseAc0723RelativeLayout titleLayout;

    private DoubleScreenCorrectBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button correctButton, @NonNull Button correctCancelButton,
            @NonNull ConstraintLayout containerLayout, @NonNull FrameLayout playViewContainer,
            @NonNull ImageButton backButton, @NonNull LinearLayout menuLayout,
            @NonNull Ac0723PlayLayout playLayout, @NonNull ImageButton ptzCenterButton,
            @NonNull ImageButton ptzDownButton, @NonNull ImageButton ptzLeftButton,
            @NonNull ImageButton ptzRightButton, @NonNull ImageButton ptzUpButton,
            @NonNull BaseAc0723TextView titleText, @NonNull BaseAc0723RelativeLayout titleLayout) {
        this.rootView = rootView;
        this.correctButton = correctButton;
        this.correctCancelButton = correctCancelButton;
        this.containerLayout = containerLayout;
        this.playViewContainer = playViewContainer;
        this.backButton = backButton;
        this.menuLayout = menuLayout;
        this.playLayout = playLayout;
        this.ptzCenterButton = ptzCenterButton;
        this.ptzDownButton = ptzDownButton;
        this.ptzLeftButton = ptzLeftButton;
        this.ptzRightButton = ptzRightButton;
        this.ptzUpButton = ptzUpButton;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
    }

    /**
     * Returns the root passed into bind, narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
     * the caller must attach it later, for example through setContentView.
     */
    @NonNull
    public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
     * add the root.
     */
    @NonNull
    public static DoubleScreenCorrectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when the caller asks for it. Passing
        // parent here still lets it build layout params for the root. Adding the view by hand
        // afterwards means bind receives the inflated root itself, not the parent that attaching
        // would return.
        View root = inflater.inflate(R.layout.layout_double_screen_correct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child with findViewById on the given root, in a fixed order. The root
     * must be a ConstraintLayout, or the cast below throws ClassCastException.
     */
    @NonNull
    public static DoubleScreenCorrectBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so after a break it names exactly the view
        // that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the constructor, so
        // control reaches the exception only on failure.
        missingId: {
            id = R.id.btn_correct;
            Button correctButton = rootView.findViewById(id);
            if (correctButton == null) {
                break missingId;
            }

            id = R.id.btn_correct_cancel;
            Button correctCancelButton = rootView.findViewById(id);
            if (correctCancelButton == null) {
                break missingId;
            }

            // Needs no lookup, since this view is the root itself and cannot be missing.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.fl_play_view;
            FrameLayout playViewContainer = rootView.findViewById(id);
            if (playViewContainer == null) {
                break missingId;
            }

            id = R.id.ts0723_back_btn;
            ImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ll_menu;
            LinearLayout menuLayout = rootView.findViewById(id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.ts0723_playLayout;
            Ac0723PlayLayout playLayout = rootView.findViewById(id);
            if (playLayout == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_center;
            ImageButton ptzCenterButton = rootView.findViewById(id);
            if (ptzCenterButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_down;
            ImageButton ptzDownButton = rootView.findViewById(id);
            if (ptzDownButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_left;
            ImageButton ptzLeftButton = rootView.findViewById(id);
            if (ptzLeftButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_right;
            ImageButton ptzRightButton = rootView.findViewById(id);
            if (ptzRightButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_up;
            ImageButton ptzUpButton = rootView.findViewById(id);
            if (ptzUpButton == null) {
                break missingId;
            }

            id = R.id.ts0723_title;
            BaseAc0723TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ts0723_title_layout;
            BaseAc0723RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null, so every @NonNull field is
            // actually non-null.
            return new DoubleScreenCorrectBinding((ConstraintLayout) rootView, correctButton,
                    correctCancelButton, containerLayout, playViewContainer, backButton, menuLayout,
                    playLayout, ptzCenterButton, ptzDownButton, ptzLeftButton, ptzRightButton,
                    ptzUpButton, titleText, titleLayout);
        }
        // Turns the numeric ID into its resource name for a readable message. If
        // btn_correct_cancel were absent, id would still hold that value at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
