/*
 * Binds the dialog_select_sim layout to typed fields for its close icon and SIM list. Both inflate
 * overloads end in bind, which also works on a root inflated elsewhere. bind looks up the two
 * required children in order and throws, naming the first one that is absent, before building the
 * object. Only the view references are kept.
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

/** Binding for R.layout.dialog_select_sim. */
public final class DialogSelectSimBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvListOfSim;

  private DialogSelectSimBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rcvListOfSim) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvListOfSim = rcvListOfSim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done below, which needs a parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSimBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break hands the failed id to the error path; with
    // ivClose found and rcvListOfSim missing, rcvListOfSim is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvListOfSim;
      RecyclerView rcvListOfSim = ViewBindings.findChildViewById(rootView, id);
      if (rcvListOfSim == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new DialogSelectSimBinding((ConstraintLayout) rootView, ivClose, rcvListOfSim);
    }
    // The id becomes a readable name such as package:id/rcvListOfSim for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
