/*
 * Collects seven views from a tree built from R.layout.item_call_analytics, under a LinearLayout
 * root, into final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up ivIcon, ivSubData1, ivSubData2, llSubData2, tvSubData1, tvSubData2 and tvTitle in
 * that order. The first lookup that returns null stops the search and becomes the reported id, so
 * each failure names only one missing view even if several are absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_call_analytics. */
public final class ItemCallAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSubData1;

  @NonNull
  public final ImageView ivSubData2;

  /**
   * Unlike the other children this one is a LinearLayout, and bind requires the view with its id
   * to be one.
   */
  @NonNull
  public final LinearLayout llSubData2;

  @NonNull
  public final TextView tvSubData1;

  @NonNull
  public final TextView tvSubData2;

  @NonNull
  public final TextView tvTitle;

  private ItemCallAnalyticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
        @NonNull ImageView ivSubData1, @NonNull ImageView ivSubData2,
        @NonNull LinearLayout llSubData2, @NonNull TextView tvSubData1, @NonNull TextView tvSubData2,
        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSubData1 = ivSubData1;
    this.ivSubData2 = ivSubData2;
    this.llSubData2 = llSubData2;
    this.tvSubData1 = tvSubData1;
    this.tvSubData2 = tvSubData2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent; parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.item_call_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that failed.
    // E.g. with ivIcon and ivSubData1 present but ivSubData2 absent, the message ends in
    // id/ivSubData2 and the later four are never searched.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSubData1;
      ImageView ivSubData1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubData1 == null) {
        break missingId;
      }

      id = R.id.ivSubData2;
      ImageView ivSubData2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubData2 == null) {
        break missingId;
      }

      id = R.id.llSubData2;
      LinearLayout llSubData2 = ViewBindings.findChildViewById(rootView, id);
      if (llSubData2 == null) {
        break missingId;
      }

      id = R.id.tvSubData1;
      TextView tvSubData1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubData1 == null) {
        break missingId;
      }

      id = R.id.tvSubData2;
      TextView tvSubData2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubData2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast demands a LinearLayout root.
      return new ItemCallAnalyticsBinding((LinearLayout) rootView, ivIcon, ivSubData1, ivSubData2,
            llSubData2, tvSubData1, tvSubData2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
