/*
 * Connects the views of the activity_contact_details layout to typed final fields so callers can
 * reach them without repeated lookups. The inflate overloads build the view tree and pass it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks up every
 * required child by its R.id in a fixed order. It returns a fully filled instance only when all
 * lookups succeed, and otherwise throws on the first failure, so no instance ever holds a null
 * view. The root LinearLayout is both what getRoot() returns and the main field.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

/**
 * Every field is final and is set once by the private constructor, which only bind calls, after
 * each lookup has found its view.
 */
public final class ActivityContactDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object as main, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnCall;

  @NonNull
  public final ConstraintLayout btnEmail;

  @NonNull
  public final ConstraintLayout btnMessage;

  @NonNull
  public final ConstraintLayout btnVideo;

  @NonNull
  public final CardView cardEmail;

  @NonNull
  public final CardView cardOption;

  @NonNull
  public final CardView cardPhone;

  /**
   * This view and collapsingToolbarLayout have different ids, collapsing_toolbar and
   * collapsingToolbarLayout, and bind requires both of them.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flAds;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CardView, like ivEmail, ivLogo, ivSms and ivVideoCall, so the views behind these ids
   * have to be cards, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView ivCall;

  @NonNull
  public final CardView ivEmail;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final CardView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CardView ivSms;

  @NonNull
  public final ImageView ivThumbImage;

  @NonNull
  public final CardView ivVideoCall;

  /**
   * Not found by id: bind fills it with the root view itself, so main and getRoot() refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Toolbar optionMenu;

  @NonNull
  public final RecyclerView rcvEmails;

  @NonNull
  public final RecyclerView rcvOptions;

  @NonNull
  public final RecyclerView rcvPhoneNumbers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCAll;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailsHeading;

  @NonNull
  public final TextView tvFirstLetter;

  @NonNull
  public final TextView tvNumbersHeading;

  @NonNull
  public final TextView tvOptionHeading;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Private, so instances come only from bind; it stores the references without checking them and
   * relies on bind to have already rejected any missing view.
   */
  private ActivityContactDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnCall,
      @NonNull ConstraintLayout btnEmail, @NonNull ConstraintLayout btnMessage,
      @NonNull ConstraintLayout btnVideo, @NonNull CardView cardEmail,
      @NonNull CardView cardOption, @NonNull CardView cardPhone,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout flAds, @NonNull ImageView ivBack, @NonNull CardView ivCall,
      @NonNull CardView ivEmail, @NonNull ImageView ivFavorite, @NonNull CardView ivLogo,
      @NonNull ImageView ivMore, @NonNull CardView ivSms, @NonNull ImageView ivThumbImage,
      @NonNull CardView ivVideoCall, @NonNull LinearLayout main, @NonNull Toolbar optionMenu,
      @NonNull RecyclerView rcvEmails, @NonNull RecyclerView rcvOptions,
      @NonNull RecyclerView rcvPhoneNumbers, @NonNull Toolbar toolbar, @NonNull TextView tvCAll,
      @NonNull TextView tvContactName, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailsHeading, @NonNull TextView tvFirstLetter,
      @NonNull TextView tvNumbersHeading, @NonNull TextView tvOptionHeading,
      @NonNull TextView tvSms, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnMessage = btnMessage;
    this.btnVideo = btnVideo;
    this.cardEmail = cardEmail;
    this.cardOption = cardOption;
    this.cardPhone = cardPhone;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.constraintLayout2 = constraintLayout2;
    this.coordinatorLayout = coordinatorLayout;
    this.flAds = flAds;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivSms = ivSms;
    this.ivThumbImage = ivThumbImage;
    this.ivVideoCall = ivVideoCall;
    this.main = main;
    this.optionMenu = optionMenu;
    this.rcvEmails = rcvEmails;
    this.rcvOptions = rcvOptions;
    this.rcvPhoneNumbers = rcvPhoneNumbers;
    this.toolbar = toolbar;
    this.tvCAll = tvCAll;
    this.tvContactName = tvContactName;
    this.tvEmail = tvEmail;
    this.tvEmailsHeading = tvEmailsHeading;
    this.tvFirstLetter = tvFirstLetter;
    this.tvNumbersHeading = tvNumbersHeading;
    this.tvOptionHeading = tvOptionHeading;
    this.tvSms = tvSms;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout type, returning the top-level
   * view given at construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root receives no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so that the parent only supplies layout params;
    // with true, LayoutInflater would return the parent instead of the inflated root, and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_contact_details, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; when it is false, a
    // null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a lookup fails, the half-checked view has already been
    // added to the parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any existing tree whose root is a LinearLayout and which contains every required id;
   * lookups run in field-name order, and only the first absent id is reported.
   */
  @NonNull
  public static ActivityContactDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // id is written before each search, so after a break it still names the view that failed;
      // for example, if appbar is found but btnCall is not, the exception names btnCall's
      // resource.
      id = R.id.appbar;
      // findChildViewById searches the views below rootView rather than rootView itself, and the
      // assignment target sets the generic result type.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ConstraintLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      ConstraintLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ConstraintLayout btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnVideo;
      ConstraintLayout btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.cardEmail;
      CardView cardEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardEmail == null) {
        break missingId;
      }

      id = R.id.cardOption;
      CardView cardOption = ViewBindings.findChildViewById(rootView, id);
      if (cardOption == null) {
        break missingId;
      }

      id = R.id.cardPhone;
      CardView cardPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardPhone == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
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

      id = R.id.flAds;
      FrameLayout flAds = ViewBindings.findChildViewById(rootView, id);
      if (flAds == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCall;
      CardView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      CardView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSms;
      CardView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.ivThumbImage;
      ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbImage == null) {
        break missingId;
      }

      id = R.id.ivVideoCall;
      CardView ivVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCall == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because it is the layout's top view; if it is not a
      // LinearLayout, a ClassCastException is thrown here, but only after the earlier lookups have
      // passed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.optionMenu;
      Toolbar optionMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionMenu == null) {
        break missingId;
      }

      id = R.id.rcvEmails;
      RecyclerView rcvEmails = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmails == null) {
        break missingId;
      }

      id = R.id.rcvOptions;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.rcvPhoneNumbers;
      RecyclerView rcvPhoneNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhoneNumbers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCAll;
      TextView tvCAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCAll == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailsHeading;
      TextView tvEmailsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailsHeading == null) {
        break missingId;
      }

      id = R.id.tvFirstLetter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      id = R.id.tvNumbersHeading;
      TextView tvNumbersHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbersHeading == null) {
        break missingId;
      }

      id = R.id.tvOptionHeading;
      TextView tvOptionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeading == null) {
        break missingId;
      }

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; rootView is cast again for the private root
      // field, and main passes the same object.
      return new ActivityContactDetailsBinding((LinearLayout) rootView, appbar, btnCall, btnEmail,
          btnMessage, btnVideo, cardEmail, cardOption, cardPhone, collapsingToolbar,
          collapsingToolbarLayout, constraintLayout2, coordinatorLayout, flAds, ivBack, ivCall,
          ivEmail, ivFavorite, ivLogo, ivMore, ivSms, ivThumbImage, ivVideoCall, main, optionMenu,
          rcvEmails, rcvOptions, rcvPhoneNumbers, toolbar, tvCAll, tvContactName, tvEmail,
          tvEmailsHeading, tvFirstLetter, tvNumbersHeading, tvOptionHeading, tvSms, tvTitle, tvVideo);
    }
    // Reached only through a break; getResourceName turns the failing integer id into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, in line with the @NonNull contract
    // that the fields would otherwise break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
