/*
 * Binds the contact_fragment layout to typed fields for its no-contact panel, two images,
 * selected-account area, loading indicator, favorite-contacts list and two text views. Either
 * inflate overload creates the tree and passes it to bind. bind looks up all eight ids and throws
 * a NullPointerException naming the first missing one. Otherwise it returns a binding whose final
 * fields never change.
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

/**
 * Follows the same pattern as CallerScreenThemeDefaultBinding: only bind calls the private
 * constructor, after every lookup has passed.
 */
public final class ContactFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoContact;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout layoutSelectedAccount;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * This class sets no adapter on the list; callers attach one before it can show items.
   */
  @NonNull
  public final RecyclerView rcvFavoriteContacts;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvNoContact;

  private ContactFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoContact, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout layoutSelectedAccount,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcvFavoriteContacts,
      @NonNull TextView tvEmail, @NonNull TextView tvNoContact) {
    this.rootView = rootView;
    this.clNoContact = clNoContact;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.layoutSelectedAccount = layoutSelectedAccount;
    this.pbLoading = pbLoading;
    this.rcvFavoriteContacts = rcvFavoriteContacts;
    this.tvEmail = tvEmail;
    this.tvNoContact = tvNoContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and attaches afterwards, so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If parent was attached to and bind then throws, the inflated view remains in parent.
    return bind(root);
  }

  @NonNull
  public static ContactFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the first missing view.
    int id;
    // Same single-exit labeled block. For example, with clNoContact and imageView3 present but
    // imageView4 absent, the third lookup breaks out and the message names imageView4.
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layoutSelectedAccount;
      ConstraintLayout layoutSelectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedAccount == null) {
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

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvNoContact;
      TextView tvNoContact = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContact == null) {
        break missingId;
      }

      // The cast means the root of contact_fragment must be a ConstraintLayout for bind to
      // succeed.
      return new ContactFragmentBinding((ConstraintLayout) rootView, clNoContact, imageView3,
          imageView4, layoutSelectedAccount, pbLoading, rcvFavoriteContacts, tvEmail, tvNoContact);
    }
    // For example, this yields "com.torteren.contacts.callhistory:id/tvEmail" when tvEmail is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a failed bind never hands back a half-built object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
