/*
 * Binds the activity_fake_call_screen layout, a ConstraintLayout root holding image, text, card,
 * video, slider and group views, to typed final fields. Either inflate overload creates the tree
 * and passes it to bind. bind looks up thirty-seven required children by id in a fixed order and
 * throws on the first one absent. Only when every lookup succeeds does it call the private
 * constructor, so an instance never holds a null field. The object keeps no state beyond these
 * references.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.contacts.callhistory.R;

public final class ActivityFakeCallScreenBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; main refers to the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView callAdd;

    @NonNull
    public final ConstraintLayout callDeatilsLayout;

    @NonNull
    public final ImageView callDialpad;

    @NonNull
    public final ImageView callManage;

    @NonNull
    public final ImageView callMerge;

    @NonNull
    public final ImageView callSwap;

    @NonNull
    public final ImageView callToggleHold;

    @NonNull
    public final ImageView callToggleMicrophone;

    @NonNull
    public final ImageView callToggleSpeaker;

    @NonNull
    public final ConstraintLayout clCommonOption;

    /**
     * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
     * it references, so one call on this field or on controlsTwoCalls shows or hides a whole set
     * of views together.
     */
    @NonNull
    public final Group controlsSingleCall;

    @NonNull
    public final Group controlsTwoCalls;

    /**
     * Typed as the slidetoact library's SlideToActView. The lookup is generic, so if the layout
     * put a different view type under this id, the assignment in bind would fail with
     * ClassCastException.
     */
    @NonNull
    public final SlideToActView ivAnswerCall;

    @NonNull
    public final ImageView ivAnswerCustom;

    @NonNull
    public final ImageView ivCallBackground;

    /**
     * Typed VideoView, so content for this view goes through VideoView methods rather than
     * ImageView setters.
     */
    @NonNull
    public final VideoView ivCallBackgroundVideo;

    /**
     * Typed TextView, so calls on it use the TextView API even though neighbouring fields with the
     * same prefix are ImageView.
     */
    @NonNull
    public final TextView ivDecline;

    @NonNull
    public final ImageView ivDeclineCustom;

    @NonNull
    public final ImageView ivEndCall;

    @NonNull
    public final ImageView ivHoldCall;

    @NonNull
    public final CardView ivHoldLogo;

    @NonNull
    public final ImageView ivHoldThumbImage;

    @NonNull
    public final CardView ivLogo;

    @NonNull
    public final ImageView ivThumbImage;

    @NonNull
    public final ConstraintLayout layoutCustomButtons;

    @NonNull
    public final ConstraintLayout layoutHold;

    /**
     * Same reference as rootView and getRoot(), set by cast in bind rather than by a child lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ConstraintLayout ongoingCallHolder;

    @NonNull
    public final TextView tvFirstLetter;

    @NonNull
    public final TextView tvHoldFirstLetter;

    @NonNull
    public final TextView tvHoldSimNo;

    @NonNull
    public final TextView tvHoldStaus;

    @NonNull
    public final TextView tvHoldTimeAndType;

    @NonNull
    public final TextView tvHoldTitle;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvPhoneStatus;

    @NonNull
    public final TextView tvResume;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so only bind creates instances, after all lookups succeed. Most parameters share a
     * type (many ImageView, TextView and ConstraintLayout), so an argument swapped between two
     * same-typed positions would compile and silently bind the wrong view.
     */
    private ActivityFakeCallScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView callAdd,
            @NonNull ConstraintLayout callDeatilsLayout, @NonNull ImageView callDialpad,
            @NonNull ImageView callManage, @NonNull ImageView callMerge, @NonNull ImageView callSwap,
            @NonNull ImageView callToggleHold, @NonNull ImageView callToggleMicrophone,
            @NonNull ImageView callToggleSpeaker, @NonNull ConstraintLayout clCommonOption,
            @NonNull Group controlsSingleCall, @NonNull Group controlsTwoCalls,
            @NonNull SlideToActView ivAnswerCall, @NonNull ImageView ivAnswerCustom,
            @NonNull ImageView ivCallBackground, @NonNull VideoView ivCallBackgroundVideo,
            @NonNull TextView ivDecline, @NonNull ImageView ivDeclineCustom,
            @NonNull ImageView ivEndCall, @NonNull ImageView ivHoldCall,
            @NonNull CardView ivHoldLogo, @NonNull ImageView ivHoldThumbImage,
            @NonNull CardView ivLogo, @NonNull ImageView ivThumbImage,
            @NonNull ConstraintLayout layoutCustomButtons, @NonNull ConstraintLayout layoutHold,
            @NonNull ConstraintLayout main, @NonNull ConstraintLayout ongoingCallHolder,
            @NonNull TextView tvFirstLetter, @NonNull TextView tvHoldFirstLetter,
            @NonNull TextView tvHoldSimNo, @NonNull TextView tvHoldStaus,
            @NonNull TextView tvHoldTimeAndType, @NonNull TextView tvHoldTitle,
            @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneStatus,
            @NonNull TextView tvResume, @NonNull TextView tvTitle) {
        // Plain reference copies with no checks; bind has already rejected every null before
        // calling here.
        this.rootView = rootView;
        this.callAdd = callAdd;
        this.callDeatilsLayout = callDeatilsLayout;
        this.callDialpad = callDialpad;
        this.callManage = callManage;
        this.callMerge = callMerge;
        this.callSwap = callSwap;
        this.callToggleHold = callToggleHold;
        this.callToggleMicrophone = callToggleMicrophone;
        this.callToggleSpeaker = callToggleSpeaker;
        this.clCommonOption = clCommonOption;
        this.controlsSingleCall = controlsSingleCall;
        this.controlsTwoCalls = controlsTwoCalls;
        this.ivAnswerCall = ivAnswerCall;
        this.ivAnswerCustom = ivAnswerCustom;
        this.ivCallBackground = ivCallBackground;
        this.ivCallBackgroundVideo = ivCallBackgroundVideo;
        this.ivDecline = ivDecline;
        this.ivDeclineCustom = ivDeclineCustom;
        this.ivEndCall = ivEndCall;
        this.ivHoldCall = ivHoldCall;
        this.ivHoldLogo = ivHoldLogo;
        this.ivHoldThumbImage = ivHoldThumbImage;
        this.ivLogo = ivLogo;
        this.ivThumbImage = ivThumbImage;
        this.layoutCustomButtons = layoutCustomButtons;
        this.layoutHold = layoutHold;
        this.main = main;
        this.ongoingCallHolder = ongoingCallHolder;
        this.tvFirstLetter = tvFirstLetter;
        this.tvHoldFirstLetter = tvHoldFirstLetter;
        this.tvHoldSimNo = tvHoldSimNo;
        this.tvHoldStaus = tvHoldStaus;
        this.tvHoldTimeAndType = tvHoldTimeAndType;
        this.tvHoldTitle = tvHoldTitle;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhoneStatus = tvPhoneStatus;
        this.tvResume = tvResume;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns ConstraintLayout rather than View, so callers can use the root's layout API without
     * a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no parent layout params and stays detached until
     * the caller places getRoot().
     */
    @NonNull
    public static ActivityFakeCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeCallScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent supply layout params while keeping the
        // layout root, not the parent, as the returned view.
        View root = inflater.inflate(R.layout.activity_fake_call_screen, parent, false);
        // attachToParent true with a null parent calls addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run on the freshly inflated root, so a layout missing any required id fails here
        // before the caller gets a binding.
        return bind(root);
    }

    /**
     * rootView must be this layout's ConstraintLayout root. findChildViewById searches only its
     * children, and the root is cast to ConstraintLayout, so any other view type throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityFakeCallScreenBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Any null lookup exits this block with id still holding the failed view's id, which the
        // code after the block turns into an error.
        missingId: {
            id = R.id.call_add;
            ImageView callAdd = ViewBindings.findChildViewById(rootView, id);
            // Every following lookup repeats this step: assign id, search the children, leave on
            // null. That keeps id in step with the view being searched.
            if (callAdd == null) {
                break missingId;
            }

            id = R.id.callDeatilsLayout;
            ConstraintLayout callDeatilsLayout = ViewBindings.findChildViewById(rootView, id);
            if (callDeatilsLayout == null) {
                break missingId;
            }

            id = R.id.call_dialpad;
            ImageView callDialpad = ViewBindings.findChildViewById(rootView, id);
            if (callDialpad == null) {
                break missingId;
            }

            id = R.id.call_manage;
            ImageView callManage = ViewBindings.findChildViewById(rootView, id);
            if (callManage == null) {
                break missingId;
            }

            id = R.id.call_merge;
            ImageView callMerge = ViewBindings.findChildViewById(rootView, id);
            if (callMerge == null) {
                break missingId;
            }

            id = R.id.call_swap;
            ImageView callSwap = ViewBindings.findChildViewById(rootView, id);
            if (callSwap == null) {
                break missingId;
            }

            id = R.id.call_toggle_hold;
            ImageView callToggleHold = ViewBindings.findChildViewById(rootView, id);
            if (callToggleHold == null) {
                break missingId;
            }

            id = R.id.call_toggle_microphone;
            ImageView callToggleMicrophone = ViewBindings.findChildViewById(rootView, id);
            if (callToggleMicrophone == null) {
                break missingId;
            }

            id = R.id.call_toggle_speaker;
            ImageView callToggleSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (callToggleSpeaker == null) {
                break missingId;
            }

            id = R.id.clCommonOption;
            ConstraintLayout clCommonOption = ViewBindings.findChildViewById(rootView, id);
            if (clCommonOption == null) {
                break missingId;
            }

            // A Group is itself a View with an id inside the layout, so it is found the same way
            // as the visible controls.
            id = R.id.controls_single_call;
            Group controlsSingleCall = ViewBindings.findChildViewById(rootView, id);
            if (controlsSingleCall == null) {
                break missingId;
            }

            id = R.id.controls_two_calls;
            Group controlsTwoCalls = ViewBindings.findChildViewById(rootView, id);
            if (controlsTwoCalls == null) {
                break missingId;
            }

            id = R.id.ivAnswerCall;
            SlideToActView ivAnswerCall = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerCall == null) {
                break missingId;
            }

            id = R.id.ivAnswerCustom;
            ImageView ivAnswerCustom = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerCustom == null) {
                break missingId;
            }

            id = R.id.ivCallBackground;
            ImageView ivCallBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivCallBackground == null) {
                break missingId;
            }

            // The generic lookup infers VideoView from the assignment. A view of another type
            // under this id throws ClassCastException here rather than returning null.
            id = R.id.ivCallBackgroundVideo;
            VideoView ivCallBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCallBackgroundVideo == null) {
                break missingId;
            }

            id = R.id.ivDecline;
            TextView ivDecline = ViewBindings.findChildViewById(rootView, id);
            if (ivDecline == null) {
                break missingId;
            }

            id = R.id.ivDeclineCustom;
            ImageView ivDeclineCustom = ViewBindings.findChildViewById(rootView, id);
            if (ivDeclineCustom == null) {
                break missingId;
            }

            id = R.id.ivEndCall;
            ImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
            if (ivEndCall == null) {
                break missingId;
            }

            id = R.id.ivHoldCall;
            ImageView ivHoldCall = ViewBindings.findChildViewById(rootView, id);
            if (ivHoldCall == null) {
                break missingId;
            }

            id = R.id.ivHoldLogo;
            CardView ivHoldLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivHoldLogo == null) {
                break missingId;
            }

            id = R.id.ivHoldThumbImage;
            ImageView ivHoldThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHoldThumbImage == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivThumbImage;
            ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbImage == null) {
                break missingId;
            }

            id = R.id.layoutCustomButtons;
            ConstraintLayout layoutCustomButtons = ViewBindings.findChildViewById(rootView, id);
            if (layoutCustomButtons == null) {
                break missingId;
            }

            id = R.id.layoutHold;
            ConstraintLayout layoutHold = ViewBindings.findChildViewById(rootView, id);
            if (layoutHold == null) {
                break missingId;
            }

            // The root is not among its own children, so main is taken by cast instead of searched
            // for; no id or null check is needed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.ongoing_call_holder;
            ConstraintLayout ongoingCallHolder = ViewBindings.findChildViewById(rootView, id);
            if (ongoingCallHolder == null) {
                break missingId;
            }

            id = R.id.tvFirstLetter;
            TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLetter == null) {
                break missingId;
            }

            id = R.id.tvHoldFirstLetter;
            TextView tvHoldFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldFirstLetter == null) {
                break missingId;
            }

            id = R.id.tvHoldSimNo;
            TextView tvHoldSimNo = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldSimNo == null) {
                break missingId;
            }

            id = R.id.tvHoldStaus;
            TextView tvHoldStaus = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldStaus == null) {
                break missingId;
            }

            id = R.id.tvHoldTimeAndType;
            TextView tvHoldTimeAndType = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldTimeAndType == null) {
                break missingId;
            }

            id = R.id.tvHoldTitle;
            TextView tvHoldTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHoldTitle == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvPhoneStatus;
            TextView tvPhoneStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneStatus == null) {
                break missingId;
            }

            id = R.id.tvResume;
            TextView tvResume = ViewBindings.findChildViewById(rootView, id);
            if (tvResume == null) {
                break missingId;
            }

            // Last lookup; passing its null check means all thirty-seven children were found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. rootView is
            // cast again for the private root field, so main and getRoot() return the same object.
            return new ActivityFakeCallScreenBinding((ConstraintLayout) rootView, callAdd,
                    callDeatilsLayout, callDialpad, callManage, callMerge, callSwap, callToggleHold,
                    callToggleMicrophone, callToggleSpeaker, clCommonOption, controlsSingleCall,
                    controlsTwoCalls, ivAnswerCall, ivAnswerCustom, ivCallBackground,
                    ivCallBackgroundVideo, ivDecline, ivDeclineCustom, ivEndCall, ivHoldCall,
                    ivHoldLogo, ivHoldThumbImage, ivLogo, ivThumbImage, layoutCustomButtons,
                    layoutHold, main, ongoingCallHolder, tvFirstLetter, tvHoldFirstLetter,
                    tvHoldSimNo, tvHoldStaus, tvHoldTimeAndType, tvHoldTitle, tvPhoneNumber,
                    tvPhoneStatus, tvResume, tvTitle);
        }
        // Only the first missing view in lookup order is named. For example, if call_swap and
        // tvTitle are both absent, the message names call_swap and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
