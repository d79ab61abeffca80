/*
 * Binds a larger control panel whose root is a NestedScrollView: two radio-selected menus, a
 * preset list, a seek bar, paired increase/decrease buttons for aperture, focus and zoom, and a
 * directional pad. As in the sibling binding, inflate only inflates and optionally attaches, then
 * delegates to bind. bind looks up about thirty children in a fixed order and either returns a
 * fully populated, immutable binding or throws on the first ID it cannot find. The root is used
 * twice: once as the object returned by getRoot and once as the scrollView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;
import com.ts.tseye.R;

/**
 * Each view reference is final and set once by the private constructor; instances come only from
 * bind, which guarantees none is null.
 */
public final class PtzLayoutBinding implements ViewBinding {
    /**
     * The object getRoot returns; the same instance as scrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button autoCheckButton;

    @NonNull
    public final BaseAc0723RelativeLayout editViewLayout;

    @NonNull
    public final LinearLayout presetMenuLayout;

    @NonNull
    public final LinearLayout ptzMenuLayout;

    @NonNull
    public final RadioButton presetMenuRadio;

    @NonNull
    public final RadioButton ptzMenuRadio;

    /**
     * Only the RecyclerView is resolved here; adapter and layout manager are not set, so the
     * caller must supply both before items appear.
     */
    @NonNull
    public final RecyclerView prePointRecycler;

    @NonNull
    public final RadioGroup ptzMenuGroup;

    @NonNull
    public final SeekBar ptzSeekBar;

    @NonNull
    public final BaseAc0723TextView addApertureText;

    @NonNull
    public final BaseAc0723TextView addFocusText;

    @NonNull
    public final ImageView closeImage;

    /**
     * Filled by casting the root, not by a lookup, so it always equals rootView.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button ptzAddApertureButton;

    @NonNull
    public final Button ptzAddFocusButton;

    @NonNull
    public final Button ptzAddZoomButton;

    @NonNull
    public final Button ptzAddnApertureButton;

    @NonNull
    public final Button ptzAddnFocusButton;

    @NonNull
    public final Button ptzAddnZoomButton;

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
    public final BaseAc0723RelativeLayout apertureLayout;

    @NonNull
    public final LinearLayout focusLayout;

    @NonNull
    public final LinearLayout ptzControlLayout;

    @NonNull
    public final LinearLayout zoomLayout;

    @NonNull
    public final BaseAc0723TextView zoomText;

    @NonNull
    public final BaseAc0723TextView presetCancelText;

    @NonNull
    public final BaseAc0723TextView presetDeleteText;

    @NonNull
    public final ImageButton presetEditButton;

    @NonNull
    public final TextView ptzLengthText;

    private PtzLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Button autoCheckButton,
            @NonNull BaseAc0723RelativeLayout editViewLayout, @NonNull LinearLayout presetMenuLayout,
            @NonNull LinearLayout ptzMenuLayout, @NonNull RadioButton presetMenuRadio,
            @NonNull RadioButton ptzMenuRadio, @NonNull RecyclerView prePointRecycler,
            @NonNull RadioGroup ptzMenuGroup, @NonNull SeekBar ptzSeekBar,
            @NonNull BaseAc0723TextView addApertureText, @NonNull BaseAc0723TextView addFocusText,
            @NonNull ImageView closeImage, @NonNull NestedScrollView scrollView,
            @NonNull Button ptzAddApertureButton, @NonNull Button ptzAddFocusButton,
            @NonNull Button ptzAddZoomButton, @NonNull Button ptzAddnApertureButton,
            @NonNull Button ptzAddnFocusButton, @NonNull Button ptzAddnZoomButton,
            @NonNull ImageButton ptzCenterButton, @NonNull ImageButton ptzDownButton,
            @NonNull ImageButton ptzLeftButton, @NonNull ImageButton ptzRightButton,
            @NonNull ImageButton ptzUpButton, @NonNull BaseAc0723RelativeLayout apertureLayout,
            @NonNull LinearLayout focusLayout, @NonNull LinearLayout ptzControlLayout,
            @NonNull LinearLayout zoomLayout, @NonNull BaseAc0723TextView zoomText,
            @NonNull BaseAc0723TextView presetCancelText,
            @NonNull BaseAc0723TextView presetDeleteText, @NonNull ImageButton presetEditButton,
            @NonNull TextView ptzLengthText) {
        this.rootView = rootView;
        this.autoCheckButton = autoCheckButton;
        this.editViewLayout = editViewLayout;
        this.presetMenuLayout = presetMenuLayout;
        this.ptzMenuLayout = ptzMenuLayout;
        this.presetMenuRadio = presetMenuRadio;
        this.ptzMenuRadio = ptzMenuRadio;
        this.prePointRecycler = prePointRecycler;
        this.ptzMenuGroup = ptzMenuGroup;
        this.ptzSeekBar = ptzSeekBar;
        this.addApertureText = addApertureText;
        this.addFocusText = addFocusText;
        this.closeImage = closeImage;
        this.scrollView = scrollView;
        this.ptzAddApertureButton = ptzAddApertureButton;
        this.ptzAddFocusButton = ptzAddFocusButton;
        this.ptzAddZoomButton = ptzAddZoomButton;
        this.ptzAddnApertureButton = ptzAddnApertureButton;
        this.ptzAddnFocusButton = ptzAddnFocusButton;
        this.ptzAddnZoomButton = ptzAddnZoomButton;
        this.ptzCenterButton = ptzCenterButton;
        this.ptzDownButton = ptzDownButton;
        this.ptzLeftButton = ptzLeftButton;
        this.ptzRightButton = ptzRightButton;
        this.ptzUpButton = ptzUpButton;
        this.apertureLayout = apertureLayout;
        this.focusLayout = focusLayout;
        this.ptzControlLayout = ptzControlLayout;
        this.zoomLayout = zoomLayout;
        this.zoomText = zoomText;
        this.presetCancelText = presetCancelText;
        this.presetDeleteText = presetDeleteText;
        this.presetEditButton = presetEditButton;
        this.ptzLengthText = ptzLengthText;
    }

    /**
     * Narrowed to NestedScrollView so callers can scroll or measure the root without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent and without attaching; the resulting root has no
     * parent-derived layout params.
     */
    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails on the addView call, so the flag is only
     * valid with a real parent.
     */
    @NonNull
    public static PtzLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here so the returned View is the inflated root; parent is
        // passed only so the inflater can derive layout params for it.
        View root = inflater.inflate(R.layout.lay_ts0723layout_ptz, parent, false);
        // Attaching after inflation instead of through the inflater keeps root pointing at the new
        // view, which bind requires to cast it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a NestedScrollView or the cast partway through throws ClassCastException.
     * The cast sits after eleven lookups, so a missing earlier child is reported before a wrong
     * root type is detected.
     */
    @NonNull
    public static PtzLayoutBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup; after a break it still holds the failing ID for the
        // message.
        int id;
        // Any null lookup breaks out of this block, skipping the constructor and landing on the
        // throw. The first missing view in lookup order is the one reported.
        missingId: {
            // The lookup order decides which view is named when several are missing; reordering
            // these steps changes the message, not the result.
            id = R.id.btn_auto_check;
            Button autoCheckButton = rootView.findViewById(id);
            if (autoCheckButton == null) {
                break missingId;
            }

            id = R.id.ll_edit_view;
            BaseAc0723RelativeLayout editViewLayout = rootView.findViewById(id);
            if (editViewLayout == null) {
                break missingId;
            }

            id = R.id.ll_preset_menu;
            LinearLayout presetMenuLayout = rootView.findViewById(id);
            if (presetMenuLayout == null) {
                break missingId;
            }

            id = R.id.ll_ptz_menu;
            LinearLayout ptzMenuLayout = rootView.findViewById(id);
            if (ptzMenuLayout == null) {
                break missingId;
            }

            id = R.id.rb_menu_preset;
            RadioButton presetMenuRadio = rootView.findViewById(id);
            if (presetMenuRadio == null) {
                break missingId;
            }

            id = R.id.rb_menu_ptz;
            RadioButton ptzMenuRadio = rootView.findViewById(id);
            if (ptzMenuRadio == null) {
                break missingId;
            }

            id = R.id.recycler_prepoint;
            RecyclerView prePointRecycler = rootView.findViewById(id);
            if (prePointRecycler == null) {
                break missingId;
            }

            id = R.id.rg_menu_ptz;
            RadioGroup ptzMenuGroup = rootView.findViewById(id);
            if (ptzMenuGroup == null) {
                break missingId;
            }

            id = R.id.seek_ptz;
            SeekBar ptzSeekBar = rootView.findViewById(id);
            if (ptzSeekBar == null) {
                break missingId;
            }

            id = R.id.ts0723_add_aperture;
            BaseAc0723TextView addApertureText = rootView.findViewById(id);
            if (addApertureText == null) {
                break missingId;
            }

            id = R.id.ts0723_add_focus;
            BaseAc0723TextView addFocusText = rootView.findViewById(id);
            if (addFocusText == null) {
                break missingId;
            }

            id = R.id.ts0723_iv_close;
            ImageView closeImage = rootView.findViewById(id);
            if (closeImage == null) {
                break missingId;
            }

            // Reuses the root itself, so there is no ID to check; this is the one child that
            // cannot be missing.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The increase and decrease buttons for aperture, focus and zoom are resolved as
            // separate Buttons below, three of each, all required.
            id = R.id.ts0723_ptz_add_aperture;
            Button ptzAddApertureButton = rootView.findViewById(id);
            if (ptzAddApertureButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_add_focus;
            Button ptzAddFocusButton = rootView.findViewById(id);
            if (ptzAddFocusButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_add_zoom;
            Button ptzAddZoomButton = rootView.findViewById(id);
            if (ptzAddZoomButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_addn_aperture;
            Button ptzAddnApertureButton = rootView.findViewById(id);
            if (ptzAddnApertureButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_addn_focus;
            Button ptzAddnFocusButton = rootView.findViewById(id);
            if (ptzAddnFocusButton == null) {
                break missingId;
            }

            id = R.id.ts0723_ptz_addn_zoom;
            Button ptzAddnZoomButton = rootView.findViewById(id);
            if (ptzAddnZoomButton == null) {
                break missingId;
            }

            // The five directional ImageButtons use the same IDs as the pad in the double-screen
            // binding; each binding resolves them only within its own root.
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

            id = R.id.ts0723_rl_aperture;
            BaseAc0723RelativeLayout apertureLayout = rootView.findViewById(id);
            if (apertureLayout == null) {
                break missingId;
            }

            // The ID is used exactly as declared in resources, and the field it fills is typed
            // LinearLayout, so the view with this ID must be a LinearLayout or assignment fails at
            // runtime.
            id = R.id.ts0723_rl_foucs;
            LinearLayout focusLayout = rootView.findViewById(id);
            if (focusLayout == null) {
                break missingId;
            }

            id = R.id.ts0723_rl_ptz_control;
            LinearLayout ptzControlLayout = rootView.findViewById(id);
            if (ptzControlLayout == null) {
                break missingId;
            }

            id = R.id.ts0723_rl_zoom;
            LinearLayout zoomLayout = rootView.findViewById(id);
            if (zoomLayout == null) {
                break missingId;
            }

            id = R.id.ts0723_zoom;
            BaseAc0723TextView zoomText = rootView.findViewById(id);
            if (zoomText == null) {
                break missingId;
            }

            id = R.id.tv_preset_cancel;
            BaseAc0723TextView presetCancelText = rootView.findViewById(id);
            if (presetCancelText == null) {
                break missingId;
            }

            id = R.id.tv_preset_delete;
            BaseAc0723TextView presetDeleteText = rootView.findViewById(id);
            if (presetDeleteText == null) {
                break missingId;
            }

            // Bound as an ImageButton despite the ID prefix; the layout must declare this view
            // with a compatible type.
            id = R.id.tv_preset_edit;
            ImageButton presetEditButton = rootView.findViewById(id);
            if (presetEditButton == null) {
                break missingId;
            }

            // Plain TextView, unlike the other text fields, which use the custom text view type.
            id = R.id.tv_ptz_length;
            TextView ptzLengthText = rootView.findViewById(id);
            if (ptzLengthText == null) {
                break missingId;
            }

            // scrollView is passed both as the root and as its own field, so getRoot and
            // scrollView return the same object. Every argument is non-null at this point because
            // each lookup was checked.
            return new PtzLayoutBinding(scrollView, autoCheckButton, editViewLayout,
                    presetMenuLayout, ptzMenuLayout, presetMenuRadio, ptzMenuRadio,
                    prePointRecycler, ptzMenuGroup, ptzSeekBar, addApertureText, addFocusText,
                    closeImage, scrollView, ptzAddApertureButton, ptzAddFocusButton,
                    ptzAddZoomButton, ptzAddnApertureButton, ptzAddnFocusButton, ptzAddnZoomButton,
                    ptzCenterButton, ptzDownButton, ptzLeftButton, ptzRightButton, ptzUpButton,
                    apertureLayout, focusLayout, ptzControlLayout, zoomLayout, zoomText,
                    presetCancelText, presetDeleteText, presetEditButton, ptzLengthText);
        }
        // getResourceName gives the full package:type/name form of the ID left in id, which makes
        // the missing view easy to find in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers that catch that type also catch a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
