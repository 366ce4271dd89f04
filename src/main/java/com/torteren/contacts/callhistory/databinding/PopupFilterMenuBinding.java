/*
 * Binds the popup_filter_menu layout, whose root is a LinearLayout holding six TextViews, to typed
 * fields. inflate creates the view tree and hands its root to bind. bind then looks up all six
 * children by ID before it builds the binding. If any child is absent, a NullPointerException
 * naming that ID ends the call and no instance is created.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class PopupFilterMenuBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the incoming view to LinearLayout,
   * so any other root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvLast6Month;

  @NonNull
  public final TextView tvLast7Days;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * Private, and called only from bind once all six children have been found, so every argument is
   * non-null.
   */
  private PopupFilterMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvLast6Month,
      @NonNull TextView tvLast7Days, @NonNull TextView tvLastMonth, @NonNull TextView tvToday,
      @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvLast6Month = tvLast6Month;
    this.tvLast7Days = tvLast7Days;
    this.tvLastMonth = tvLastMonth;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not applied, and the view stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the popup's root rather than parent, which is the view
    // bind must search. Attaching comes next, and only when asked for.
    View root = inflater.inflate(R.layout.popup_filter_menu, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tvCurrentMonth;
      // For example, if tvLastMonth were the only absent child, the first three lookups pass, the
      // break fires with id equal to R.id.tvLastMonth, and the message names that ID.
      TextView tvCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tvLast6Month;
      TextView tvLast6Month = ViewBindings.findChildViewById(rootView, id);
      if (tvLast6Month == null) {
        break missingId;
      }

      id = R.id.tvLast7Days;
      TextView tvLast7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvLast7Days == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeeded.
      return new PopupFilterMenuBinding((LinearLayout) rootView, tvCurrentMonth, tvLast6Month,
          tvLast7Days, tvLastMonth, tvToday, tvYesterday);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
