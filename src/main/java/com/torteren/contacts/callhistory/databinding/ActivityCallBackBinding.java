/*
 * Holds typed references to the call-back layout: a ConstraintLayout root with a FrameLayout, an
 * ImageView, a RecyclerView and three TextViews. Inflation and binding are split. The inflate
 * overloads build the tree, and bind makes six id lookups in a fixed order before constructing the
 * object. A missing child stops bind with an exception naming it, so no partly filled binding is
 * ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_call_back. */
public final class ActivityCallBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final RecyclerView rcvAfterCallOption;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind is the only caller, and only after all six lookups succeeded.
   */
  private ActivityCallBackBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAds, @NonNull ImageView ivThumbImage, @NonNull RecyclerView rcvAfterCallOption, @NonNull TextView tvFirstLetter, @NonNull TextView tvPhoneNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAds = flAds;
    this.ivThumbImage = ivThumbImage;
    this.rcvAfterCallOption = rcvAfterCallOption;
    this.tvFirstLetter = tvFirstLetter;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, which bind
    // requires. When attachToParent is true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_call_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBackBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the first missing view.
    // The order is flAds, ivThumbImage, rcvAfterCallOption, tvFirstLetter, tvPhoneNumber, tvTitle.
    missingId: {
      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivThumbImage;
      ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbImage == null) {
        break missingId;
      }

      id = R.id.rcvAfterCallOption;
      RecyclerView rcvAfterCallOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvAfterCallOption == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if none of the six lookups broke out. The cast needs a ConstraintLayout root.
      return new ActivityCallBackBinding((ConstraintLayout) rootView, flAds, ivThumbImage, rcvAfterCallOption, tvFirstLetter, tvPhoneNumber, tvTitle);
    }
    // Maps the id to its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
