/*
 * Wraps the activity_intro layout, whose ConstraintLayout root holds a next ImageView and a
 * ViewPager. inflate produces the tree and defers to bind. bind requires both children and reports
 * the first one it cannot find by its resource name.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_intro. */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ViewPager pagerIntro;

  /**
   * The constructor is reached only from bind, after both lookups return non-null views.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNext, @NonNull ViewPager pagerIntro) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.pagerIntro = pagerIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater never attaches on its own. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // The ivNext lookup runs first. If both views are absent, the error therefore names ivNext,
    // not pagerIntro.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.pagerIntro;
      ViewPager pagerIntro = ViewBindings.findChildViewById(rootView, id);
      if (pagerIntro == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the tree's root is not a ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, ivNext, pagerIntro);
    }
    // If the labelled block is left early, id holds the failing view's id, and it is converted to
    // a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
