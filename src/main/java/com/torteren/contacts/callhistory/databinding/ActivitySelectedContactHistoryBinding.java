/*
 * Wraps the activity_selected_contact_history layout in an object holding typed references to its
 * root ConstraintLayout and nine children: an AppBarLayout, five ImageViews, a RecyclerView and
 * two TextViews. inflate creates the view tree and hands its root to bind. bind walks the nine ids
 * in declaration order, stops at the first one it cannot find and reports it by resource name. On
 * success the private constructor stores each view in a public final field, so no instance holds a
 * partly filled set of views.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_selected_contact_history. */
public final class ActivitySelectedContactHistoryBinding implements ViewBinding {
  /**
   * Private so that callers reach it through getRoot, whose ConstraintLayout return type narrows
   * the View that ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivAddBlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCreateContact;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called from bind only once every lookup has returned a non-null view, so each public field
   * stays non-null for the object's whole life.
   */
  private ActivitySelectedContactHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView ivAddBlock, @NonNull ImageView ivBack, @NonNull ImageView ivCall, @NonNull ImageView ivCreateContact, @NonNull ImageView ivDelete, @NonNull RecyclerView rcvHistory, @NonNull TextView tvContactName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivAddBlock = ivAddBlock;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivCreateContact = ivCreateContact;
    this.ivDelete = ivDelete;
    this.rcvHistory = rcvHistory;
    this.tvContactName = tvContactName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedContactHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent. The root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedContactHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root. A given
    // parent only shapes the root's layout params before the optional addView below.
    View root = inflater.inflate(R.layout.activity_selected_contact_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedContactHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves id on the missing view. For
    // example, if ivCall is absent, the lookups for appbar, ivAddBlock and ivBack succeed and the
    // message names the ivCall resource.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCreateContact;
      ImageView ivCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateContact == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rcvHistory;
      RecyclerView rcvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvHistory == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException when bind is handed a view
      // of another type.
      return new ActivitySelectedContactHistoryBinding((ConstraintLayout) rootView, appbar, ivAddBlock, ivBack, ivCall, ivCreateContact, ivDelete, rcvHistory, tvContactName, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
