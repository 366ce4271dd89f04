/*
 * Connects the activity_dial_pad layout to a binding with one looked-up child, dialPadLayout, plus
 * the root ConstraintLayout, which serves as both getRoot() and main. inflate builds the tree and
 * passes it to bind, which throws, naming the id, if the child is missing.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ActivityDialPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialPadLayout;

  @NonNull
  public final ConstraintLayout main;

  private ActivityDialPadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout dialPadLayout, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.dialPadLayout = dialPadLayout;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than the parent reaches bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dial_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialPadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // This is the only lookup, so a failure always reports dialPadLayout's id.
      id = R.id.dialPadLayout;
      FrameLayout dialPadLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialPadLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below it;
      // a root of another type throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityDialPadBinding((ConstraintLayout) rootView, dialPadLayout, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
