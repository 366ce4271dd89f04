/*
 * Holds typed references to the root and five child views of the call_log_fragment layout, so
 * callers use fields instead of looking views up by id. Either inflate overload loads the layout
 * and passes its root to bind. bind finds each child in turn and builds the instance through the
 * private constructor. bind can also be called directly on a view already inflated from this
 * layout. Fields are set only in the constructor, so an instance always holds all five views.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/*
 * Do not find references to this class.
 * Exclude it from code analysis.
 */
public final class CallLogFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so the layout's
   * top-level view must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoContact;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvFavoriteContacts;

  @NonNull
  public final TextView tvNoContact;

  private CallLogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoContact, @NonNull ImageView imageView3,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcvFavoriteContacts,
      @NonNull TextView tvNoContact) {
    this.rootView = rootView;
    this.clNoContact = clNoContact;
    this.imageView3 = imageView3;
    this.pbLoading = pbLoading;
    this.rcvFavoriteContacts = rcvFavoriteContacts;
    this.tvNoContact = tvNoContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new view gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallLogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so here the parent only supplies layout params and
    // addView below does the attaching; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.call_log_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallLogFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and stop at the first gap, so only one id is reported: a layout
    // lacking both pbLoading and tvNoContact reports pbLoading.
    missingId: {
      id = R.id.clNoContact;
      ConstraintLayout clNoContact = ViewBindings.findChildViewById(rootView, id);
      if (clNoContact == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.tvNoContact;
      TextView tvNoContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContact == null) {
        break missingId;
      }

      return new CallLogFragmentBinding((ConstraintLayout) rootView, clNoContact, imageView3,
          pbLoading, rcvFavoriteContacts, tvNoContact);
    }
    // Turns the numeric id left by the break into its resource name, so the exception message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
