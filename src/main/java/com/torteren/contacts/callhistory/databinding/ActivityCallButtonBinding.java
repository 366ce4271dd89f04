/*
 * Binds the views of the activity_call_button layout into one object with a typed field per view.
 * A caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * a root inflated elsewhere straight to bind. bind looks up each required child by ID in a fixed
 * order and builds the object only when all of them are found. The first absent ID ends the search
 * with an exception that names it. Once built, the fields are final, and getRoot returns the same
 * root view that main also holds.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

public final class ActivityCallButtonBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and it is the same object stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Two fields share the CollapsingToolbarLayout type, but bind fills each from its own ID,
   * collapsing_toolbar and collapsingToolbarLayout.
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
  public final FrameLayout flBannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it refers to the same
   * object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvCallButtons;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no argument
   * is null here.
   */
  private ActivityCallButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flBannerView, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rcvCallButtons,
      @NonNull Toolbar toolbar, @NonNull TextView tvContactName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.flBannerView = flBannerView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.main = main;
    this.rcvCallButtons = rcvCallButtons;
    this.toolbar = toolbar;
    this.tvContactName = tvContactName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the caller must place the returned
   * root into a view hierarchy itself.
   */
  @NonNull
  public static ActivityCallButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Here parent only
    // supplies layout parameters for the root, and the attaching is done on the next lines.
    View root = inflater.inflate(R.layout.activity_call_button, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallButtonBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, and
    // the exception message reports that ID.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw
    // below. The return is reached only when all twelve lookups succeed.
    missingId: {
      // The lookups run in this order. If both appbar and toolbar were absent, for example, the
      // error would name appbar, the first one missed.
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error; no ID is checked for this field.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcvCallButtons;
      RecyclerView rcvCallButtons = ViewBindings.findChildViewById(rootView, id);
      if (rcvCallButtons == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCallButtonBinding((ConstraintLayout) rootView, appbar, collapsingToolbar,
          collapsingToolbarLayout, constraintLayout2, coordinatorLayout, flBannerView, ivBack,
          ivMore, main, rcvCallButtons, toolbar, tvContactName, tvTitle);
    }
    // The message carries the full resource name in package:type/entry form, e.g. "Missing
    // required view with ID: com.torteren.contacts.callhistory:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Using NullPointerException makes a layout that lacks one required view fail at bind time,
    // before any field can be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
