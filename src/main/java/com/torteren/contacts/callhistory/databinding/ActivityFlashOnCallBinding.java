/*
 * Holds typed references to the views of the flash-on-call screen layout, so an activity can reach
 * its switch, seek bars, toolbar and labels without repeated lookups. The two inflate methods
 * build the view tree from R.layout.activity_flash_on_call and hand its root to bind. bind looks
 * up each child by id and either returns a fully populated instance or throws, naming the first id
 * it could not find. The layout's top view must be a ConstraintLayout because bind casts it, and
 * once constructed the fields never change.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

public final class ActivityFlashOnCallBinding implements ViewBinding {
/**
 * The same object as the public field main, because bind passes the cast root view in both
 * positions.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Switch FlashOnCall;

@NonNull
public final AppBarLayout appbar;

@NonNull
public final CollapsingToolbarLayout collapsingToolbar;

@NonNull
public final CollapsingToolbarLayout collapsingToolbarLayout;

@NonNull
public final ConstraintLayout constraintLayout2;

@NonNull
public final CoordinatorLayout coordinatorLayout;

@NonNull
public final ConstraintLayout flashSettingLayout;

@NonNull
public final ImageView ivBack;

@NonNull
public final ImageView ivMore;

@NonNull
public final ConstraintLayout layoutFlashOnCall;

@NonNull
public final ConstraintLayout layoutPitch;

@NonNull
public final ConstraintLayout layoutSpeechRate;

/**
 * Not a child lookup: bind fills this with the root itself, so it is always the same reference
 * that getRoot returns.
 */
@NonNull
public final ConstraintLayout main;

@NonNull
public final SeekBar seekLightOffTime;

@NonNull
public final SeekBar seekLightOnTime;

/**
 * Typed as ImageView rather than Switch, so it has no checked state of its own and any on/off
 * state must be kept by the caller.
 */
@NonNull
public final ImageView switchPitch;

@NonNull
public final ImageView switchSpeechRate;

@NonNull
public final Toolbar toolbar;

@NonNull
public final TextView tvContactName;

@NonNull
public final TextView tvFlashOnCall;

@NonNull
public final TextView tvPitchLable;

@NonNull
public final TextView tvSpeechRateLable;

@NonNull
public final TextView tvTest;

@NonNull
public final TextView tvTitle;

/**
 * Private, so instances only come from bind, which reaches this constructor only after every
 * lookup returned a non-null view.
 */
private ActivityFlashOnCallBinding(@NonNull ConstraintLayout rootView,
    @NonNull Switch FlashOnCall, @NonNull AppBarLayout appbar,
    @NonNull CollapsingToolbarLayout collapsingToolbar,
    @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
    @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
    @NonNull ConstraintLayout flashSettingLayout, @NonNull ImageView ivBack,
    @NonNull ImageView ivMore, @NonNull ConstraintLayout layoutFlashOnCall,
    @NonNull ConstraintLayout layoutPitch, @NonNull ConstraintLayout layoutSpeechRate,
    @NonNull ConstraintLayout main, @NonNull SeekBar seekLightOffTime,
    @NonNull SeekBar seekLightOnTime, @NonNull ImageView switchPitch,
    @NonNull ImageView switchSpeechRate, @NonNull Toolbar toolbar, @NonNull TextView tvContactName,
    @NonNull TextView tvFlashOnCall, @NonNull TextView tvPitchLable,
    @NonNull TextView tvSpeechRateLable, @NonNull TextView tvTest, @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.FlashOnCall = FlashOnCall;
  this.appbar = appbar;
  this.collapsingToolbar = collapsingToolbar;
  this.collapsingToolbarLayout = collapsingToolbarLayout;
  this.constraintLayout2 = constraintLayout2;
  this.coordinatorLayout = coordinatorLayout;
  this.flashSettingLayout = flashSettingLayout;
  this.ivBack = ivBack;
  this.ivMore = ivMore;
  this.layoutFlashOnCall = layoutFlashOnCall;
  this.layoutPitch = layoutPitch;
  this.layoutSpeechRate = layoutSpeechRate;
  this.main = main;
  this.seekLightOffTime = seekLightOffTime;
  this.seekLightOnTime = seekLightOnTime;
  this.switchPitch = switchPitch;
  this.switchSpeechRate = switchSpeechRate;
  this.toolbar = toolbar;
  this.tvContactName = tvContactName;
  this.tvFlashOnCall = tvFlashOnCall;
  this.tvPitchLable = tvPitchLable;
  this.tvSpeechRateLable = tvSpeechRateLable;
  this.tvTest = tvTest;
  this.tvTitle = tvTitle;
}

/**
 * Returns the ConstraintLayout that bind received, which is what an activity passes to
 * setContentView.
 */
@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Uses no parent and no attachment, so the root gets no layout params from a container and stays
 * detached until the caller adds it somewhere.
 */
@NonNull
public static ActivityFlashOnCallBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

/**
 * When attachToParent is true, parent must be non-null, since addView is called on it directly and
 * a null parent fails with a NullPointerException.
 */
@NonNull
public static ActivityFlashOnCallBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Always passes false here even when attaching. With true, LayoutInflater.inflate would return
  // the parent rather than the layout's own top view, and bind needs that top view. The parent is
  // still used to create suitable layout params.
  View root = inflater.inflate(R.layout.activity_flash_on_call, parent, false);
  if (attachToParent) {
    // Attaching by hand after inflation gives the same end result as letting the inflater attach,
    // while keeping root pointing at the inflated layout.
    parent.addView(root);
  }
  return bind(root);
}

/**
 * Precondition: rootView must be a ConstraintLayout, otherwise the cast for main throws
 * ClassCastException after the lookups before it have already run.
 */
@NonNull
public static ActivityFlashOnCallBinding bind(@NonNull View rootView) {
  // Any missing child view breaks out with its id for the error message below.
  int id;
  missingId: {
    // Lookups run in this fixed order and stop at the first miss, so only that id is reported. For
    // example, if the layout lacked tvTest, every lookup through tvSpeechRateLable would succeed,
    // then id would hold R.id.tvTest when the block is left.
    id = R.id.FlashOnCall;
    // ViewBindings.findChildViewById searches the views under rootView and returns null when no
    // view carries the id, which is what each check below tests.
    Switch FlashOnCall = ViewBindings.findChildViewById(rootView, id);
    if (FlashOnCall == null) {
      break missingId;
    }

    id = R.id.appbar;
    AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
    if (appbar == null) {
      break missingId;
    }

    id = R.id.collapsing_toolbar;
    CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
    if (collapsingToolbar == null) {
      break missingId;
    }

    id = R.id.collapsingToolbarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (collapsingToolbarLayout == null) {
      break missingId;
    }

    id = R.id.constraintLayout2;
    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
    if (constraintLayout2 == null) {
      break missingId;
    }

    id = R.id.coordinatorLayout;
    CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
    if (coordinatorLayout == null) {
      break missingId;
    }

    id = R.id.flashSettingLayout;
    ConstraintLayout flashSettingLayout = ViewBindings.findChildViewById(rootView, id);
    if (flashSettingLayout == null) {
      break missingId;
    }

    id = R.id.ivBack;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack == null) {
      break missingId;
    }

    id = R.id.ivMore;
    ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
    if (ivMore == null) {
      break missingId;
    }

    id = R.id.layoutFlashOnCall;
    ConstraintLayout layoutFlashOnCall = ViewBindings.findChildViewById(rootView, id);
    if (layoutFlashOnCall == null) {
      break missingId;
    }

    id = R.id.layoutPitch;
    ConstraintLayout layoutPitch = ViewBindings.findChildViewById(rootView, id);
    if (layoutPitch == null) {
      break missingId;
    }

    id = R.id.layoutSpeechRate;
    ConstraintLayout layoutSpeechRate = ViewBindings.findChildViewById(rootView, id);
    if (layoutSpeechRate == null) {
      break missingId;
    }

    // Needs no lookup because the root is this view; the cast sits between lookups, so a wrong
    // root type surfaces only after the earlier ids were found.
    ConstraintLayout main = (ConstraintLayout) rootView;

    id = R.id.seekLightOffTime;
    SeekBar seekLightOffTime = ViewBindings.findChildViewById(rootView, id);
    if (seekLightOffTime == null) {
      break missingId;
    }

    id = R.id.seekLightOnTime;
    SeekBar seekLightOnTime = ViewBindings.findChildViewById(rootView, id);
    if (seekLightOnTime == null) {
      break missingId;
    }

    id = R.id.switchPitch;
    ImageView switchPitch = ViewBindings.findChildViewById(rootView, id);
    if (switchPitch == null) {
      break missingId;
    }

    id = R.id.switchSpeechRate;
    ImageView switchSpeechRate = ViewBindings.findChildViewById(rootView, id);
    if (switchSpeechRate == null) {
      break missingId;
    }

    id = R.id.toolbar;
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    id = R.id.tvContactName;
    TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
    if (tvContactName == null) {
      break missingId;
    }

    id = R.id.tvFlashOnCall;
    TextView tvFlashOnCall = ViewBindings.findChildViewById(rootView, id);
    if (tvFlashOnCall == null) {
      break missingId;
    }

    id = R.id.tvPitchLable;
    TextView tvPitchLable = ViewBindings.findChildViewById(rootView, id);
    if (tvPitchLable == null) {
      break missingId;
    }

    id = R.id.tvSpeechRateLable;
    TextView tvSpeechRateLable = ViewBindings.findChildViewById(rootView, id);
    if (tvSpeechRateLable == null) {
      break missingId;
    }

    id = R.id.tvTest;
    TextView tvTest = ViewBindings.findChildViewById(rootView, id);
    if (tvTest == null) {
      break missingId;
    }

    id = R.id.tvTitle;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      break missingId;
    }

    // Reached only when all lookups succeeded, so the constructor never sees a null view.
    return new ActivityFlashOnCallBinding((ConstraintLayout) rootView, FlashOnCall, appbar,
        collapsingToolbar, collapsingToolbarLayout, constraintLayout2, coordinatorLayout,
        flashSettingLayout, ivBack, ivMore, layoutFlashOnCall, layoutPitch, layoutSpeechRate, main,
        seekLightOffTime, seekLightOnTime, switchPitch, switchSpeechRate, toolbar, tvContactName,
        tvFlashOnCall, tvPitchLable, tvSpeechRateLable, tvTest, tvTitle);
  }
  // Converts the numeric id into its resource name, of the form package:id/entry, so the message
  // names the view instead of showing a raw integer.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing here means callers never receive a partially bound object. Each public field can be
  // used without a null check once bind or inflate returns.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
