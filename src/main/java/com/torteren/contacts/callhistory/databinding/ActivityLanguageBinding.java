/*
 * Binds the views of the activity_language layout to typed fields, by inflating that layout or by
 * wrapping an existing view tree. Both inflate overloads delegate to bind. bind checks the
 * required children in a fixed order and throws on the first one it cannot find. The root
 * LinearLayout is stored as rootView for getRoot and is also exposed as container, so both fields
 * refer to one object.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ivNext;

  @NonNull
  public final RecyclerView rvLanguage;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull FrameLayout flAds, @NonNull ImageView ivBack, @NonNull LinearLayout ivNext,
      @NonNull RecyclerView rvLanguage) {
    this.rootView = rootView;
    this.container = container;
    this.flAds = flAds;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.rvLanguage = rvLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater still takes layout params from parent but does not
    // add the view. The attaching happens in the branch below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast runs before any lookup. A root that is not a LinearLayout therefore
      // fails with ClassCastException even when child ids are also absent.
      LinearLayout container = (LinearLayout) rootView;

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

      // The lookups stop at the first miss. For example, a tree lacking both ivNext and rvLanguage
      // reports only ivNext.
      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((LinearLayout) rootView, container, flAds, ivBack, ivNext,
          rvLanguage);
    }
    // This is reached only through a break, since a complete set of views returns above.
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
