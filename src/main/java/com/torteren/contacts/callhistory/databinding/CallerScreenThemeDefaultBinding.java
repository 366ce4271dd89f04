/*
 * Wraps the caller_screen_theme_default layout in one object whose public fields point at its
 * named child views, so callers reach each control through a typed field instead of looking ids up
 * themselves. Both inflate overloads end in bind, and bind is the only caller of the private
 * constructor. bind looks up every required id under the root and stops at the first absent one,
 * throwing a NullPointerException that names it. Otherwise it builds the object in a single step.
 * Once built, the fields never change, and the object holds only references into that one view
 * tree.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.contacts.callhistory.R;

/**
 * getRoot is the only member the ViewBinding interface requires; every other field is extra, typed
 * access into the tree below that root.
 */
public final class CallerScreenThemeDefaultBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind fills it by casting the view it was given,
   * so it is the same object the caller passed in or that inflate produced.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding always refers to
   * the tree it was bound to, and re-inflating the layout needs a new binding. Field names are the
   * camelCase form of the layout ids; for example, id call_toggle_speaker_outgoing becomes
   * callToggleSpeakerOutgoing.
   */
  @NonNull
  public final ImageView callAdd;

  @NonNull
  public final ConstraintLayout callDeatilsLayout;

  @NonNull
  public final ImageView callDialpad;

  @NonNull
  public final ImageView callDialpadOutgoing;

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
  public final ImageView callToggleMicrophoneOutgoing;

  @NonNull
  public final ImageView callToggleSpeaker;

  @NonNull
  public final ImageView callToggleSpeakerOutgoing;

  @NonNull
  public final ConstraintLayout clCommonOption;

  /**
   * Group is a ConstraintLayout helper: setting its visibility applies to every view it
   * references, so one call shows or hides a whole set of controls.
   */
  @NonNull
  public final Group controlsSingleCall;

  @NonNull
  public final Group controlsTwoCalls;

  @NonNull
  public final ConstraintLayout incommingCallLayout;

  /**
   * Not an ImageView: SlideToActView is a slide-to-confirm control from the com.ncorti.slidetoact
   * library, so callers configure it through that class.
   */
  @NonNull
  public final SlideToActView ivAnswerCall;

  @NonNull
  public final ImageView ivAnswerCustom;

  /**
   * Declared as a TextView despite its iv prefix, and bind looks it up as a TextView too, so code
   * using this field must treat it as text, not an image.
   */
  @NonNull
  public final TextView ivDecline;

  @NonNull
  public final ImageView ivDeclineCustom;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivHoldCall;

  /**
   * A CardView, not an ImageView, like ivLogo below.
   */
  @NonNull
  public final CardView ivHoldLogo;

  @NonNull
  public final ImageView ivHoldThumbImage;

  @NonNull
  public final CardView ivLogo;

  @NonNull
  public final ImageView ivRemindMeAndDisconnect;

  @NonNull
  public final ImageView ivSendMessageAndDecline;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final ConstraintLayout layoutCustomButtons;

  /**
   * Holds a nested LayoutDialpadInCallBinding rather than a view; bind builds it from the view
   * with id layoutDialpad.
   */
  @NonNull
  public final LayoutDialpadInCallBinding layoutDialpad;

  @NonNull
  public final ConstraintLayout layoutHold;

  @NonNull
  public final ConstraintLayout layoutOutGoing;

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
   * Private so that instances come only from bind, after every reference has been checked
   * non-null. The parameters follow the field order and are stored without further checks.
   */
  private CallerScreenThemeDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callAdd, @NonNull ConstraintLayout callDeatilsLayout,
      @NonNull ImageView callDialpad, @NonNull ImageView callDialpadOutgoing,
      @NonNull ImageView callManage, @NonNull ImageView callMerge, @NonNull ImageView callSwap,
      @NonNull ImageView callToggleHold, @NonNull ImageView callToggleMicrophone,
      @NonNull ImageView callToggleMicrophoneOutgoing, @NonNull ImageView callToggleSpeaker,
      @NonNull ImageView callToggleSpeakerOutgoing, @NonNull ConstraintLayout clCommonOption,
      @NonNull Group controlsSingleCall, @NonNull Group controlsTwoCalls,
      @NonNull ConstraintLayout incommingCallLayout, @NonNull SlideToActView ivAnswerCall,
      @NonNull ImageView ivAnswerCustom, @NonNull TextView ivDecline,
      @NonNull ImageView ivDeclineCustom, @NonNull ImageView ivEndCall,
      @NonNull ImageView ivHoldCall, @NonNull CardView ivHoldLogo,
      @NonNull ImageView ivHoldThumbImage, @NonNull CardView ivLogo,
      @NonNull ImageView ivRemindMeAndDisconnect, @NonNull ImageView ivSendMessageAndDecline,
      @NonNull ImageView ivThumbImage, @NonNull ConstraintLayout layoutCustomButtons,
      @NonNull LayoutDialpadInCallBinding layoutDialpad, @NonNull ConstraintLayout layoutHold,
      @NonNull ConstraintLayout layoutOutGoing, @NonNull ConstraintLayout ongoingCallHolder,
      @NonNull TextView tvFirstLetter, @NonNull TextView tvHoldFirstLetter,
      @NonNull TextView tvHoldSimNo, @NonNull TextView tvHoldStaus,
      @NonNull TextView tvHoldTimeAndType, @NonNull TextView tvHoldTitle,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneStatus, @NonNull TextView tvResume,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.callAdd = callAdd;
    this.callDeatilsLayout = callDeatilsLayout;
    this.callDialpad = callDialpad;
    this.callDialpadOutgoing = callDialpadOutgoing;
    this.callManage = callManage;
    this.callMerge = callMerge;
    this.callSwap = callSwap;
    this.callToggleHold = callToggleHold;
    this.callToggleMicrophone = callToggleMicrophone;
    this.callToggleMicrophoneOutgoing = callToggleMicrophoneOutgoing;
    this.callToggleSpeaker = callToggleSpeaker;
    this.callToggleSpeakerOutgoing = callToggleSpeakerOutgoing;
    this.clCommonOption = clCommonOption;
    this.controlsSingleCall = controlsSingleCall;
    this.controlsTwoCalls = controlsTwoCalls;
    this.incommingCallLayout = incommingCallLayout;
    this.ivAnswerCall = ivAnswerCall;
    this.ivAnswerCustom = ivAnswerCustom;
    this.ivDecline = ivDecline;
    this.ivDeclineCustom = ivDeclineCustom;
    this.ivEndCall = ivEndCall;
    this.ivHoldCall = ivHoldCall;
    this.ivHoldLogo = ivHoldLogo;
    this.ivHoldThumbImage = ivHoldThumbImage;
    this.ivLogo = ivLogo;
    this.ivRemindMeAndDisconnect = ivRemindMeAndDisconnect;
    this.ivSendMessageAndDecline = ivSendMessageAndDecline;
    this.ivThumbImage = ivThumbImage;
    this.layoutCustomButtons = layoutCustomButtons;
    this.layoutDialpad = layoutDialpad;
    this.layoutHold = layoutHold;
    this.layoutOutGoing = layoutOutGoing;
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
   * Returns the layout's top ConstraintLayout, the view to attach to a window or return from a
   * fragment; every field points into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static CallerScreenThemeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it with
   * addView.
   */
  @NonNull
  public static CallerScreenThemeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attaching. Inflating with attachment returns the
    // parent rather than the new root, and bind needs the root. Passing parent still lets the
    // inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.caller_screen_theme_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required view is absent and attachToParent was true, the
    // inflated view stays in parent even though bind throws.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. rootView must be a ConstraintLayout, or
   * the final cast fails with a ClassCastException.
   */
  @NonNull
  public static CallerScreenThemeDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    // The labeled block is a single exit for all lookup failures: any break skips the remaining
    // lookups and the constructor, and lands at the error code with id still holding the failed
    // lookup. For example, if call_add through call_swap are present but call_toggle_hold is
    // absent, seven lookups succeed. id is then set to call_toggle_hold, the eighth lookup finds
    // null, and the message names call_toggle_hold even if later ids are missing too.
    missingId: {
      id = R.id.call_add;
      // findChildViewById searches the views below rootView, and the variable's declared type
      // fixes the cast. A view of another class under this id therefore fails here with a
      // ClassCastException, not with the missing-view error.
      ImageView callAdd = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.call_dialpad_outgoing;
      ImageView callDialpadOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (callDialpadOutgoing == null) {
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

      id = R.id.call_toggle_microphone_outgoing;
      ImageView callToggleMicrophoneOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (callToggleMicrophoneOutgoing == null) {
        break missingId;
      }

      id = R.id.call_toggle_speaker;
      ImageView callToggleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (callToggleSpeaker == null) {
        break missingId;
      }

      id = R.id.call_toggle_speaker_outgoing;
      ImageView callToggleSpeakerOutgoing = ViewBindings.findChildViewById(rootView, id);
      if (callToggleSpeakerOutgoing == null) {
        break missingId;
      }

      id = R.id.clCommonOption;
      ConstraintLayout clCommonOption = ViewBindings.findChildViewById(rootView, id);
      if (clCommonOption == null) {
        break missingId;
      }

      // Both Groups are looked up like ordinary views; only their presence is checked, not which
      // views they reference.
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

      id = R.id.incommingCallLayout;
      ConstraintLayout incommingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (incommingCallLayout == null) {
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

      id = R.id.ivRemindMeAndDisconnect;
      ImageView ivRemindMeAndDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindMeAndDisconnect == null) {
        break missingId;
      }

      id = R.id.ivSendMessageAndDecline;
      ImageView ivSendMessageAndDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMessageAndDecline == null) {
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

      id = R.id.layoutDialpad;
      // Looked up as a plain View because its contents are bound by another class; only its
      // presence is checked here.
      View layoutDialpad = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialpad == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups, so any failure raised while
      // binding the included layout surfaces before later ids are checked.
      LayoutDialpadInCallBinding binding_layoutDialpad = LayoutDialpadInCallBinding.bind(layoutDialpad);

      id = R.id.layoutHold;
      ConstraintLayout layoutHold = ViewBindings.findChildViewById(rootView, id);
      if (layoutHold == null) {
        break missingId;
      }

      id = R.id.layoutOutGoing;
      ConstraintLayout layoutOutGoing = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutGoing == null) {
        break missingId;
      }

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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The nested dialpad binding is passed
      // in place of the raw view.
      return new CallerScreenThemeDefaultBinding((ConstraintLayout) rootView, callAdd,
          callDeatilsLayout, callDialpad, callDialpadOutgoing, callManage, callMerge, callSwap,
          callToggleHold, callToggleMicrophone, callToggleMicrophoneOutgoing, callToggleSpeaker,
          callToggleSpeakerOutgoing, clCommonOption, controlsSingleCall, controlsTwoCalls,
          incommingCallLayout, ivAnswerCall, ivAnswerCustom, ivDecline, ivDeclineCustom, ivEndCall,
          ivHoldCall, ivHoldLogo, ivHoldThumbImage, ivLogo, ivRemindMeAndDisconnect,
          ivSendMessageAndDecline, ivThumbImage, layoutCustomButtons, binding_layoutDialpad,
          layoutHold, layoutOutGoing, ongoingCallHolder, tvFirstLetter, tvHoldFirstLetter,
          tvHoldSimNo, tvHoldStaus, tvHoldTimeAndType, tvHoldTitle, tvPhoneNumber, tvPhoneStatus,
          tvResume, tvTitle);
    }
    // getResourceName gives the full form. For example,
    // "com.torteren.contacts.callhistory:id/tvTitle" appears if tvTitle was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
