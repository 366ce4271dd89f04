/*
 * Maps the dialog_call_reject_and_remind layout onto typed fields for its close icon and remind-me
 * list. Inflation by either inflate overload always finishes in bind, which a caller can also
 * invoke on a root it already has. bind checks the two required children in a fixed order and
 * throws, naming the first missing one, before any object is created. The object keeps only these
 * references.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.dialog_call_reject_and_remind. */
public final class DialogCallRejectAndRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvRemindMe;

  private DialogCallRejectAndRemindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rcvRemindMe) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvRemindMe = rcvRemindMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRejectAndRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving layout params and attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRejectAndRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks; attaching is done below, so passing
    // true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_call_reject_and_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRejectAndRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it names the lookup that returned
    // null; with ivClose present and rcvRemindMe missing, the message names rcvRemindMe.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvRemindMe;
      RecyclerView rcvRemindMe = ViewBindings.findChildViewById(rootView, id);
      if (rcvRemindMe == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes that type for the layout's top view and throws
      // ClassCastException otherwise.
      return new DialogCallRejectAndRemindBinding((ConstraintLayout) rootView, ivClose, rcvRemindMe);
    }
    // getResourceName converts the id into a form such as package:id/rcvRemindMe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
