/*
 * Wraps the activity_privacy_policy2 layout, exposing a CardView used as a continue button, a
 * CheckBox and a policy TextView under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind fails with the name of the first missing child in the order btnContinue,
 * checkBox, tvPolicy. It returns an instance only when all three exist.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_privacy_policy2. */
public final class ActivityPrivacyPolicy2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView btnContinue;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Only bind constructs this, so each field is a found, non-null view.
   */
  private ActivityPrivacyPolicy2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView btnContinue, @NonNull CheckBox checkBox, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.checkBox = checkBox;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicy2Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a container, leaving the root unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView. Supplying true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_privacy_policy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicy2Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which view is reported when several are missing. If both checkBox and
    // tvPolicy are absent, the error names checkBox.
    missingId: {
      id = R.id.btnContinue;
      CardView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityPrivacyPolicy2Binding((ConstraintLayout) rootView, btnContinue, checkBox, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
