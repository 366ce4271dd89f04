/*
 * Wraps the activity_call_screen_preview layout in an object whose final fields hold its views: a
 * switch, several image views, a SlideToActView, a VideoView and nested ConstraintLayouts. inflate
 * creates the layout and passes its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind resolves ten child IDs one after another and returns a binding only if every
 * lookup succeeds. It throws on the first lookup that fails. main is taken from the root itself,
 * not looked up.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.contacts.callhistory.R;

public final class ActivityCallScreenPreviewBinding implements ViewBinding {
  /**
   * Same object as main; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch blureSwitch;

  @NonNull
  public final ImageView ivAnswer;

  /**
   * Typed as SlideToActView from the slidetoact library. If the view under this ID has another
   * type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SlideToActView ivAnswerCall;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDecline;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivSelectedWallpaper;

  /**
   * Kept apart from the ImageView in ivSelectedWallpaper. Both are required, so the layout must
   * contain both views.
   */
  @NonNull
  public final VideoView ivSelectedWallpaperVideo;

  @NonNull
  public final ConstraintLayout layoutCustomButtons;

  /**
   * Filled by casting the root in bind, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityCallScreenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch blureSwitch, @NonNull ImageView ivAnswer,
      @NonNull SlideToActView ivAnswerCall, @NonNull ImageView ivBack,
      @NonNull ImageView ivDecline, @NonNull ImageView ivDone,
      @NonNull ImageView ivSelectedWallpaper, @NonNull VideoView ivSelectedWallpaperVideo,
      @NonNull ConstraintLayout layoutCustomButtons, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.blureSwitch = blureSwitch;
    this.ivAnswer = ivAnswer;
    this.ivAnswerCall = ivAnswerCall;
    this.ivBack = ivBack;
    this.ivDecline = ivDecline;
    this.ivDone = ivDone;
    this.ivSelectedWallpaper = ivSelectedWallpaper;
    this.ivSelectedWallpaperVideo = ivSelectedWallpaperVideo;
    this.layoutCustomButtons = layoutCustomButtons;
    this.main = main;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallScreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, not by the inflater. An inflater asked to attach would
    // return the parent, so this way bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_call_screen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallScreenPreviewBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the missing ID, because no later assignment runs.
    int id;
    // A break here jumps past the return to the exception. The return is reached only when all ten
    // views are found.
    missingId: {
      id = R.id.blureSwitch;
      Switch blureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blureSwitch == null) {
        break missingId;
      }

      id = R.id.ivAnswer;
      ImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.ivAnswerCall;
      SlideToActView ivAnswerCall = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCall == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDecline;
      ImageView ivDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline == null) {
        break missingId;
      }

      id = R.id.ivDone;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivSelectedWallpaper;
      ImageView ivSelectedWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedWallpaper == null) {
        break missingId;
      }

      id = R.id.ivSelectedWallpaperVideo;
      VideoView ivSelectedWallpaperVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedWallpaperVideo == null) {
        break missingId;
      }

      id = R.id.layoutCustomButtons;
      ConstraintLayout layoutCustomButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomButtons == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCallScreenPreviewBinding((ConstraintLayout) rootView, blureSwitch,
          ivAnswer, ivAnswerCall, ivBack, ivDecline, ivDone, ivSelectedWallpaper,
          ivSelectedWallpaperVideo, layoutCustomButtons, main, titleBar);
    }
    // The resource name has the form package:type/entry, e.g.
    // com.torteren.contacts.callhistory:id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
