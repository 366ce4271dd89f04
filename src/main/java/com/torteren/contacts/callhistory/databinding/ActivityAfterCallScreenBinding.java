/*
 * Holds typed references to the views of the activity_after_call_screen layout: a contact card, a
 * close icon, two lists, four text views, and the root itself under the name main. inflate builds
 * the view tree and passes it to bind, which looks up each child in order and builds the binding
 * only if every lookup succeeds. The first missing id stops the lookup and is reported in the
 * exception that bind throws.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_after_call_screen. */
public final class ActivityAfterCallScreenBinding implements ViewBinding {
  /**
   * The top view of the layout, which is also stored in main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContactInfo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvAfterCallOption;

  @NonNull
  public final RecyclerView rcvQuickResponse;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityAfterCallScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContactInfo, @NonNull ImageView ivClose, @NonNull ConstraintLayout main, @NonNull RecyclerView rcvAfterCallOption, @NonNull RecyclerView rcvQuickResponse, @NonNull TextView tvFirstLetter, @NonNull TextView tvPhoneNumber, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardContactInfo = cardContactInfo;
    this.ivClose = ivClose;
    this.main = main;
    this.rcvAfterCallOption = rcvAfterCallOption;
    this.rcvQuickResponse = rcvQuickResponse;
    this.tvFirstLetter = tvFirstLetter;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterCallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterCallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds root to parent only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_after_call_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterCallScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, so the
    // code after the block can name it.
    missingId: {
      id = R.id.cardContactInfo;
      CardView cardContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardContactInfo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // main is the root view itself rather than a child, so it needs no lookup and cannot be
      // missing. It is the same object that getRoot returns.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcvAfterCallOption;
      RecyclerView rcvAfterCallOption = ViewBindings.findChildViewById(rootView, id);
      if (rcvAfterCallOption == null) {
        break missingId;
      }

      id = R.id.rcvQuickResponse;
      RecyclerView rcvQuickResponse = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuickResponse == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, after casting to
      // ConstraintLayout.
      return new ActivityAfterCallScreenBinding((ConstraintLayout) rootView, cardContactInfo, ivClose, main, rcvAfterCallOption, rcvQuickResponse, tvFirstLetter, tvPhoneNumber, tvStatus, tvTitle);
    }
    // Reached only through a break. The resource name of the id that failed becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
