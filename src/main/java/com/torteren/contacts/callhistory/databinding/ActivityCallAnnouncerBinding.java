/*
 * Binds the views of the call announcer screen layout to typed final fields, so callers can reach
 * each widget without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or hands an already inflated root to bind. Both inflate paths end in bind, which
 * looks up every required child by id and passes the results to the private constructor. Once
 * built, the object never changes: each field is final and set exactly once. If any required child
 * is absent, bind returns no binding and throws instead, naming the resource id it could not find.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

/**
 * Holds one final reference per widget of the call announcer layout, filled once by bind. Nothing
 * here can be reassigned or rebound, so each newly inflated view tree needs a new binding.
 */
public final class ActivityCallAnnouncerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind requires it to be a ConstraintLayout and
   * casts it, so a layout whose top element is another type fails at that cast and no binding is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Switch, so its checked state can be read directly; bind finds it under the id
   * R.id.AnnounceCallerName.
   */
  @NonNull
  public final Switch AnnounceCallerName;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardTop;

  /**
   * One of two CollapsingToolbarLayout fields, each bound from its own resource id. They are two
   * different views, so a change meant for one must not be made through the other.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Plain FrameLayout container; bind only requires that it exists and puts nothing into it.
   */
  @NonNull
  public final FrameLayout flBannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutAnnounceInSilent;

  @NonNull
  public final ConstraintLayout layoutAnnounceInVibrate;

  @NonNull
  public final ConstraintLayout layoutAnnounceLanguage;

  @NonNull
  public final ConstraintLayout layoutAnnounceRepeateDelay;

  @NonNull
  public final ConstraintLayout layoutAnnounceRepeateTime;

  @NonNull
  public final ConstraintLayout layoutPitch;

  @NonNull
  public final ConstraintLayout layoutSayBefore;

  @NonNull
  public final ConstraintLayout layoutSpeakCallerName;

  @NonNull
  public final ConstraintLayout layoutSpeakUnknownNumber;

  @NonNull
  public final ConstraintLayout layoutSpeechRate;

  @NonNull
  public final ConstraintLayout layoutTestAnnounce;

  @NonNull
  public final ConstraintLayout layoutsayAfter;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so main, rootView and
   * the result of getRoot are the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Switch switchAnnounceInSilent;

  @NonNull
  public final Switch switchAnnounceInVibrate;

  /**
   * Declared as ImageView, not Switch, despite its prefix, so it has no checked state to read. The
   * same holds for switchAnnounceRepeateDelay, switchAnnounceRepeateTime, switchPitch and
   * switchTestAnnounce.
   */
  @NonNull
  public final ImageView switchAnnounceLanguage;

  @NonNull
  public final ImageView switchAnnounceRepeateDelay;

  @NonNull
  public final ImageView switchAnnounceRepeateTime;

  @NonNull
  public final ImageView switchPitch;

  /**
   * A real Switch, like switchAnnounceInSilent and switchAnnounceInVibrate, unlike the ImageView
   * fields that share the switch prefix.
   */
  @NonNull
  public final Switch switchSpeakUnknownNumber;

  @NonNull
  public final ImageView switchTestAnnounce;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnnounceCallerName;

  @NonNull
  public final TextView tvAnnounceInSilent;

  @NonNull
  public final TextView tvAnnounceInVibrate;

  @NonNull
  public final TextView tvAnnounceLanguage;

  @NonNull
  public final TextView tvAnnounceLanguageLable;

  @NonNull
  public final TextView tvAnnounceRepeateDelay;

  @NonNull
  public final TextView tvAnnounceRepeateDelayLable;

  @NonNull
  public final TextView tvAnnounceRepeateTime;

  @NonNull
  public final TextView tvAnnounceRepeateTimeLable;

  @NonNull
  public final TextView tvContactName;

  /**
   * A SeekBar, not a TextView, despite its prefix, so its value is the bar's progress rather than
   * text. tvSpeechRate is the same kind of view.
   */
  @NonNull
  public final SeekBar tvPitch;

  @NonNull
  public final TextView tvPitchLable;

  /**
   * An EditText, so its text is editable. tvsayAfter and tvTestAnnounce are EditText fields as
   * well, while the other tv fields are TextViews or SeekBars.
   */
  @NonNull
  public final EditText tvSayBefore;

  @NonNull
  public final TextView tvSayBeforeLable;

  @NonNull
  public final TextView tvSpeakUnknownNumber;

  @NonNull
  public final SeekBar tvSpeechRate;

  @NonNull
  public final TextView tvSpeechRateLable;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final EditText tvTestAnnounce;

  @NonNull
  public final TextView tvTestAnnounceLable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditText tvsayAfter;

  @NonNull
  public final TextView tvsayAfterLable;

  /**
   * Private, so each instance comes from bind, which has already rejected every null lookup. The
   * constructor only stores the references it is given.
   */
  private ActivityCallAnnouncerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch AnnounceCallerName, @NonNull AppBarLayout appbar, @NonNull CardView cardBottom,
      @NonNull CardView cardTop, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flBannerView, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutAnnounceInSilent,
      @NonNull ConstraintLayout layoutAnnounceInVibrate,
      @NonNull ConstraintLayout layoutAnnounceLanguage,
      @NonNull ConstraintLayout layoutAnnounceRepeateDelay,
      @NonNull ConstraintLayout layoutAnnounceRepeateTime, @NonNull ConstraintLayout layoutPitch,
      @NonNull ConstraintLayout layoutSayBefore, @NonNull ConstraintLayout layoutSpeakCallerName,
      @NonNull ConstraintLayout layoutSpeakUnknownNumber,
      @NonNull ConstraintLayout layoutSpeechRate, @NonNull ConstraintLayout layoutTestAnnounce,
      @NonNull ConstraintLayout layoutsayAfter, @NonNull ConstraintLayout main,
      @NonNull Switch switchAnnounceInSilent, @NonNull Switch switchAnnounceInVibrate,
      @NonNull ImageView switchAnnounceLanguage, @NonNull ImageView switchAnnounceRepeateDelay,
      @NonNull ImageView switchAnnounceRepeateTime, @NonNull ImageView switchPitch,
      @NonNull Switch switchSpeakUnknownNumber, @NonNull ImageView switchTestAnnounce,
      @NonNull Toolbar toolbar, @NonNull TextView tvAnnounceCallerName,
      @NonNull TextView tvAnnounceInSilent, @NonNull TextView tvAnnounceInVibrate,
      @NonNull TextView tvAnnounceLanguage, @NonNull TextView tvAnnounceLanguageLable,
      @NonNull TextView tvAnnounceRepeateDelay, @NonNull TextView tvAnnounceRepeateDelayLable,
      @NonNull TextView tvAnnounceRepeateTime, @NonNull TextView tvAnnounceRepeateTimeLable,
      @NonNull TextView tvContactName, @NonNull SeekBar tvPitch, @NonNull TextView tvPitchLable,
      @NonNull EditText tvSayBefore, @NonNull TextView tvSayBeforeLable,
      @NonNull TextView tvSpeakUnknownNumber, @NonNull SeekBar tvSpeechRate,
      @NonNull TextView tvSpeechRateLable, @NonNull TextView tvTest,
      @NonNull EditText tvTestAnnounce, @NonNull TextView tvTestAnnounceLable,
      @NonNull TextView tvTitle, @NonNull EditText tvsayAfter,
      @NonNull TextView tvsayAfterLable) {
    // Plain field assignments. A new view must be added to the field list, to these parameters and
    // to the positional call at the end of bind. Many neighbouring parameters share a type, so a
    // wrong order there would still compile and silently swap views.
    this.rootView = rootView;
    this.AnnounceCallerName = AnnounceCallerName;
    this.appbar = appbar;
    this.cardBottom = cardBottom;
    this.cardTop = cardTop;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.flBannerView = flBannerView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.layoutAnnounceInSilent = layoutAnnounceInSilent;
    this.layoutAnnounceInVibrate = layoutAnnounceInVibrate;
    this.layoutAnnounceLanguage = layoutAnnounceLanguage;
    this.layoutAnnounceRepeateDelay = layoutAnnounceRepeateDelay;
    this.layoutAnnounceRepeateTime = layoutAnnounceRepeateTime;
    this.layoutPitch = layoutPitch;
    this.layoutSayBefore = layoutSayBefore;
    this.layoutSpeakCallerName = layoutSpeakCallerName;
    this.layoutSpeakUnknownNumber = layoutSpeakUnknownNumber;
    this.layoutSpeechRate = layoutSpeechRate;
    this.layoutTestAnnounce = layoutTestAnnounce;
    this.layoutsayAfter = layoutsayAfter;
    this.main = main;
    this.switchAnnounceInSilent = switchAnnounceInSilent;
    this.switchAnnounceInVibrate = switchAnnounceInVibrate;
    this.switchAnnounceLanguage = switchAnnounceLanguage;
    this.switchAnnounceRepeateDelay = switchAnnounceRepeateDelay;
    this.switchAnnounceRepeateTime = switchAnnounceRepeateTime;
    this.switchPitch = switchPitch;
    this.switchSpeakUnknownNumber = switchSpeakUnknownNumber;
    this.switchTestAnnounce = switchTestAnnounce;
    this.toolbar = toolbar;
    this.tvAnnounceCallerName = tvAnnounceCallerName;
    this.tvAnnounceInSilent = tvAnnounceInSilent;
    this.tvAnnounceInVibrate = tvAnnounceInVibrate;
    this.tvAnnounceLanguage = tvAnnounceLanguage;
    this.tvAnnounceLanguageLable = tvAnnounceLanguageLable;
    this.tvAnnounceRepeateDelay = tvAnnounceRepeateDelay;
    this.tvAnnounceRepeateDelayLable = tvAnnounceRepeateDelayLable;
    this.tvAnnounceRepeateTime = tvAnnounceRepeateTime;
    this.tvAnnounceRepeateTimeLable = tvAnnounceRepeateTimeLable;
    this.tvContactName = tvContactName;
    this.tvPitch = tvPitch;
    this.tvPitchLable = tvPitchLable;
    this.tvSayBefore = tvSayBefore;
    this.tvSayBeforeLable = tvSayBeforeLable;
    this.tvSpeakUnknownNumber = tvSpeakUnknownNumber;
    this.tvSpeechRate = tvSpeechRate;
    this.tvSpeechRateLable = tvSpeechRateLable;
    this.tvTest = tvTest;
    this.tvTestAnnounce = tvTestAnnounce;
    this.tvTestAnnounceLable = tvTestAnnounceLable;
    this.tvTitle = tvTitle;
    this.tvsayAfter = tvsayAfter;
    this.tvsayAfterLable = tvsayAfterLable;
  }

  /**
   * Implements ViewBinding by returning the ConstraintLayout that bind received as its root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view tree with no parent. It delegates with a null parent and no
   * attaching, so the root's layout parameters are not generated from any container.
   */
  @NonNull
  public static ActivityCallAnnouncerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false skips the attach step, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls addView on it directly.
   */
  @NonNull
  public static ActivityCallAnnouncerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters here.
    // Attaching is done by hand below so that bind receives the layout root itself, rather than
    // the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_call_announcer, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This happens before bind, so if bind then
      // throws, the view stays attached to parent.
      parent.addView(root);
    }
    // All lookups and checks happen in bind, so both inflate paths fail the same way on a layout
    // that lacks a required id.
    return bind(root);
  }

  /**
   * Works on any already inflated view, not only one produced by inflate. It looks up every child
   * in a fixed order. Each step stores the id in the shared variable, then leaves the labelled
   * block on the first null. Only when every lookup succeeds does control reach the constructor
   * call.
   */
  @NonNull
  public static ActivityCallAnnouncerBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block with its id kept for the error message.
    int id;
    // A labelled block, not a loop: break missingId jumps past the return to the error path below,
    // with id still holding the id of the view that was not found.
    missingId: {
      // Assigning id before each lookup keeps the error message accurate. A lookup added without
      // this assignment would, on failure, report the previous view's id.
      id = R.id.AnnounceCallerName;
      // findChildViewById is generic, so the target type comes from this declaration. A view that
      // exists but has another class fails with a ClassCastException here instead of taking the
      // null path.
      Switch AnnounceCallerName = ViewBindings.findChildViewById(rootView, id);
      if (AnnounceCallerName == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      // This resource id uses an underscore, while the other collapsing toolbar uses
      // R.id.collapsingToolbarLayout. They are separate ids and separate views.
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

      id = R.id.flBannerView;
      FrameLayout flBannerView = ViewBindings.findChildViewById(rootView, id);
      if (flBannerView == null) {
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

      id = R.id.layoutAnnounceInSilent;
      ConstraintLayout layoutAnnounceInSilent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceInSilent == null) {
        break missingId;
      }

      id = R.id.layoutAnnounceInVibrate;
      ConstraintLayout layoutAnnounceInVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceInVibrate == null) {
        break missingId;
      }

      id = R.id.layoutAnnounceLanguage;
      ConstraintLayout layoutAnnounceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceLanguage == null) {
        break missingId;
      }

      id = R.id.layoutAnnounceRepeateDelay;
      ConstraintLayout layoutAnnounceRepeateDelay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceRepeateDelay == null) {
        break missingId;
      }

      id = R.id.layoutAnnounceRepeateTime;
      ConstraintLayout layoutAnnounceRepeateTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceRepeateTime == null) {
        break missingId;
      }

      id = R.id.layoutPitch;
      ConstraintLayout layoutPitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutPitch == null) {
        break missingId;
      }

      id = R.id.layoutSayBefore;
      ConstraintLayout layoutSayBefore = ViewBindings.findChildViewById(rootView, id);
      if (layoutSayBefore == null) {
        break missingId;
      }

      id = R.id.layoutSpeakCallerName;
      ConstraintLayout layoutSpeakCallerName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakCallerName == null) {
        break missingId;
      }

      id = R.id.layoutSpeakUnknownNumber;
      ConstraintLayout layoutSpeakUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeakUnknownNumber == null) {
        break missingId;
      }

      id = R.id.layoutSpeechRate;
      ConstraintLayout layoutSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeechRate == null) {
        break missingId;
      }

      id = R.id.layoutTestAnnounce;
      ConstraintLayout layoutTestAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (layoutTestAnnounce == null) {
        break missingId;
      }

      id = R.id.layoutsayAfter;
      ConstraintLayout layoutsayAfter = ViewBindings.findChildViewById(rootView, id);
      if (layoutsayAfter == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, and id is not updated. A root of the
      // wrong type therefore throws a ClassCastException here, not the missing view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume in the same pattern. The order only decides which id is reported when
      // several are missing, since the first missing view stops the search at once.
      id = R.id.switchAnnounceInSilent;
      Switch switchAnnounceInSilent = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnounceInSilent == null) {
        break missingId;
      }

      id = R.id.switchAnnounceInVibrate;
      Switch switchAnnounceInVibrate = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnounceInVibrate == null) {
        break missingId;
      }

      id = R.id.switchAnnounceLanguage;
      ImageView switchAnnounceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnounceLanguage == null) {
        break missingId;
      }

      id = R.id.switchAnnounceRepeateDelay;
      ImageView switchAnnounceRepeateDelay = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnounceRepeateDelay == null) {
        break missingId;
      }

      id = R.id.switchAnnounceRepeateTime;
      ImageView switchAnnounceRepeateTime = ViewBindings.findChildViewById(rootView, id);
      if (switchAnnounceRepeateTime == null) {
        break missingId;
      }

      id = R.id.switchPitch;
      ImageView switchPitch = ViewBindings.findChildViewById(rootView, id);
      if (switchPitch == null) {
        break missingId;
      }

      id = R.id.switchSpeakUnknownNumber;
      Switch switchSpeakUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeakUnknownNumber == null) {
        break missingId;
      }

      id = R.id.switchTestAnnounce;
      ImageView switchTestAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (switchTestAnnounce == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAnnounceCallerName;
      TextView tvAnnounceCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceCallerName == null) {
        break missingId;
      }

      id = R.id.tvAnnounceInSilent;
      TextView tvAnnounceInSilent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceInSilent == null) {
        break missingId;
      }

      id = R.id.tvAnnounceInVibrate;
      TextView tvAnnounceInVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceInVibrate == null) {
        break missingId;
      }

      id = R.id.tvAnnounceLanguage;
      TextView tvAnnounceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceLanguage == null) {
        break missingId;
      }

      id = R.id.tvAnnounceLanguageLable;
      TextView tvAnnounceLanguageLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceLanguageLable == null) {
        break missingId;
      }

      id = R.id.tvAnnounceRepeateDelay;
      TextView tvAnnounceRepeateDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceRepeateDelay == null) {
        break missingId;
      }

      id = R.id.tvAnnounceRepeateDelayLable;
      TextView tvAnnounceRepeateDelayLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceRepeateDelayLable == null) {
        break missingId;
      }

      id = R.id.tvAnnounceRepeateTime;
      TextView tvAnnounceRepeateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceRepeateTime == null) {
        break missingId;
      }

      id = R.id.tvAnnounceRepeateTimeLable;
      TextView tvAnnounceRepeateTimeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceRepeateTimeLable == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Example: if both tvPitch and tvTitle are absent from the layout, the search stops here and
      // the message names the tvPitch id, because tvPitch is looked up first.
      id = R.id.tvPitch;
      SeekBar tvPitch = ViewBindings.findChildViewById(rootView, id);
      if (tvPitch == null) {
        break missingId;
      }

      id = R.id.tvPitchLable;
      TextView tvPitchLable = ViewBindings.findChildViewById(rootView, id);
      if (tvPitchLable == null) {
        break missingId;
      }

      id = R.id.tvSayBefore;
      EditText tvSayBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvSayBefore == null) {
        break missingId;
      }

      id = R.id.tvSayBeforeLable;
      TextView tvSayBeforeLable = ViewBindings.findChildViewById(rootView, id);
      if (tvSayBeforeLable == null) {
        break missingId;
      }

      id = R.id.tvSpeakUnknownNumber;
      TextView tvSpeakUnknownNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakUnknownNumber == null) {
        break missingId;
      }

      id = R.id.tvSpeechRate;
      SeekBar tvSpeechRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeechRate == null) {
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

      id = R.id.tvTestAnnounce;
      EditText tvTestAnnounce = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAnnounce == null) {
        break missingId;
      }

      id = R.id.tvTestAnnounceLable;
      TextView tvTestAnnounceLable = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAnnounceLable == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvsayAfter;
      EditText tvsayAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvsayAfter == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found under the root.
      id = R.id.tvsayAfterLable;
      TextView tvsayAfterLable = ViewBindings.findChildViewById(rootView, id);
      if (tvsayAfterLable == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as main, both the same ConstraintLayout. The
      // argument order must match the constructor parameter by parameter.
      return new ActivityCallAnnouncerBinding((ConstraintLayout) rootView, AnnounceCallerName,
          appbar, cardBottom, cardTop, collapsingToolbar, collapsingToolbarLayout,
          constraintLayout2, coordinatorLayout, flBannerView, ivBack, ivMore,
          layoutAnnounceInSilent, layoutAnnounceInVibrate, layoutAnnounceLanguage,
          layoutAnnounceRepeateDelay, layoutAnnounceRepeateTime, layoutPitch, layoutSayBefore,
          layoutSpeakCallerName, layoutSpeakUnknownNumber, layoutSpeechRate, layoutTestAnnounce,
          layoutsayAfter, main, switchAnnounceInSilent, switchAnnounceInVibrate,
          switchAnnounceLanguage, switchAnnounceRepeateDelay, switchAnnounceRepeateTime,
          switchPitch, switchSpeakUnknownNumber, switchTestAnnounce, toolbar, tvAnnounceCallerName,
          tvAnnounceInSilent, tvAnnounceInVibrate, tvAnnounceLanguage, tvAnnounceLanguageLable,
          tvAnnounceRepeateDelay, tvAnnounceRepeateDelayLable, tvAnnounceRepeateTime,
          tvAnnounceRepeateTimeLable, tvContactName, tvPitch, tvPitchLable, tvSayBefore,
          tvSayBeforeLable, tvSpeakUnknownNumber, tvSpeechRate, tvSpeechRateLable, tvTest,
          tvTestAnnounce, tvTestAnnounceLable, tvTitle, tvsayAfter, tvsayAfterLable);
    }
    // Reached only through a break, so id holds the id of the failing lookup. getResourceName
    // turns it into the full resource name, of the form package:type/entry. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying that name, so bind never returns a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
