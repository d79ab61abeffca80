/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * searching by id themselves. The two inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind looks up each id under that root in a fixed order and,
 * only when all of them are found, hands them to the private constructor in a single call. A
 * missing view stops binding at the first gap and raises a NullPointerException that names the id.
 * Once built, the binding never changes: every reference is a final field set once, and getRoot
 * returns the LinearLayout that the lookups ran against.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.RenleBex.app.widget.base.BaseAc0723RelativeLayout;
import com.RenleBex.app.widget.base.BaseAc0723TextView;

public final class AcMultiAlarmBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it is given to LinearLayout, so this is the same
     * object that was searched. It is private because callers reach it only through getRoot, which
     * exposes it through the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Container views looked up by id from the root. This field and every one below is final and
     * non-null once construction succeeds, because bind calls the constructor only after every
     * lookup has returned a view. No field is reassigned or cleared later, so a binding stays tied
     * to the one view tree it was built from.
     */
    @NonNull
    public final ConstraintLayout clEbike;
    @NonNull
    public final ConstraintLayout clFaceDetect;
    @NonNull
    public final ConstraintLayout clFlame;
    @NonNull
    public final ConstraintLayout clHelmet;
    @NonNull
    public final ConstraintLayout clHumanMotion;
    @NonNull
    public final ConstraintLayout clMotion;
    @NonNull
    public final ConstraintLayout clTripWire;
    @NonNull
    public final ConstraintLayout clVehicle;
    @NonNull
    public final ConstraintLayout clVideoHide;
    /**
     * Plain View references, so only View methods are available on them without a cast. The names
     * follow the layout ids in camel case with the digits kept: the id line_view01 becomes
     * lineView01. That is why the numbering has gaps and mixed widths. Renaming an id in the
     * layout renames the field.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final View lineView01;
    @NonNull
    public final View lineView1;
    @NonNull
    public final View lineView10;
    @NonNull
    public final View lineView11;
    @NonNull
    public final View lineView12;
    @NonNull
    public final View lineView2;
    @NonNull
    public final View lineView21;
    @NonNull
    public final View lineView3;
    @NonNull
    public final View lineView31;
    @NonNull
    public final View lineView4;
    @NonNull
    public final View lineView41;
    @NonNull
    public final View lineView5;
    @NonNull
    public final View lineView51;
    @NonNull
    public final View lineView61;
    @NonNull
    public final View lineView71;
    @NonNull
    public final View lineView72;
    @NonNull
    public final View lineView73;
    @NonNull
    public final View lineView74;
    @NonNull
    public final View lineView77;
    @NonNull
    public final View lineView8;
    @NonNull
    public final View lineView81;
    /**
     * LinearLayout rows found by their ll_ ids. Each field name is the id converted to camel case,
     * so ll_face_detect_timer becomes llFaceDetectTimer.
     */
    @NonNull
    public final LinearLayout llAlarmType;
    @NonNull
    public final LinearLayout llDefineAudio;
    @NonNull
    public final LinearLayout llEbikeLevel;
    @NonNull
    public final LinearLayout llEbikeTimer;
    @NonNull
    public final LinearLayout llFaceDetectLevel;
    @NonNull
    public final LinearLayout llFaceDetectTimer;
    @NonNull
    public final LinearLayout llFlameLevel;
    @NonNull
    public final LinearLayout llFlameTimer;
    @NonNull
    public final LinearLayout llHelmetLevel;
    @NonNull
    public final LinearLayout llHelmetTimer;
    @NonNull
    public final LinearLayout llHumanMotionLevel;
    @NonNull
    public final LinearLayout llHumanMotionLight;
    @NonNull
    public final LinearLayout llHumanMotionRelay;
    @NonNull
    public final LinearLayout llHumanMotionTimer;
    @NonNull
    public final LinearLayout llHumanMotionVoice;
    @NonNull
    public final LinearLayout llMotionLevel;
    @NonNull
    public final LinearLayout llMotionTimer;
    @NonNull
    public final LinearLayout llMoveDistance;
    @NonNull
    public final LinearLayout llPictureFrame;
    @NonNull
    public final LinearLayout llShow;
    @NonNull
    public final LinearLayout llShow1;
    @NonNull
    public final LinearLayout llShow2;
    /**
     * These fields are named tvShow, but bind finds them under ids that keep the ll_show prefix.
     * When editing the layout, search for the id rather than the field name. There is no field or
     * lookup numbered seven.
     */
    @NonNull
    public final BaseAc0723TextView tvShow3;
    @NonNull
    public final BaseAc0723TextView tvShow4;
    @NonNull
    public final BaseAc0723TextView tvShow5;
    @NonNull
    public final BaseAc0723TextView tvShow6;
    @NonNull
    public final BaseAc0723TextView tvShow8;
    @NonNull
    public final LinearLayout llTripWireLevel;
    @NonNull
    public final LinearLayout llTripWireTimer;
    @NonNull
    public final LinearLayout llVideoHideLevel;
    @NonNull
    public final LinearLayout llVideoHideTimer;
    /**
     * Relative-layout containers of the app's own widget type. Like every field here, they are the
     * very objects in the inflated tree, so visibility or listener changes made through them act
     * directly on what is displayed.
     */
    @NonNull
    public final BaseAc0723RelativeLayout rlSmartTrack;
    @NonNull
    public final BaseAc0723RelativeLayout rlVideoLoss;
    /**
     * Found under the id ts0723_back_btn. The ts0723_ prefix appears on the ids of this field and
     * of each field after it up to tvName, and the field names drop it.
     */
    @NonNull
    public final ImageButton backBtn;
    @NonNull
    public final BaseAc0723TextView et1;
    @NonNull
    public final BaseAc0723TextView et2;
    @NonNull
    public final BaseAc0723RelativeLayout layoutBottomPtz;
    @NonNull
    public final BaseAc0723TextView title;
    @NonNull
    public final BaseAc0723RelativeLayout titleLayout;
    /**
     * Switches bound from the ts0723_toggle_ ids. This class only stores them: it registers no
     * listeners and sets no checked state on any of them.
     */
    @NonNull
    public final SwitchCompat toggleActionSwitch;
    @NonNull
    public final SwitchCompat toggleEbikeSwitch;
    @NonNull
    public final SwitchCompat toggleFaceDetectSwitch;
    @NonNull
    public final SwitchCompat toggleFlameSwitch;
    @NonNull
    public final SwitchCompat toggleHelmetSwitch;
    @NonNull
    public final SwitchCompat toggleHumanMotionLight;
    @NonNull
    public final SwitchCompat toggleHumanMotionSwitch;
    @NonNull
    public final SwitchCompat toggleHumanMotionVoice;
    @NonNull
    public final SwitchCompat toggleNotify;
    @NonNull
    public final SwitchCompat togglePictureFrame;
    @NonNull
    public final SwitchCompat toggleSmartTrackSwitch;
    @NonNull
    public final SwitchCompat toggleTripWire;
    @NonNull
    public final SwitchCompat toggleVehicle;
    @NonNull
    public final SwitchCompat toggleVideoHideSwitch;
    @NonNull
    public final SwitchCompat toggleVideoLoseSwitch;
    @NonNull
    public final BaseAc0723TextView tvName;
    /**
     * Text views under plain tv_ ids. They are the last lookups bind makes, so if any earlier view
     * is absent, these are never searched for.
     */
    @NonNull
    public final BaseAc0723TextView tvAlarmType;
    @NonNull
    public final BaseAc0723TextView tvEbikeLevel;
    @NonNull
    public final BaseAc0723TextView tvFaceDetectLevel;
    @NonNull
    public final BaseAc0723TextView tvFlameLevel;
    @NonNull
    public final BaseAc0723TextView tvHelmetLevel;
    @NonNull
    public final BaseAc0723TextView tvHumanMotionLevel;
    @NonNull
    public final BaseAc0723TextView tvMotionLevel;
    @NonNull
    public final BaseAc0723TextView tvMoveDistance;
    @NonNull
    public final BaseAc0723TextView tvTripWireLevel;
    @NonNull
    public final BaseAc0723TextView tvVideoHideLevel;

    /**
     * Within this class only bind calls the constructor, passing views in parameter order. Many
     * parameters share a type, so swapping two of the same type would still compile. The argument
     * list in bind must therefore match this parameter list by position.
     */
    private AcMultiAlarmBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clEbike,
            @NonNull ConstraintLayout clFaceDetect, @NonNull ConstraintLayout clFlame,
            @NonNull ConstraintLayout clHelmet, @NonNull ConstraintLayout clHumanMotion,
            @NonNull ConstraintLayout clMotion, @NonNull ConstraintLayout clTripWire,
            @NonNull ConstraintLayout clVehicle, @NonNull ConstraintLayout clVideoHide,
            @NonNull View lineView, @NonNull View lineView01, @NonNull View lineView1,
            @NonNull View lineView10, @NonNull View lineView11, @NonNull View lineView12,
            @NonNull View lineView2, @NonNull View lineView21, @NonNull View lineView3,
            @NonNull View lineView31, @NonNull View lineView4, @NonNull View lineView41,
            @NonNull View lineView5, @NonNull View lineView51, @NonNull View lineView61,
            @NonNull View lineView71, @NonNull View lineView72, @NonNull View lineView73,
            @NonNull View lineView74, @NonNull View lineView77, @NonNull View lineView8,
            @NonNull View lineView81, @NonNull LinearLayout llAlarmType,
            @NonNull LinearLayout llDefineAudio, @NonNull LinearLayout llEbikeLevel,
            @NonNull LinearLayout llEbikeTimer, @NonNull LinearLayout llFaceDetectLevel,
            @NonNull LinearLayout llFaceDetectTimer, @NonNull LinearLayout llFlameLevel,
            @NonNull LinearLayout llFlameTimer, @NonNull LinearLayout llHelmetLevel,
            @NonNull LinearLayout llHelmetTimer, @NonNull LinearLayout llHumanMotionLevel,
            @NonNull LinearLayout llHumanMotionLight, @NonNull LinearLayout llHumanMotionRelay,
            @NonNull LinearLayout llHumanMotionTimer, @NonNull LinearLayout llHumanMotionVoice,
            @NonNull LinearLayout llMotionLevel, @NonNull LinearLayout llMotionTimer,
            @NonNull LinearLayout llMoveDistance, @NonNull LinearLayout llPictureFrame,
            @NonNull LinearLayout llShow, @NonNull LinearLayout llShow1,
            @NonNull LinearLayout llShow2, @NonNull BaseAc0723TextView tvShow3,
            @NonNull BaseAc0723TextView tvShow4, @NonNull BaseAc0723TextView tvShow5,
            @NonNull BaseAc0723TextView tvShow6, @NonNull BaseAc0723TextView tvShow8,
            @NonNull LinearLayout llTripWireLevel, @NonNull LinearLayout llTripWireTimer,
            @NonNull LinearLayout llVideoHideLevel, @NonNull LinearLayout llVideoHideTimer,
            @NonNull BaseAc0723RelativeLayout rlSmartTrack,
            @NonNull BaseAc0723RelativeLayout rlVideoLoss, @NonNull ImageButton backBtn,
            @NonNull BaseAc0723TextView et1, @NonNull BaseAc0723TextView et2,
            @NonNull BaseAc0723RelativeLayout layoutBottomPtz, @NonNull BaseAc0723TextView title,
            @NonNull BaseAc0723RelativeLayout titleLayout,
            @NonNull SwitchCompat toggleActionSwitch, @NonNull SwitchCompat toggleEbikeSwitch,
            @NonNull SwitchCompat toggleFaceDetectSwitch, @NonNull SwitchCompat toggleFlameSwitch,
            @NonNull SwitchCompat toggleHelmetSwitch, @NonNull SwitchCompat toggleHumanMotionLight,
            @NonNull SwitchCompat toggleHumanMotionSwitch,
            @NonNull SwitchCompat toggleHumanMotionVoice, @NonNull SwitchCompat toggleNotify,
            @NonNull SwitchCompat togglePictureFrame,
            @NonNull SwitchCompat toggleSmartTrackSwitch, @NonNull SwitchCompat toggleTripWire,
            @NonNull SwitchCompat toggleVehicle, @NonNull SwitchCompat toggleVideoHideSwitch,
            @NonNull SwitchCompat toggleVideoLoseSwitch, @NonNull BaseAc0723TextView tvName,
            @NonNull BaseAc0723TextView tvAlarmType, @NonNull BaseAc0723TextView tvEbikeLevel,
            @NonNull BaseAc0723TextView tvFaceDetectLevel, @NonNull BaseAc0723TextView tvFlameLevel,
            @NonNull BaseAc0723TextView tvHelmetLevel,
            @NonNull BaseAc0723TextView tvHumanMotionLevel,
            @NonNull BaseAc0723TextView tvMotionLevel, @NonNull BaseAc0723TextView tvMoveDistance,
            @NonNull BaseAc0723TextView tvTripWireLevel,
            @NonNull BaseAc0723TextView tvVideoHideLevel) {
        // Plain field stores with no checks. The non-null guarantee comes from bind, which tested
        // each value before the call; nothing here enforces it.
        this.rootView = rootView;
        this.clEbike = clEbike;
        this.clFaceDetect = clFaceDetect;
        this.clFlame = clFlame;
        this.clHelmet = clHelmet;
        this.clHumanMotion = clHumanMotion;
        this.clMotion = clMotion;
        this.clTripWire = clTripWire;
        this.clVehicle = clVehicle;
        this.clVideoHide = clVideoHide;
        this.lineView = lineView;
        this.lineView01 = lineView01;
        this.lineView1 = lineView1;
        this.lineView10 = lineView10;
        this.lineView11 = lineView11;
        this.lineView12 = lineView12;
        this.lineView2 = lineView2;
        this.lineView21 = lineView21;
        this.lineView3 = lineView3;
        this.lineView31 = lineView31;
        this.lineView4 = lineView4;
        this.lineView41 = lineView41;
        this.lineView5 = lineView5;
        this.lineView51 = lineView51;
        this.lineView61 = lineView61;
        this.lineView71 = lineView71;
        this.lineView72 = lineView72;
        this.lineView73 = lineView73;
        this.lineView74 = lineView74;
        this.lineView77 = lineView77;
        this.lineView8 = lineView8;
        this.lineView81 = lineView81;
        this.llAlarmType = llAlarmType;
        this.llDefineAudio = llDefineAudio;
        this.llEbikeLevel = llEbikeLevel;
        this.llEbikeTimer = llEbikeTimer;
        this.llFaceDetectLevel = llFaceDetectLevel;
        this.llFaceDetectTimer = llFaceDetectTimer;
        this.llFlameLevel = llFlameLevel;
        this.llFlameTimer = llFlameTimer;
        this.llHelmetLevel = llHelmetLevel;
        this.llHelmetTimer = llHelmetTimer;
        this.llHumanMotionLevel = llHumanMotionLevel;
        this.llHumanMotionLight = llHumanMotionLight;
        this.llHumanMotionRelay = llHumanMotionRelay;
        this.llHumanMotionTimer = llHumanMotionTimer;
        this.llHumanMotionVoice = llHumanMotionVoice;
        this.llMotionLevel = llMotionLevel;
        this.llMotionTimer = llMotionTimer;
        this.llMoveDistance = llMoveDistance;
        this.llPictureFrame = llPictureFrame;
        this.llShow = llShow;
        this.llShow1 = llShow1;
        this.llShow2 = llShow2;
        this.tvShow3 = tvShow3;
        this.tvShow4 = tvShow4;
        this.tvShow5 = tvShow5;
        this.tvShow6 = tvShow6;
        this.tvShow8 = tvShow8;
        this.llTripWireLevel = llTripWireLevel;
        this.llTripWireTimer = llTripWireTimer;
        this.llVideoHideLevel = llVideoHideLevel;
        this.llVideoHideTimer = llVideoHideTimer;
        this.rlSmartTrack = rlSmartTrack;
        this.rlVideoLoss = rlVideoLoss;
        this.backBtn = backBtn;
        this.et1 = et1;
        this.et2 = et2;
        this.layoutBottomPtz = layoutBottomPtz;
        this.title = title;
        this.titleLayout = titleLayout;
        this.toggleActionSwitch = toggleActionSwitch;
        this.toggleEbikeSwitch = toggleEbikeSwitch;
        this.toggleFaceDetectSwitch = toggleFaceDetectSwitch;
        this.toggleFlameSwitch = toggleFlameSwitch;
        this.toggleHelmetSwitch = toggleHelmetSwitch;
        this.toggleHumanMotionLight = toggleHumanMotionLight;
        this.toggleHumanMotionSwitch = toggleHumanMotionSwitch;
        this.toggleHumanMotionVoice = toggleHumanMotionVoice;
        this.toggleNotify = toggleNotify;
        this.togglePictureFrame = togglePictureFrame;
        this.toggleSmartTrackSwitch = toggleSmartTrackSwitch;
        this.toggleTripWire = toggleTripWire;
        this.toggleVehicle = toggleVehicle;
        this.toggleVideoHideSwitch = toggleVideoHideSwitch;
        this.toggleVideoLoseSwitch = toggleVideoLoseSwitch;
        this.tvName = tvName;
        this.tvAlarmType = tvAlarmType;
        this.tvEbikeLevel = tvEbikeLevel;
        this.tvFaceDetectLevel = tvFaceDetectLevel;
        this.tvFlameLevel = tvFlameLevel;
        this.tvHelmetLevel = tvHelmetLevel;
        this.tvHumanMotionLevel = tvHumanMotionLevel;
        this.tvMotionLevel = tvMotionLevel;
        this.tvMoveDistance = tvMoveDistance;
        this.tvTripWireLevel = tvTripWireLevel;
        this.tvVideoHideLevel = tvVideoHideLevel;
    }

    /**
     * Required by ViewBinding. It returns the narrower LinearLayout type so callers can use the
     * root without a cast, for example when passing it to setContentView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root gets no layout parameters from a container and is
     * left unattached, so the caller must add it to a window or a view group.
     */
    @NonNull
    public static AcMultiAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and can attach it. When attachToParent is true, parent must be non-null
     * because addView is called on it. When parent is given but attachToParent is false, parent
     * only shapes the root's layout parameters, and the root stays detached.
     */
    @NonNull
    public static AcMultiAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is the view bind must search and cast. Attaching is done separately below. Passing
        // parent here still lets LayoutInflater build layout parameters of parent's type from the
        // root's layout_ attributes.
        View root = inflater.inflate(com.ts.tseye.R.layout.ac_multi_alarm, parent, false);
        // Attaching happens before bind. If bind then throws for a missing view, the root has
        // already been added to parent and stays there.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both overloads end here, so a binding made by inflate is the same as one made by calling
        // bind on the same tree.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that is already inflated. rootView must be the LinearLayout at
     * the top of this layout. Every lookup goes through its findViewById, which checks the view
     * itself and then its descendants. The cast to LinearLayout happens only after all lookups
     * succeed, and it throws ClassCastException if rootView is some other class.
     */
    @NonNull
    public static AcMultiAlarmBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed. Each step assigns it just before searching.
        int id;
        // A labeled block that serves as the single exit for failure. Every null check breaks out
        // of it, and the success path returns from inside it, so the code after the block runs
        // only when a view is missing.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. Example: the tree has
            // cl_ebike and cl_face_detect but not cl_flame. The third check breaks with id set to
            // the cl_flame id, and no later id is searched. The error names cl_flame even if other
            // views are missing as well.
            id = com.ts.tseye.R.id.cl_ebike;
            ConstraintLayout clEbike = rootView.findViewById(id);
            // findViewById returns null when neither rootView nor any descendant carries the id.
            // It returns the first match its search reaches, so if an id appears twice in the
            // layout, whichever copy is found first gets bound.
            if (clEbike == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_face_detect;
            ConstraintLayout clFaceDetect = rootView.findViewById(id);
            if (clFaceDetect == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_flame;
            ConstraintLayout clFlame = rootView.findViewById(id);
            if (clFlame == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_helmet;
            ConstraintLayout clHelmet = rootView.findViewById(id);
            if (clHelmet == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_human_motion;
            ConstraintLayout clHumanMotion = rootView.findViewById(id);
            if (clHumanMotion == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_motion;
            ConstraintLayout clMotion = rootView.findViewById(id);
            if (clMotion == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_TripWire;
            ConstraintLayout clTripWire = rootView.findViewById(id);
            if (clTripWire == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_vehicle;
            ConstraintLayout clVehicle = rootView.findViewById(id);
            if (clVehicle == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.cl_video_hide;
            ConstraintLayout clVideoHide = rootView.findViewById(id);
            if (clVideoHide == null) {
                break missingId;
            }

            // The line_view ids are fetched as plain View, so any view class in the layout
            // satisfies them and only their presence is checked.
            id = com.ts.tseye.R.id.line_view;
            View lineView = rootView.findViewById(id);
            if (lineView == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view01;
            View lineView01 = rootView.findViewById(id);
            if (lineView01 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view1;
            View lineView1 = rootView.findViewById(id);
            if (lineView1 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view10;
            View lineView10 = rootView.findViewById(id);
            if (lineView10 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view11;
            View lineView11 = rootView.findViewById(id);
            if (lineView11 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view12;
            View lineView12 = rootView.findViewById(id);
            if (lineView12 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view2;
            View lineView2 = rootView.findViewById(id);
            if (lineView2 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view21;
            View lineView21 = rootView.findViewById(id);
            if (lineView21 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view3;
            View lineView3 = rootView.findViewById(id);
            if (lineView3 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view31;
            View lineView31 = rootView.findViewById(id);
            if (lineView31 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view4;
            View lineView4 = rootView.findViewById(id);
            if (lineView4 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view41;
            View lineView41 = rootView.findViewById(id);
            if (lineView41 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view5;
            View lineView5 = rootView.findViewById(id);
            if (lineView5 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view51;
            View lineView51 = rootView.findViewById(id);
            if (lineView51 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view61;
            View lineView61 = rootView.findViewById(id);
            if (lineView61 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view71;
            View lineView71 = rootView.findViewById(id);
            if (lineView71 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view72;
            View lineView72 = rootView.findViewById(id);
            if (lineView72 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view73;
            View lineView73 = rootView.findViewById(id);
            if (lineView73 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view74;
            View lineView74 = rootView.findViewById(id);
            if (lineView74 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view77;
            View lineView77 = rootView.findViewById(id);
            if (lineView77 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view8;
            View lineView8 = rootView.findViewById(id);
            if (lineView8 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.line_view81;
            View lineView81 = rootView.findViewById(id);
            if (lineView81 == null) {
                break missingId;
            }

            // From here on the locals are typed LinearLayout. findViewById's generic return
            // carries a cast, so a view of another class under one of these ids throws
            // ClassCastException on this line instead of reaching the missing-view branch.
            id = com.ts.tseye.R.id.ll_alarm_type;
            LinearLayout llAlarmType = rootView.findViewById(id);
            if (llAlarmType == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_define_audio;
            LinearLayout llDefineAudio = rootView.findViewById(id);
            if (llDefineAudio == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_ebike_level;
            LinearLayout llEbikeLevel = rootView.findViewById(id);
            if (llEbikeLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_ebike_timer;
            LinearLayout llEbikeTimer = rootView.findViewById(id);
            if (llEbikeTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_face_detect_level;
            LinearLayout llFaceDetectLevel = rootView.findViewById(id);
            if (llFaceDetectLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_face_detect_timer;
            LinearLayout llFaceDetectTimer = rootView.findViewById(id);
            if (llFaceDetectTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_flame_level;
            LinearLayout llFlameLevel = rootView.findViewById(id);
            if (llFlameLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_flame_timer;
            LinearLayout llFlameTimer = rootView.findViewById(id);
            if (llFlameTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_helmet_level;
            LinearLayout llHelmetLevel = rootView.findViewById(id);
            if (llHelmetLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_helmet_timer;
            LinearLayout llHelmetTimer = rootView.findViewById(id);
            if (llHelmetTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_human_motion_level;
            LinearLayout llHumanMotionLevel = rootView.findViewById(id);
            if (llHumanMotionLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_human_motion_light;
            LinearLayout llHumanMotionLight = rootView.findViewById(id);
            if (llHumanMotionLight == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_human_motion_relay;
            LinearLayout llHumanMotionRelay = rootView.findViewById(id);
            if (llHumanMotionRelay == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_human_motion_timer;
            LinearLayout llHumanMotionTimer = rootView.findViewById(id);
            if (llHumanMotionTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_human_motion_voice;
            LinearLayout llHumanMotionVoice = rootView.findViewById(id);
            if (llHumanMotionVoice == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_motion_level;
            LinearLayout llMotionLevel = rootView.findViewById(id);
            if (llMotionLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_motion_timer;
            LinearLayout llMotionTimer = rootView.findViewById(id);
            if (llMotionTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_move_distance;
            LinearLayout llMoveDistance = rootView.findViewById(id);
            if (llMoveDistance == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_picture_frame;
            LinearLayout llPictureFrame = rootView.findViewById(id);
            if (llPictureFrame == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show;
            LinearLayout llShow = rootView.findViewById(id);
            if (llShow == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show1;
            LinearLayout llShow1 = rootView.findViewById(id);
            if (llShow1 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show2;
            LinearLayout llShow2 = rootView.findViewById(id);
            if (llShow2 == null) {
                break missingId;
            }

            // The ll_show3 to ll_show8 ids are bound as the text view class, not as LinearLayout.
            // The layout must therefore use that class, or a subclass, under these ids, or the
            // implicit cast fails.
            id = com.ts.tseye.R.id.ll_show3;
            BaseAc0723TextView tvShow3 = rootView.findViewById(id);
            if (tvShow3 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show4;
            BaseAc0723TextView tvShow4 = rootView.findViewById(id);
            if (tvShow4 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show5;
            BaseAc0723TextView tvShow5 = rootView.findViewById(id);
            if (tvShow5 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show6;
            BaseAc0723TextView tvShow6 = rootView.findViewById(id);
            if (tvShow6 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_show8;
            BaseAc0723TextView tvShow8 = rootView.findViewById(id);
            if (tvShow8 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_trip_wire_level;
            LinearLayout llTripWireLevel = rootView.findViewById(id);
            if (llTripWireLevel == null) {
                break missingId;
            }

            // Id names are case-sensitive. This one is ll_TripWire_timer with capitals, while the
            // level row above uses ll_trip_wire_level, so each spelling must match what the layout
            // declares.
            id = com.ts.tseye.R.id.ll_TripWire_timer;
            LinearLayout llTripWireTimer = rootView.findViewById(id);
            if (llTripWireTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_video_hide_level;
            LinearLayout llVideoHideLevel = rootView.findViewById(id);
            if (llVideoHideLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ll_video_hide_timer;
            LinearLayout llVideoHideTimer = rootView.findViewById(id);
            if (llVideoHideTimer == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.rl_smart_track;
            BaseAc0723RelativeLayout rlSmartTrack = rootView.findViewById(id);
            if (rlSmartTrack == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.rl_video_loss;
            BaseAc0723RelativeLayout rlVideoLoss = rootView.findViewById(id);
            if (rlVideoLoss == null) {
                break missingId;
            }

            // This is the only ImageButton lookup. ImageButton extends ImageView, so a plain
            // ImageView under this id would fail the implicit cast.
            id = com.ts.tseye.R.id.ts0723_back_btn;
            ImageButton backBtn = rootView.findViewById(id);
            if (backBtn == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_et1;
            BaseAc0723TextView et1 = rootView.findViewById(id);
            if (et1 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_et2;
            BaseAc0723TextView et2 = rootView.findViewById(id);
            if (et2 == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_layout_bottom_ptz;
            BaseAc0723RelativeLayout layoutBottomPtz = rootView.findViewById(id);
            if (layoutBottomPtz == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_title;
            BaseAc0723TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_title_layout;
            BaseAc0723RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            // The switch lookups are typed as the AndroidX SwitchCompat. The framework Switch is a
            // separate class, not a subclass of it, so using it under these ids would fail the
            // cast.
            id = com.ts.tseye.R.id.ts0723_toggle_action_switch;
            SwitchCompat toggleActionSwitch = rootView.findViewById(id);
            if (toggleActionSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_ebike_switch;
            SwitchCompat toggleEbikeSwitch = rootView.findViewById(id);
            if (toggleEbikeSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_face_detect_switch;
            SwitchCompat toggleFaceDetectSwitch = rootView.findViewById(id);
            if (toggleFaceDetectSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_flame_switch;
            SwitchCompat toggleFlameSwitch = rootView.findViewById(id);
            if (toggleFlameSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_helmet_switch;
            SwitchCompat toggleHelmetSwitch = rootView.findViewById(id);
            if (toggleHelmetSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_human_motion_light;
            SwitchCompat toggleHumanMotionLight = rootView.findViewById(id);
            if (toggleHumanMotionLight == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_human_motion_switch;
            SwitchCompat toggleHumanMotionSwitch = rootView.findViewById(id);
            if (toggleHumanMotionSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_human_motion_voice;
            SwitchCompat toggleHumanMotionVoice = rootView.findViewById(id);
            if (toggleHumanMotionVoice == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_notify;
            SwitchCompat toggleNotify = rootView.findViewById(id);
            if (toggleNotify == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_picture_frame;
            SwitchCompat togglePictureFrame = rootView.findViewById(id);
            if (togglePictureFrame == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_smart_track_switch;
            SwitchCompat toggleSmartTrackSwitch = rootView.findViewById(id);
            if (toggleSmartTrackSwitch == null) {
                break missingId;
            }

            // ts0723_toggle_TripWire is another mixed-case id. It is looked up like its snake_case
            // neighbours, but its spelling must be kept exactly.
            id = com.ts.tseye.R.id.ts0723_toggle_TripWire;
            SwitchCompat toggleTripWire = rootView.findViewById(id);
            if (toggleTripWire == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_vehicle;
            SwitchCompat toggleVehicle = rootView.findViewById(id);
            if (toggleVehicle == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_video_hide_switch;
            SwitchCompat toggleVideoHideSwitch = rootView.findViewById(id);
            if (toggleVideoHideSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_toggle_video_lose_switch;
            SwitchCompat toggleVideoLoseSwitch = rootView.findViewById(id);
            if (toggleVideoLoseSwitch == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.ts0723_tv_name;
            BaseAc0723TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The tv_ ids have no ts0723_ prefix, unlike tvName just before, although the fields
            // share the tv prefix. Check the id in the layout, not the field name, when renaming.
            id = com.ts.tseye.R.id.tv_alarm_type;
            BaseAc0723TextView tvAlarmType = rootView.findViewById(id);
            if (tvAlarmType == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_ebike_level;
            BaseAc0723TextView tvEbikeLevel = rootView.findViewById(id);
            if (tvEbikeLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_face_detect_level;
            BaseAc0723TextView tvFaceDetectLevel = rootView.findViewById(id);
            if (tvFaceDetectLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_flame_level;
            BaseAc0723TextView tvFlameLevel = rootView.findViewById(id);
            if (tvFlameLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_helmet_level;
            BaseAc0723TextView tvHelmetLevel = rootView.findViewById(id);
            if (tvHelmetLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_human_motion_level;
            BaseAc0723TextView tvHumanMotionLevel = rootView.findViewById(id);
            if (tvHumanMotionLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_motion_level;
            BaseAc0723TextView tvMotionLevel = rootView.findViewById(id);
            if (tvMotionLevel == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_move_distance;
            BaseAc0723TextView tvMoveDistance = rootView.findViewById(id);
            if (tvMoveDistance == null) {
                break missingId;
            }

            id = com.ts.tseye.R.id.tv_trip_wire_level;
            BaseAc0723TextView tvTripWireLevel = rootView.findViewById(id);
            if (tvTripWireLevel == null) {
                break missingId;
            }

            // The final lookup. Passing this check means every id in the chain was found, so
            // control reaches the constructor with no null local.
            id = com.ts.tseye.R.id.tv_video_hide_level;
            BaseAc0723TextView tvVideoHideLevel = rootView.findViewById(id);
            if (tvVideoHideLevel == null) {
                break missingId;
            }

            // Only now is rootView cast to LinearLayout, so a root of the wrong class is reported
            // after all lookups rather than as a missing view. Arguments go in positionally in the
            // constructor's parameter order.
            return new AcMultiAlarmBinding((LinearLayout) rootView, clEbike, clFaceDetect, clFlame,
                    clHelmet, clHumanMotion, clMotion, clTripWire, clVehicle, clVideoHide,
                    lineView, lineView01, lineView1, lineView10, lineView11, lineView12, lineView2,
                    lineView21, lineView3, lineView31, lineView4, lineView41, lineView5, lineView51,
                    lineView61, lineView71, lineView72, lineView73, lineView74, lineView77,
                    lineView8, lineView81, llAlarmType, llDefineAudio, llEbikeLevel, llEbikeTimer,
                    llFaceDetectLevel, llFaceDetectTimer, llFlameLevel, llFlameTimer, llHelmetLevel,
                    llHelmetTimer, llHumanMotionLevel, llHumanMotionLight, llHumanMotionRelay,
                    llHumanMotionTimer, llHumanMotionVoice, llMotionLevel, llMotionTimer,
                    llMoveDistance, llPictureFrame, llShow, llShow1, llShow2, tvShow3, tvShow4,
                    tvShow5, tvShow6, tvShow8, llTripWireLevel, llTripWireTimer, llVideoHideLevel,
                    llVideoHideTimer, rlSmartTrack, rlVideoLoss, backBtn, et1, et2,
                    layoutBottomPtz, title, titleLayout, toggleActionSwitch, toggleEbikeSwitch,
                    toggleFaceDetectSwitch, toggleFlameSwitch, toggleHelmetSwitch,
                    toggleHumanMotionLight, toggleHumanMotionSwitch, toggleHumanMotionVoice,
                    toggleNotify, togglePictureFrame, toggleSmartTrackSwitch, toggleTripWire,
                    toggleVehicle, toggleVideoHideSwitch, toggleVideoLoseSwitch, tvName,
                    tvAlarmType, tvEbikeLevel, tvFaceDetectLevel, tvFlameLevel, tvHelmetLevel,
                    tvHumanMotionLevel, tvMotionLevel, tvMoveDistance, tvTripWireLevel,
                    tvVideoHideLevel);
        }
        // Reached only through a break. getResourceName turns the numeric id back into its full
        // name in package:type/entry form. For cl_flame, the message ends in id/cl_flame instead
        // of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind's @NonNull return holds for every caller. No
        // binding object was created, so nothing is left half-built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
