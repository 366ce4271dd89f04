/*
 * Binds the shimmer_ad_banner layout, whose root is a ShimmerFrameLayout with no child fields, to
 * a typed reference. inflate builds the view and passes it to bind, which checks it for null,
 * casts it and wraps it.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torteren.contacts.callhistory.R;

public final class ShimmerAdBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerAdBannerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the banner's own root rather than parent. Passing
    // attachToParent as true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.shimmer_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdBannerBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would touch rootView, so null is checked explicitly to
    // keep a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a ShimmerFrameLayout, and any other view type throws
    // ClassCastException.
    return new ShimmerAdBannerBinding((ShimmerFrameLayout) rootView);
  }
}
