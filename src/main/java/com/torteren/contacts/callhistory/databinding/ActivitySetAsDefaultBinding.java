/*
 * Binds the activity_set_as_default layout. bind finds two TextViews and a FrameLayout under the
 * root ConstraintLayout, in id order, and stores them in final fields, or throws naming the first
 * id it cannot find. The inflate overloads create the tree from the layout resource and pass its
 * root to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_set_as_default. */
public final class ActivitySetAsDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSetAsDefault;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final TextView tvCancel;

  private ActivitySetAsDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSetAsDefault, @NonNull FrameLayout flAds, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.btnSetAsDefault = btnSetAsDefault;
    this.flAds = flAds;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root. A non-null parent only lends layout
    // params until the addView below, and that addView needs the parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_set_as_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAsDefaultBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id it tried, so the message below names
    // that view.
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivitySetAsDefaultBinding((ConstraintLayout) rootView, btnSetAsDefault, flAds, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
