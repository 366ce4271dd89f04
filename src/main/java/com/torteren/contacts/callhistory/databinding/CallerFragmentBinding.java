/*
 * Holds typed references to the caller_fragment layout's ConstraintLayout root, a RecyclerView and
 * a title TextView. Either inflate overload loads the layout and passes its root to bind, which
 * finds both children by id and builds the instance, or throws naming the first id it could not
 * find.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class CallerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSettings;

  @NonNull
  public final TextView tvTitle;

  private CallerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSettings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcvSettings = rcvSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the parent here only supplies layout params; a null
    // parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.caller_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallerFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // rcvSettings is checked first, so when both views are missing the message names rcvSettings.
    missingId: {
      id = R.id.rcvSettings;
      RecyclerView rcvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rcvSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new CallerFragmentBinding((ConstraintLayout) rootView, rcvSettings, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
