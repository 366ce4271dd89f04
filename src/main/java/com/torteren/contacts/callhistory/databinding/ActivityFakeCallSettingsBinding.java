/*
 * Binds the fake-call-settings layout: a ConstraintLayout root with an app bar, a back icon, three
 * LinearLayouts and a title text. Either inflate overload creates the tree and passes its root to
 * bind, or a caller can bind a tree inflated elsewhere. bind resolves the six children by id in
 * declaration order and builds the object only if all are present; otherwise it throws with the
 * first missing view's name.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_fake_call_settings. */
public final class ActivityFakeCallSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutCallInfo;

  @NonNull
  public final LinearLayout layoutScheduleCall;

  @NonNull
  public final LinearLayout layoutSetRingtone;

  @NonNull
  public final TextView tvContactName;

  /**
   * Private: bind is the only caller, so every field is non-null once set.
   */
  private ActivityFakeCallSettingsBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appbar, @NonNull ImageView ivBack,
        @NonNull LinearLayout layoutCallInfo, @NonNull LinearLayout layoutScheduleCall,
        @NonNull LinearLayout layoutSetRingtone, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.layoutCallInfo = layoutCallInfo;
    this.layoutScheduleCall = layoutScheduleCall;
    this.layoutSetRingtone = layoutSetRingtone;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, which returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as inflate's result for bind. Attaching is done by
    // addView only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_fake_call_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the view not found. The order is
    // appbar, ivBack, layoutCallInfo, layoutScheduleCall, layoutSetRingtone, tvContactName.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCallInfo;
      LinearLayout layoutCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInfo == null) {
        break missingId;
      }

      id = R.id.layoutScheduleCall;
      LinearLayout layoutScheduleCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutScheduleCall == null) {
        break missingId;
      }

      id = R.id.layoutSetRingtone;
      LinearLayout layoutSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetRingtone == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // Only reached if all six lookups succeeded. A root of any other type than ConstraintLayout
      // fails the cast.
      return new ActivityFakeCallSettingsBinding((ConstraintLayout) rootView, appbar, ivBack,
            layoutCallInfo, layoutScheduleCall, layoutSetRingtone, tvContactName);
    }
    // The exception message carries the missing view's resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
