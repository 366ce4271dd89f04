/*
 * Keeps five child views of a tree built from R.layout.item_manage_call next to its
 * ConstraintLayout root, so callers read them as fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind searches ivCall, ivThumbImage, tvFirstLetter, tvTimeAndType and
 * tvTitle in that order. The object exists only when every search succeeds; otherwise the first
 * missing id is reported.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_manage_call. */
public final class ItemManageCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvTimeAndType;

  @NonNull
  public final TextView tvTitle;

  private ItemManageCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall, @NonNull ImageView ivThumbImage, @NonNull TextView tvFirstLetter, @NonNull TextView tvTimeAndType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivThumbImage = ivThumbImage;
    this.tvFirstLetter = tvFirstLetter;
    this.tvTimeAndType = tvTimeAndType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from its XML attributes and is left
   * unattached.
   */
  @NonNull
  public static ItemManageCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; asking the inflater to
    // attach would make it return parent instead.
    View root = inflater.inflate(R.layout.item_manage_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageCallBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the failed lookup; e.g. if tvTimeAndType is missing, id is
    // R.id.tvTimeAndType and tvTitle is never searched.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivThumbImage;
      ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbImage == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvTimeAndType;
      TextView tvTimeAndType = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise.
      return new ItemManageCallBinding((ConstraintLayout) rootView, ivCall, ivThumbImage, tvFirstLetter, tvTimeAndType, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
