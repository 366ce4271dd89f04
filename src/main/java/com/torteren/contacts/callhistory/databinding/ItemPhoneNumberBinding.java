/*
 * Holds the views of an item_phone_number row: a root ConstraintLayout, two ImageViews ivCall and
 * ivMessage, and two TextViews tvTitle and tvType. Both inflate overloads inflate the layout and
 * hand the result to bind, which is also the entry point for views inflated elsewhere. bind checks
 * the four children in a fixed order and either returns a fully populated holder or throws, naming
 * the first child it could not find.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_phone_number. */
public final class ItemPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four public view fields are final and set once in the constructor, so code holding the
   * binding can read them directly without null checks.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemPhoneNumberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall, @NonNull ImageView ivMessage, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivMessage = ivMessage;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by addView
    // instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivCall, ivMessage, tvTitle, tvType; if ivMessage and tvType were both missing,
    // id would still hold ivMessage when the break fires, since the later lookup never runs.
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemPhoneNumberBinding((ConstraintLayout) rootView, ivCall, ivMessage, tvTitle, tvType);
    }
    // Reached only through a break, so id is the resource ID of the absent view and its name goes
    // into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
