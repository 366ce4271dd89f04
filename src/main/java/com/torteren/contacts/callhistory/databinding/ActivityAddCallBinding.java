/*
 * Holds typed references to the views of the activity_add_call layout: a pager, two tabs, and an
 * icon, a selected icon and a label for each tab. inflate builds the view tree and passes it to
 * bind, which looks up each child by id and builds the binding only when all nine are found. The
 * first id that cannot be found ends the lookup with an exception naming that id.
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
import androidx.viewpager.widget.ViewPager;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_add_call. */
public final class ActivityAddCallBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; all other fields are children found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager contactHomePager;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivContactSelected;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final ImageView ivDialPadSelected;

  @NonNull
  public final ConstraintLayout tabContact;

  @NonNull
  public final ConstraintLayout tabDialPad;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDialPad;

  private ActivityAddCallBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager contactHomePager, @NonNull ImageView ivContact, @NonNull ImageView ivContactSelected, @NonNull ImageView ivDialPad, @NonNull ImageView ivDialPadSelected, @NonNull ConstraintLayout tabContact, @NonNull ConstraintLayout tabDialPad, @NonNull TextView tvContact, @NonNull TextView tvDialPad) {
    this.rootView = rootView;
    this.contactHomePager = contactHomePager;
    this.ivContact = ivContact;
    this.ivContactSelected = ivContactSelected;
    this.ivDialPad = ivDialPad;
    this.ivDialPadSelected = ivDialPadSelected;
    this.tabContact = tabContact;
    this.tabDialPad = tabDialPad;
    this.tvContact = tvContact;
    this.tvDialPad = tvDialPad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the view to parent itself when asked.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_add_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCallBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id that
    // failed.
    int id;
    // Each lookup that returns null breaks out of this block. Control then skips the constructor
    // and falls through to the exception, with id set to that lookup's id.
    missingId: {
      id = R.id.contactHomePager;
      ViewPager contactHomePager = ViewBindings.findChildViewById(rootView, id);
      if (contactHomePager == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivContactSelected;
      ImageView ivContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSelected == null) {
        break missingId;
      }

      id = R.id.ivDialPad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      id = R.id.ivDialPadSelected;
      ImageView ivDialPadSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPadSelected == null) {
        break missingId;
      }

      id = R.id.tabContact;
      ConstraintLayout tabContact = ViewBindings.findChildViewById(rootView, id);
      if (tabContact == null) {
        break missingId;
      }

      id = R.id.tabDialPad;
      ConstraintLayout tabDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tabDialPad == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDialPad;
      TextView tvDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPad == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top view is of another type would
      // throw ClassCastException here.
      return new ActivityAddCallBinding((ConstraintLayout) rootView, contactHomePager, ivContact, ivContactSelected, ivDialPad, ivDialPadSelected, tabContact, tabDialPad, tvContact, tvDialPad);
    }
    // getResourceName gives the full package:type/entry name, so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
