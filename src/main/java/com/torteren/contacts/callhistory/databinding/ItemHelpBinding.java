/*
 * Wraps a tree built from R.layout.item_help and keeps its ConstraintLayout root with ivCall,
 * rcvHelp and tvTitle in final fields. Either inflate overload inflates the layout and then calls
 * bind, which searches the three ids in order and builds the object only if all are present.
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

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_help. */
public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Declared as RecyclerView; a view with this id of any other class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView rcvHelp;

  @NonNull
  public final TextView tvTitle;

  private ItemHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall, @NonNull RecyclerView rcvHelp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.rcvHelp = rcvHelp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root instead of parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    int id;
    // If ivCall is present and rcvHelp absent, the break leaves id as R.id.rcvHelp and tvTitle is
    // never looked up.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.rcvHelp;
      RecyclerView rcvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rcvHelp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHelpBinding((ConstraintLayout) rootView, ivCall, rcvHelp, tvTitle);
    }
    // The exception message carries the resource name of the failed id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
