/*
 * Binds the activity_permission layout: a set-as-default TextView, a FrameLayout container and a
 * RecyclerView inside a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * requires all three children, checking them in declaration order, before it builds an instance,
 * and getRoot returns the root for display.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_permission. */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetAsDefault;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final RecyclerView rcvPermissionList;

  /**
   * The constructor is private, so the only route to an instance is bind's null-checked lookups.
   */
  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSetAsDefault, @NonNull FrameLayout flAds, @NonNull RecyclerView rcvPermissionList) {
    this.rootView = rootView;
    this.btnSetAsDefault = btnSetAsDefault;
    this.flAds = flAds;
    this.rcvPermissionList = rcvPermissionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates detached and then adds the root manually. That way bind sees the
    // inflated root itself, whichever flag is passed.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup. If btnSetAsDefault is found but flAds is missing, the
    // break leaves id as R.id.flAds, and the exception names that view.
    missingId: {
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

      id = R.id.rcvPermissionList;
      RecyclerView rcvPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPermissionList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, btnSetAsDefault, flAds, rcvPermissionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
