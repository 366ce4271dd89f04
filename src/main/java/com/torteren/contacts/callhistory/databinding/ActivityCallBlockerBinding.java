/*
 * Holds typed references to the call-blocker layout: a ConstraintLayout root and eight children.
 * These are an app bar, two TextViews, a FrameLayout, two ImageViews, a LinearLayout and a
 * RecyclerView. The inflate overloads build the tree and pass its root to bind. bind checks all
 * eight ids in declaration order and either returns a binding with every field set or throws,
 * naming the first one missing. Fields are final and assigned once in the private constructor.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_call_blocker. */
public final class ActivityCallBlockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnSetAsDefault;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivAddBlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutSetAsDefault;

  @NonNull
  public final RecyclerView rcvBlockList;

  @NonNull
  public final TextView tvContactName;

  /**
   * Private: only bind creates instances, and only after each argument has passed its null check.
   */
  private ActivityCallBlockerBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appbar, @NonNull TextView btnSetAsDefault, @NonNull FrameLayout flAds,
        @NonNull ImageView ivAddBlock, @NonNull ImageView ivBack,
        @NonNull LinearLayout layoutSetAsDefault, @NonNull RecyclerView rcvBlockList,
        @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnSetAsDefault = btnSetAsDefault;
    this.flAds = flAds;
    this.ivAddBlock = ivAddBlock;
    this.ivBack = ivBack;
    this.layoutSetAsDefault = layoutSetAsDefault;
    this.rcvBlockList = rcvBlockList;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBlockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. Nothing is attached, and root layout_* attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBlockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not parent, since bind
    // must receive the root. Attaching is then a separate addView, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_blocker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBlockerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to that view. Because the
    // checks run in a fixed order, only the first of several missing views is ever reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnSetAsDefault;
      TextView btnSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetAsDefault == null) {
        break missingId;
      }

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivAddBlock;
      ImageView ivAddBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBlock == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutSetAsDefault;
      LinearLayout layoutSetAsDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetAsDefault == null) {
        break missingId;
      }

      id = R.id.rcvBlockList;
      RecyclerView rcvBlockList = ViewBindings.findChildViewById(rootView, id);
      if (rcvBlockList == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Runs only when all eight views were found. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCallBlockerBinding((ConstraintLayout) rootView, appbar, btnSetAsDefault,
            flAds, ivAddBlock, ivBack, layoutSetAsDefault, rcvBlockList, tvContactName);
    }
    // Turns the int id into its package:type/name resource name, so the exception points at a
    // specific view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
