/*
 * Binds the ringtone screen's views to typed fields. inflate builds the tree from
 * R.layout.activity_fake_call_ringtone and passes it to bind. bind looks up seventeen child views
 * by id and takes main as the root itself. It either returns a binding holding every view or
 * throws naming the first missing id in lookup order. The binding holds only final references and
 * exposes no behaviour beyond getRoot.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityFakeCallRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardDefault;

  @NonNull
  public final CardView cardRingtone;

  /**
   * Found under R.id.collapsing_toolbar; collapsingToolbarLayout is found under a different id, so
   * the two same-typed fields refer to different views.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRingtone;

  @NonNull
  public final ConstraintLayout layoutCallInfo;

  /**
   * Same object as rootView, because bind passes the cast root for both parameters rather than
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCallInfo;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null; the
   * parameter order here fixes the argument order in bind.
   */
  private ActivityFakeCallRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView cardDefault, @NonNull CardView cardRingtone,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDefault, @NonNull ImageView ivDivider,
      @NonNull ImageView ivMore, @NonNull ImageView ivRingtone,
      @NonNull ConstraintLayout layoutCallInfo, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar, @NonNull TextView tvCallInfo, @NonNull TextView tvContactName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardDefault = cardDefault;
    this.cardRingtone = cardRingtone;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.ivDefault = ivDefault;
    this.ivDivider = ivDivider;
    this.ivMore = ivMore;
    this.ivRingtone = ivRingtone;
    this.layoutCallInfo = layoutCallInfo;
    this.main = main;
    this.toolbar = toolbar;
    this.tvCallInfo = tvCallInfo;
    this.tvContactName = tvContactName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, which callers pass to setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element get no parent
    // LayoutParams, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies LayoutParams; the addView below
    // does any attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fake_call_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallRingtoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is set before each lookup, and the first null result breaks out of this labeled block to
    // the throw below. Example: if the first seven views are found but ivBack is not, the
    // exception names R.id.ivBack and none of the later lookups run.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardDefault;
      CardView cardDefault = ViewBindings.findChildViewById(rootView, id);
      if (cardDefault == null) {
        break missingId;
      }

      id = R.id.cardRingtone;
      CardView cardRingtone = ViewBindings.findChildViewById(rootView, id);
      if (cardRingtone == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDefault;
      // The generic lookup result is cast to ImageView on assignment, so a view with this id but
      // another type throws ClassCastException rather than being reported as missing.
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivDivider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRingtone;
      ImageView ivRingtone = ViewBindings.findChildViewById(rootView, id);
      if (ivRingtone == null) {
        break missingId;
      }

      id = R.id.layoutCallInfo;
      ConstraintLayout layoutCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInfo == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup, so id keeps its previous value and no null check is needed;
      // toolbar sets its own id before it can break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallInfo;
      TextView tvCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfo == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the five ImageViews and three
      // TextViews share types, so a swap would compile but bind the wrong views.
      return new ActivityFakeCallRingtoneBinding((ConstraintLayout) rootView, appbar, cardDefault,
          cardRingtone, collapsingToolbar, collapsingToolbarLayout, constraintLayout2,
          coordinatorLayout, ivBack, ivDefault, ivDivider, ivMore, ivRingtone, layoutCallInfo, main,
          toolbar, tvCallInfo, tvContactName, tvTitle);
    }
    // Reached only through a break; getResourceName turns the recorded id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
