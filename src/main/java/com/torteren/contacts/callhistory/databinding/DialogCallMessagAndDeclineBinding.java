/*
 * Binds the dialog_call_messag_and_decline layout to typed fields for its close icon, quick
 * response list and title. The inflate overloads create the view tree and hand it to bind; bind
 * may also be called on a root inflated elsewhere. bind looks up each required child in order and
 * stops at the first absent one, throwing an exception that names it. Nothing beyond the view
 * references is stored.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.dialog_call_messag_and_decline. */
public final class DialogCallMessagAndDeclineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvQuickResponse;

  @NonNull
  public final TextView tvTitle;

  private DialogCallMessagAndDeclineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rcvQuickResponse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvQuickResponse = rcvQuickResponse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallMessagAndDeclineBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the returned root has default layout
    // params and no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallMessagAndDeclineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent lets the inflater create proper layout params, while attaching happens separately
    // through addView; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_call_messag_and_decline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallMessagAndDeclineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // with id left at the failed lookup.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvQuickResponse;
      RecyclerView rcvQuickResponse = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuickResponse == null) {
        break missingId;
      }

      // Checked last, so tvTitle is reported only when ivClose and rcvQuickResponse were both
      // found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when all three lookups returned non-null views; the root cast needs a
      // ConstraintLayout at the top of the layout.
      return new DialogCallMessagAndDeclineBinding((ConstraintLayout) rootView, ivClose, rcvQuickResponse, tvTitle);
    }
    // The readable name, for example package:id/tvTitle, makes the message point at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
