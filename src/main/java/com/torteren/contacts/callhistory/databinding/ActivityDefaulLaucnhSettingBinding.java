/*
 * Connects the views of the activity_defaul_laucnh_setting layout to typed final fields. The
 * inflate overloads build the view tree and hand it to bind, which looks up each required child by
 * its R.id and returns an instance only when all of them are present. On the first missing view,
 * bind throws and names that id. The root ConstraintLayout is both what getRoot() returns and the
 * main field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls once every
 * lookup has succeeded.
 */
public final class ActivityDefaulLaucnhSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot(); bind passes the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A separate view from collapsingToolbarLayout, with the id collapsing_toolbar; bind requires
   * both.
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
  public final ImageView ivMore;

  /**
   * Filled with the root view itself rather than by an id lookup, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvDefault;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so construction always goes through bind, which has already checked each reference.
   */
  private ActivityDefaulLaucnhSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvDefault, @NonNull Toolbar toolbar, @NonNull TextView tvContactName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.main = main;
    this.rcvDefault = rcvDefault;
    this.toolbar = toolbar;
    this.tvContactName = tvContactName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaulLaucnhSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaulLaucnhSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, so the inflated
    // root, not the parent, is what bind searches.
    View root = inflater.inflate(R.layout.activity_defaul_laucnh_setting, parent, false);
    // A true attachToParent needs a non-null parent or addView throws; the view is attached before
    // bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaulLaucnhSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Setting id before each search leaves the failing view's id in place after a break; for
      // example, if ivBack is found but ivMore is not, the message names ivMore.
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

      // The root is cast rather than looked up, since findChildViewById searches only below
      // rootView; a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcvDefault;
      RecyclerView rcvDefault = ViewBindings.findChildViewById(rootView, id);
      if (rcvDefault == null) {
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

      // Reached only when every lookup succeeded; the cast root fills both the private root field
      // and main.
      return new ActivityDefaulLaucnhSettingBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbar, collapsingToolbarLayout, constraintLayout2, coordinatorLayout, ivBack,
          ivMore, main, rcvDefault, toolbar, tvContactName, tvTitle);
    }
    // Reached only by a break; getResourceName turns the integer id into a readable
    // package:type/name string for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
