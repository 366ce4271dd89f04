/*
 * Binds one row of the item_account_list layout, exposing its card, letter, label and title texts
 * and a plain marker view as typed fields. Either inflate overload, with a parent such as a list
 * container, builds the row and passes it to bind. bind resolves the six children in a fixed order
 * and returns the object only when all exist. Otherwise it throws a NullPointerException naming
 * the first missing view. The object keeps only these references.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_account_list. */
public final class ItemAccountListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, not ImageView, so callers get card methods on it and no image-specific
   * ones.
   */
  @NonNull
  public final CardView ivLogo;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvReasonToAsk;

  @NonNull
  public final TextView tvSelectedLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View because only View methods, such as visibility or background, are needed
   * on it.
   */
  @NonNull
  public final View viewSelectedAccount;

  private ItemAccountListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivLogo, @NonNull TextView tvFirstLetter, @NonNull TextView tvReasonToAsk, @NonNull TextView tvSelectedLabel, @NonNull TextView tvTitle, @NonNull View viewSelectedAccount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvFirstLetter = tvFirstLetter;
    this.tvReasonToAsk = tvReasonToAsk;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvTitle = tvTitle;
    this.viewSelectedAccount = viewSelectedAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take the parent's layout params
    // without being attached; when attachToParent is true the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountListBinding bind(@NonNull View rootView) {
    int id;
    // Order is ivLogo, tvFirstLetter, tvReasonToAsk, tvSelectedLabel, tvTitle,
    // viewSelectedAccount; id is set before each search, so if the first four exist and tvTitle
    // does not, the break leaves id at R.id.tvTitle and viewSelectedAccount is never checked.
    missingId: {
      id = R.id.ivLogo;
      CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvReasonToAsk;
      TextView tvReasonToAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonToAsk == null) {
        break missingId;
      }

      id = R.id.tvSelectedLabel;
      TextView tvSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSelectedAccount;
      View viewSelectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedAccount == null) {
        break missingId;
      }

      // Built only after all six lookups returned views; the root cast throws ClassCastException
      // if the row's top view is not a ConstraintLayout.
      return new ItemAccountListBinding((ConstraintLayout) rootView, ivLogo, tvFirstLetter, tvReasonToAsk, tvSelectedLabel, tvTitle, viewSelectedAccount);
    }
    // getResourceName gives the missing id as text, e.g. package:id/tvTitle, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
