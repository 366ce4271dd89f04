/*
 * Binds the sheet_manage_call layout, a ConstraintLayout root with one RecyclerView child, to
 * typed fields. inflate builds the tree and passes its root to bind. bind constructs the binding
 * only when the RecyclerView is found, and otherwise throws with its resource name.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class SheetManageCallBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts to ConstraintLayout, so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvCallList;

  private SheetManageCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvCallList) {
    this.rootView = rootView;
    this.rcvCallList = rcvCallList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetManageCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetManageCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the sheet's root rather than parent, which is the view
    // bind searches. Passing attachToParent as true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sheet_manage_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetManageCallBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its ID.
    int id;
    missingId: {
      // If the RecyclerView is absent, the break leaves id set to R.id.rcvCallList for the
      // message.
      id = R.id.rcvCallList;
      RecyclerView rcvCallList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCallList == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded.
      return new SheetManageCallBinding((ConstraintLayout) rootView, rcvCallList);
    }
    // Reached only through the break, so id is always R.id.rcvCallList here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
