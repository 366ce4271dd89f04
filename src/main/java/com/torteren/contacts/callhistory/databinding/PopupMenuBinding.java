/*
 * Binds the popup_menu layout, whose root is a LinearLayout, to one RadioGroup and two
 * RadioButtons. inflate builds the view tree and passes its root to bind. bind looks up the three
 * children in field order and constructs the binding only when all three are present.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class PopupMenuBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts to LinearLayout, so another root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final RadioButton radioOption2;

  private PopupMenuBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOption1, @NonNull RadioButton radioOption2) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioOption1 = radioOption1;
    this.radioOption2 = radioOption2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind searches.
    // Attaching, if requested, is done next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order radioGroup, radioOption1, radioOption2. If radioOption1 and
      // radioOption2 are both missing, the break happens at radioOption1, and only that ID is
      // reported.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioOption1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radioOption2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      // This line runs only after all three lookups returned non-null.
      return new PopupMenuBinding((LinearLayout) rootView, radioGroup, radioOption1, radioOption2);
    }
    // id still holds the ID whose lookup failed, and getResourceName gives its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
