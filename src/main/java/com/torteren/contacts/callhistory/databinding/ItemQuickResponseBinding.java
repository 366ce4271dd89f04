/*
 * Holds the item_quick_response views: the root ConstraintLayout, the ImageView ivDownload and the
 * TextView tvTitle. inflate builds the view tree, optionally adds it to a parent, and passes it to
 * bind; bind fetches ivDownload then tvTitle and creates the holder only if both exist, otherwise
 * throwing with the missing view's resource name.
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

/** Binding for R.layout.item_quick_response. */
public final class ItemQuickResponseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both public view fields are final and non-null once the constructor runs, since bind refuses
   * to construct a holder with a null child.
   */
  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvTitle;

  private ItemQuickResponseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload,
        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add the returned root to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_quick_response, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickResponseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the code after the block knows which child failed;
    // ivDownload is checked before tvTitle, so it wins when both are absent.
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException for any other root type.
      return new ItemQuickResponseBinding((ConstraintLayout) rootView, ivDownload, tvTitle);
    }
    // Only a break reaches this point, so the resource name looked up here is that of the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
