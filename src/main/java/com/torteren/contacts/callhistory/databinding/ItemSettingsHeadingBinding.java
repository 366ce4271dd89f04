/*
 * Binds the item_settings_heading layout to a holder that keeps its root ConstraintLayout and the
 * TextView tvHeading. The inflate overloads inflate and then call bind, which finds tvHeading and
 * builds the holder or throws when it is absent.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.item_settings_heading. */
public final class ItemSettingsHeadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null in a constructed binding, since bind throws instead of creating one without it.
   */
  @NonNull
  public final TextView tvHeading;

  private ItemSettingsHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment: the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is done by addView, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_settings_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsHeadingBinding bind(@NonNull View rootView) {
    int id;
    // tvHeading is the sole required child; a break here always means it was not found, and id
    // already holds its ID.
    missingId: {
      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ItemSettingsHeadingBinding((ConstraintLayout) rootView, tvHeading);
    }
    // The missing ID's resource name becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
