/*
 * Binds the call layout: a ConstraintLayout root with an ImageView, a VideoView and an included
 * sub-layout that is itself wrapped in a CallerScreenThemeDefaultBinding. bind finds the included
 * view by id, binds it with that class, then finds the remaining two views. Callers reach the
 * sub-layout's views through the callerThemeDefault field.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_call. */
public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final CallerScreenThemeDefaultBinding callerThemeDefault;

  @NonNull
  public final ImageView ivCallBackground;

  @NonNull
  public final VideoView ivCallBackgroundVideo;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView, @NonNull CallerScreenThemeDefaultBinding callerThemeDefault, @NonNull ImageView ivCallBackground, @NonNull VideoView ivCallBackgroundVideo) {
    this.rootView = rootView;
    this.callerThemeDefault = callerThemeDefault;
    this.ivCallBackground = ivCallBackground;
    this.ivCallBackgroundVideo = ivCallBackgroundVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the result, and attaching is left to addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it holding the first id that was not
    // found.
    missingId: {
      id = R.id.callerThemeDefault;
      // Looked up as a plain View because the field stores a binding built from it, not the view
      // itself.
      View callerThemeDefault = ViewBindings.findChildViewById(rootView, id);
      if (callerThemeDefault == null) {
        break missingId;
      }
      // This nested bind runs before the other two lookups, so anything it throws comes before
      // they are checked.
      CallerScreenThemeDefaultBinding binding_callerThemeDefault = CallerScreenThemeDefaultBinding.bind(callerThemeDefault);

      id = R.id.ivCallBackground;
      ImageView ivCallBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBackground == null) {
        break missingId;
      }

      id = R.id.ivCallBackgroundVideo;
      VideoView ivCallBackgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBackgroundVideo == null) {
        break missingId;
      }

      // Reached only if the include and both views were found. The root must be a ConstraintLayout
      // for the cast.
      return new ActivityCallBinding((ConstraintLayout) rootView, binding_callerThemeDefault, ivCallBackground, ivCallBackgroundVideo);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
