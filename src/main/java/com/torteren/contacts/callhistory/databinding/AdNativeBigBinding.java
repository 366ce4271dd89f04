/*
 * Binds the ad_native_big layout, whose root is a NativeAdView from the Google Mobile Ads library,
 * to an object holding that root and five child views. inflate builds the tree. bind then looks up
 * two ImageViews and three TextViews by id in a fixed order before calling the constructor.
 * getRoot returns the NativeAdView typed as such rather than as a plain View.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.torteren.contacts.callhistory.R;

/**
 * Holds typed references to the views in the ad_native_big layout. The constructor is private, so
 * an instance comes only from inflate or bind.
 */
public final class AdNativeBigBinding implements ViewBinding {
  /**
   * Typed as NativeAdView rather than ConstraintLayout, so getRoot hands callers the ad view
   * without a cast.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  /**
   * The view under native_ad_media_container is bound as an ImageView, so the layout must declare
   * an ImageView or subclass there, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView nativeAdMediaContainer;

  private AdNativeBigBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView nativeAdMediaContainer) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.nativeAdMediaContainer = nativeAdMediaContainer;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNativeBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNativeBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the NativeAdView root itself. The parent, if any, lends
    // layout params, and attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_native_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NativeAdView holding every id looked up below, or the call ends with a
   * NullPointerException naming the first missing id.
   */
  @NonNull
  public static AdNativeBigBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the failing id. The layout ids use
    // underscores, such as ad_app_icon, while the fields use camel case, such as adAppIcon.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.native_ad_media_container;
      ImageView nativeAdMediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediaContainer == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of the wrong type is reported as
      // ClassCastException only when every id was found.
      return new AdNativeBigBinding((NativeAdView) rootView, adAppIcon, adBody, adCallToAction,
          adHeadline, nativeAdMediaContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
