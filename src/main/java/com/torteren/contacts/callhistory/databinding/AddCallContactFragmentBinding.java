/*
 * Binds the add_call_contact_fragment layout. bind looks up a ConstraintLayout, an EditText, a
 * ProgressBar and a RecyclerView under the root ConstraintLayout, in that order, and returns an
 * object holding them in public final fields. A missing id ends bind with a NullPointerException
 * naming it. The inflate overloads create the tree from the layout and feed its root to bind.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.add_call_contact_fragment. */
public final class AddCallContactFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clNoContact is a ConstraintLayout nested inside rootView and is a separate object from the
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clNoContact;

  @NonNull
  public final EditText edtSearchContact;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvFavoriteContacts;

  private AddCallContactFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clNoContact, @NonNull EditText edtSearchContact, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcvFavoriteContacts) {
    this.rootView = rootView;
    this.clNoContact = clNoContact;
    this.edtSearchContact = edtSearchContact;
    this.pbLoading = pbLoading;
    this.rcvFavoriteContacts = rcvFavoriteContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCallContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCallContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A non-null
    // parent only provides layout params until addView.
    View root = inflater.inflate(R.layout.add_call_contact_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCallContactFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the failing id. With no pbLoading,
    // clNoContact and edtSearchContact are found and the message names pbLoading.
    missingId: {
      id = R.id.clNoContact;
      ConstraintLayout clNoContact = ViewBindings.findChildViewById(rootView, id);
      if (clNoContact == null) {
        break missingId;
      }

      id = R.id.edtSearchContact;
      EditText edtSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchContact == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcvFavoriteContacts;
      RecyclerView rcvFavoriteContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcvFavoriteContacts == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AddCallContactFragmentBinding((ConstraintLayout) rootView, clNoContact, edtSearchContact, pbLoading, rcvFavoriteContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
