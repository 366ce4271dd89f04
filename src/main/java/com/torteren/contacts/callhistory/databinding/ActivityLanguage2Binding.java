/*
 * Binds the views of the activity_language2 layout to typed fields, either by inflating that
 * layout or by wrapping a tree that has already been inflated. Both inflate overloads end in bind.
 * bind looks up each required child by id and builds an instance only when every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find. The root LinearLayout is kept as
 * rootView for getRoot and is also exposed as main, so both fields hold the same object.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ActivityLanguage2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ivNext;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  private ActivityLanguage2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAds,
      @NonNull ImageView ivBack, @NonNull LinearLayout ivNext, @NonNull LinearLayout main,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.flAds = flAds;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.main = main;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view. addView below then does the attaching. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_language2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguage2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, if flAds is found but ivBack is not, the message names ivBack, and ivNext and
    // rvLanguage are never looked up.
    missingId: {
      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNext;
      LinearLayout ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup. The cast throws ClassCastException if the
      // root is not a LinearLayout, but only after flAds, ivBack and ivNext have all been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new ActivityLanguage2Binding((LinearLayout) rootView, flAds, ivBack, ivNext, main,
          rvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
