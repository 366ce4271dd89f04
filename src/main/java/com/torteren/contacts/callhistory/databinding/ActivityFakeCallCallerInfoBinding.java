/*
 * Binds the caller-info screen's views to typed fields. inflate builds the tree from
 * R.layout.activity_fake_call_caller_info and passes it to bind. bind looks up twenty-eight child
 * views by id and takes one more, main, as the root itself. It returns a binding only when every
 * lookup succeeds; otherwise it throws naming the first missing id in lookup order. The result is
 * a fixed set of final references, so a binding must be rebuilt if the view tree is inflated
 * again.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

public final class ActivityFakeCallCallerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView cardEdtName;

  @NonNull
  public final CardView cardEdtNumber;

  @NonNull
  public final CardView cardImport;

  @NonNull
  public final CardView cardView2;

  /**
   * Found under R.id.collapsing_toolbar, while collapsingToolbarLayout is found under
   * R.id.collapsingToolbarLayout, so the two same-typed fields point at different views.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Only the reference to the view is held, so current input is read by calling getText on this
   * view each time, not from the binding.
   */
  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final ImageView idDivider1;

  @NonNull
  public final ImageView idDivider2;

  @NonNull
  public final ImageView idDivider3;

  @NonNull
  public final ImageView imgArrowSimPref;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContactPhoto;

  @NonNull
  public final ImageView ivContactPhotoDefault;

  @NonNull
  public final ConstraintLayout layoutCallInfo;

  /**
   * Not a separate child: bind assigns the cast root to both this field and rootView, so main ==
   * rootView always holds.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCallInfo;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNameTitle;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvRemovePhoto;

  /**
   * Held as a CardView, so TextView methods such as setText are not available on it without a
   * cast.
   */
  @NonNull
  public final CardView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check; the
   * parameter order here fixes the argument order bind must use.
   */
  private ActivityFakeCallCallerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CardView cardEdtName, @NonNull CardView cardEdtNumber,
      @NonNull CardView cardImport, @NonNull CardView cardView2,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText edtContactName, @NonNull EditText edtContactNumber,
      @NonNull ImageView idDivider1, @NonNull ImageView idDivider2, @NonNull ImageView idDivider3,
      @NonNull ImageView imgArrowSimPref, @NonNull ImageView ivBack,
      @NonNull ImageView ivContactPhoto, @NonNull ImageView ivContactPhotoDefault,
      @NonNull ConstraintLayout layoutCallInfo, @NonNull ConstraintLayout main,
      @NonNull Toolbar toolbar, @NonNull TextView tvCallInfo, @NonNull TextView tvContactName,
      @NonNull TextView tvContactNameTitle, @NonNull TextView tvContactNumber,
      @NonNull TextView tvOr, @NonNull TextView tvRemovePhoto, @NonNull CardView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardEdtName = cardEdtName;
    this.cardEdtNumber = cardEdtNumber;
    this.cardImport = cardImport;
    this.cardView2 = cardView2;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.idDivider1 = idDivider1;
    this.idDivider2 = idDivider2;
    this.idDivider3 = idDivider3;
    this.imgArrowSimPref = imgArrowSimPref;
    this.ivBack = ivBack;
    this.ivContactPhoto = ivContactPhoto;
    this.ivContactPhotoDefault = ivContactPhotoDefault;
    this.layoutCallInfo = layoutCallInfo;
    this.main = main;
    this.toolbar = toolbar;
    this.tvCallInfo = tvCallInfo;
    this.tvContactName = tvContactName;
    this.tvContactNameTitle = tvContactNameTitle;
    this.tvContactNumber = tvContactNumber;
    this.tvOr = tvOr;
    this.tvRemovePhoto = tvRemovePhoto;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received and also stored in main.
    return rootView;
  }

  @NonNull
  public static ActivityFakeCallCallerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller adds getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeCallCallerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams for the root;
    // attaching is done by addView below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fake_call_caller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeCallCallerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each check records id before its lookup, and a null result breaks out of this labeled block
    // to the throw below. Example: if appbar and cardEdtName are found but cardEdtNumber is not,
    // id holds R.id.cardEdtNumber and no later lookup runs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardEdtName;
      CardView cardEdtName = ViewBindings.findChildViewById(rootView, id);
      if (cardEdtName == null) {
        break missingId;
      }

      id = R.id.cardEdtNumber;
      CardView cardEdtNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardEdtNumber == null) {
        break missingId;
      }

      id = R.id.cardImport;
      CardView cardImport = ViewBindings.findChildViewById(rootView, id);
      if (cardImport == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      // The two CollapsingToolbarLayout lookups each set their own id first, so a missing one is
      // reported under its own name rather than the other's.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      // The generic lookup result is cast to EditText on assignment, so a view with this id but
      // another type throws ClassCastException here instead of being reported as missing.
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.idDivider1;
      // The three divider lookups are checked in order 1, 2, 3, so when several are missing only
      // the lowest-numbered one is named.
      ImageView idDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (idDivider1 == null) {
        break missingId;
      }

      id = R.id.idDivider2;
      ImageView idDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (idDivider2 == null) {
        break missingId;
      }

      id = R.id.idDivider3;
      ImageView idDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (idDivider3 == null) {
        break missingId;
      }

      id = R.id.imgArrowSimPref;
      ImageView imgArrowSimPref = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowSimPref == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivContactPhoto;
      ImageView ivContactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhoto == null) {
        break missingId;
      }

      id = R.id.ivContactPhotoDefault;
      ImageView ivContactPhotoDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPhotoDefault == null) {
        break missingId;
      }

      id = R.id.layoutCallInfo;
      ConstraintLayout layoutCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallInfo == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, so id is not changed and no null check is needed
      // here; the toolbar check below sets its own id before it can break.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCallInfo;
      TextView tvCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCallInfo == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactNameTitle;
      TextView tvContactNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNameTitle == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvRemovePhoto;
      TextView tvRemovePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvRemovePhoto == null) {
        break missingId;
      }

      id = R.id.tvSave;
      // The lookup result is assigned to a CardView, so the view under R.id.tvSave must be a
      // CardView or the assignment throws ClassCastException.
      CardView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type,
      // such as idDivider1 to idDivider3 or the TextViews, so a swap would still compile but bind
      // the wrong views.
      return new ActivityFakeCallCallerInfoBinding((ConstraintLayout) rootView, appbar, cardEdtName,
          cardEdtNumber, cardImport, cardView2, collapsingToolbar, collapsingToolbarLayout,
          constraintLayout2, coordinatorLayout, edtContactName, edtContactNumber, idDivider1,
          idDivider2, idDivider3, imgArrowSimPref, ivBack, ivContactPhoto, ivContactPhotoDefault,
          layoutCallInfo, main, toolbar, tvCallInfo, tvContactName, tvContactNameTitle,
          tvContactNumber, tvOr, tvRemovePhoto, tvSave, tvTitle);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the first
    // id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
