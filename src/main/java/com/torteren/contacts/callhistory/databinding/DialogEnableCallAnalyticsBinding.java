/*
 * Exposes the edit-time icon, enable and skip texts and the date and time texts of the
 * dialog_enable_call_analytics layout as typed fields. Either inflate overload builds the view
 * tree and passes it to bind, which can also bind a root inflated elsewhere. bind resolves the
 * five children in a fixed order and creates the object only when every one exists. The first
 * child it cannot find is named in a NullPointerException, and no partial object is returned.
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

/** Binding for R.layout.dialog_enable_call_analytics. */
public final class DialogEnableCallAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView while the other btn field are TextView, so click and image handling go
   * through ImageView methods.
   */
  @NonNull
  public final ImageView btnEditTime;

  @NonNull
  public final TextView btnEnable;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvTime;

  private DialogEnableCallAnalyticsBinding(@NonNull LinearLayout rootView,
        @NonNull ImageView btnEditTime, @NonNull TextView btnEnable, @NonNull TextView btnSkip,
        @NonNull TextView tvCurrentDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnEditTime = btnEditTime;
    this.btnEnable = btnEnable;
    this.btnSkip = btnSkip;
    this.tvCurrentDate = tvCurrentDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent feeds only layout params to the inflater; the addView below does the attaching,
    // so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.dialog_enable_call_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableCallAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnEditTime, btnEnable, btnSkip, tvCurrentDate, tvTime, and each sets id first;
    // if btnSkip is the first null result, id still holds R.id.btnSkip when the break reaches the
    // error path.
    missingId: {
      id = R.id.btnEditTime;
      ImageView btnEditTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTime == null) {
        break missingId;
      }

      id = R.id.btnEnable;
      TextView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups gave non-null views; the LinearLayout cast throws
      // ClassCastException if the layout's top view is another type.
      return new DialogEnableCallAnalyticsBinding((LinearLayout) rootView, btnEditTime, btnEnable,
            btnSkip, tvCurrentDate, tvTime);
    }
    // Only a break from the block above reaches this point, so id names the absent view, shown as
    // a name like package:id/btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
