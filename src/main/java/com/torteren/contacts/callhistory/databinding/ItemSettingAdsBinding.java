/*
 * Binds the item_setting_ads layout to a holder with its root ConstraintLayout and the FrameLayout
 * flAds. The inflate overloads inflate the layout and defer to bind, which looks up flAds and
 * builds the holder only when it is present.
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

/** Binding for R.layout.item_setting_ads. */
public final class ItemSettingAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container for whatever content the caller places in it; never null in a constructed binding.
   */
  @NonNull
  public final FrameLayout flAds;

  private ItemSettingAdsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAds) {
    this.rootView = rootView;
    this.flAds = flAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingAdsBinding bind(@NonNull View rootView) {
    int id;
    // flAds is the only required child, so leaving this block through break always means it was
    // not found.
    missingId: {
      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSettingAdsBinding((ConstraintLayout) rootView, flAds);
    }
    // Reports the missing flAds by its resource name in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
