/*
 * Exposes the message field, close icon and the add and cancel texts of the
 * dialog_add_quick_response layout as typed fields. Callers inflate the layout, optionally adding
 * it to a parent, or pass an inflated root straight to bind. bind finds the four children in a
 * fixed order and builds the object only when all are present; otherwise it throws a
 * NullPointerException naming the first absent one. The object holds only those references.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.dialog_add_quick_response. */
public final class DialogAddQuickResponseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so callers can read and change the entered text without a cast.
   */
  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  private DialogAddQuickResponseBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMessage,
        @NonNull ImageView ivClose, @NonNull TextView tvAdd, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.ivClose = ivClose;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQuickResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQuickResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only shapes the
    // layout params; the manual addView below makes a non-null parent a precondition of
    // attachToParent true.
    View root = inflater.inflate(R.layout.dialog_add_quick_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQuickResponseBinding bind(@NonNull View rootView) {
    int id;
    // The checks run edtMessage, ivClose, tvAdd, tvCancel; because id is set before each search, a
    // break leaves it holding the first missing id, e.g. tvAdd when the first two exist and tvAdd
    // does not.
    missingId: {
      id = R.id.edtMessage;
      EditText edtMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new DialogAddQuickResponseBinding((LinearLayout) rootView, edtMessage, ivClose, tvAdd,
            tvCancel);
    }
    // Reached only through a break, so id is always the id that was just not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
