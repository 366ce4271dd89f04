/*
 * Wraps the base_fragment_layout root ConstraintLayout in a binding object. inflate builds the
 * tree, and bind checks for null and casts, with no id lookups.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.base_fragment_layout, which has no views but its root. */
public final class BaseFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BaseFragmentLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. The manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView. A root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseFragmentLayoutBinding((ConstraintLayout) rootView);
  }
}
