/*
 * Binds ivMessage and tvTitle from a tree built from R.layout.item_contact_options with a
 * ConstraintLayout root. The inflate overloads inflate the layout and then call bind, which
 * searches the two ids in order and throws if either is absent.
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

/** Binding for R.layout.item_contact_options. */
public final class ItemContactOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final TextView tvTitle;

  private ItemContactOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMessage = ivMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; when attaching is
    // asked for, it follows as a separate addView.
    View root = inflater.inflate(R.layout.item_contact_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactOptionsBinding bind(@NonNull View rootView) {
    int id;
    // If ivMessage is found but tvTitle is not, id is R.id.tvTitle at the break and the message
    // names that id.
    missingId: {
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemContactOptionsBinding((ConstraintLayout) rootView, ivMessage, tvTitle);
    }
    // Resource names come out as package:type/entry, giving readable text for the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
