/*
 * Wraps the call-announce-languages layout in a class with one final field for each needed view:
 * app bar, back icon, RecyclerView and title text, under a ConstraintLayout root. Control always
 * ends in bind, whether it starts at an inflate overload or at an existing view. bind either
 * returns a complete binding or throws, naming the first absent view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_call_announce_languages. */
public final class ActivityCallAnnounceLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvLanguage;

  @NonNull
  public final TextView tvContactName;

  /**
   * Private: bind is the only caller, and it supplies views already checked for null.
   */
  private ActivityCallAnnounceLanguagesBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull RecyclerView rcvLanguage,
        @NonNull TextView tvContactName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.rcvLanguage = rcvLanguage;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAnnounceLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the root comes back unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAnnounceLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is this layout's root, which bind
    // expects. Attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.activity_call_announce_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAnnounceLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run appbar, ivBack, rcvLanguage, tvContactName. The first null breaks out and
    // leaves id at that view, so the throw below can name it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvLanguage;
      RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rcvLanguage == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // All four children exist at this point. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityCallAnnounceLanguagesBinding((ConstraintLayout) rootView, appbar, ivBack,
            rcvLanguage, tvContactName);
    }
    // A missing child surfaces right here as a NullPointerException carrying its resource name,
    // rather than as a null field used later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
