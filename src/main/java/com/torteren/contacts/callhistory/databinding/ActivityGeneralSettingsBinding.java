/*
 * Gives a settings screen typed access to the nine required child views of the
 * activity_general_settings layout: an app bar, a back image, three text rows, three SwitchCompat
 * toggles and a title. A caller obtains an instance either from inflate, which builds the tree and
 * then calls bind, or from bind on a tree it already holds. bind checks the views one by one in
 * declaration order and fails fast on the first one it cannot find. The instance only references
 * views; switch states and listeners stay with whoever uses the fields.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_general_settings. */
public final class ActivityGeneralSettingsBinding implements ViewBinding {
  /**
   * This is the same view object that bind received, narrowed to CoordinatorLayout. getRoot
   * returns it for setContentView or for adding to a container.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView layoutAccessibility;

  @NonNull
  public final TextView layoutAnnounceInVibrate;

  @NonNull
  public final TextView layoutDefaultLaunchScreen;

  @NonNull
  public final SwitchCompat switchCallbackScreen;

  @NonNull
  public final SwitchCompat switchDTMF;

  @NonNull
  public final SwitchCompat switchPhotoOnCall;

  @NonNull
  public final TextView tvContactName;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields can hold
   * null.
   */
  private ActivityGeneralSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull TextView layoutAccessibility, @NonNull TextView layoutAnnounceInVibrate, @NonNull TextView layoutDefaultLaunchScreen, @NonNull SwitchCompat switchCallbackScreen, @NonNull SwitchCompat switchDTMF, @NonNull SwitchCompat switchPhotoOnCall, @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.layoutAccessibility = layoutAccessibility;
    this.layoutAnnounceInVibrate = layoutAnnounceInVibrate;
    this.layoutDefaultLaunchScreen = layoutDefaultLaunchScreen;
    this.switchCallbackScreen = switchCallbackScreen;
    this.switchDTMF = switchDTMF;
    this.switchPhotoOnCall = switchPhotoOnCall;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no container and no attaching. The root then gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done manually so that bind runs
    // on the inflated root either way. Passing attachToParent as true requires a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_general_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Keeping id outside the labelled block lets the error path know which lookup failed. With
    // seven views found and switchDTMF missing, id still holds R.id.switchDTMF when control leaves
    // the block.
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

      id = R.id.layoutAccessibility;
      TextView layoutAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessibility == null) {
        break missingId;
      }

      id = R.id.layoutAnnounceInVibrate;
      TextView layoutAnnounceInVibrate = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnnounceInVibrate == null) {
        break missingId;
      }

      id = R.id.layoutDefaultLaunchScreen;
      TextView layoutDefaultLaunchScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefaultLaunchScreen == null) {
        break missingId;
      }

      // Each of the three toggles is required, just like the text rows. A layout variant without
      // one of them stops binding at that lookup.
      id = R.id.switchCallbackScreen;
      SwitchCompat switchCallbackScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchCallbackScreen == null) {
        break missingId;
      }

      id = R.id.switchDTMF;
      SwitchCompat switchDTMF = ViewBindings.findChildViewById(rootView, id);
      if (switchDTMF == null) {
        break missingId;
      }

      id = R.id.switchPhotoOnCall;
      SwitchCompat switchPhotoOnCall = ViewBindings.findChildViewById(rootView, id);
      if (switchPhotoOnCall == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. Binding a tree with a different
      // root type throws ClassCastException instead of the missing-view error.
      return new ActivityGeneralSettingsBinding((CoordinatorLayout) rootView, appbar, ivBack, layoutAccessibility, layoutAnnounceInVibrate, layoutDefaultLaunchScreen, switchCallbackScreen, switchDTMF, switchPhotoOnCall, tvContactName);
    }
    // The numeric id is turned into its resource name so the message reads as a view name rather
    // than a number. A NullPointerException is thrown, so nothing partially bound is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
