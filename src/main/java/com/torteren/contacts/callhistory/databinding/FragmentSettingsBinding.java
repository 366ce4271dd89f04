/*
 * Binds the fragment_settings layout, whose only child reference is the settings list, to a typed
 * field. The inflate overloads create the view tree and pass it to bind, which a caller may also
 * call on a root inflated elsewhere. bind throws, naming rcvSettings, when that list cannot be
 * found.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.fragment_settings. */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSettings;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcvSettings) {
    this.rootView = rootView;
    this.rcvSettings = rcvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater; attaching happens below, so
    // attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means rcvSettings was not found, and id already holds its
    // id.
    missingId: {
      id = R.id.rcvSettings;
      RecyclerView rcvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettings == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other type.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, rcvSettings);
    }
    // Produces a message naming the list, such as package:id/rcvSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
