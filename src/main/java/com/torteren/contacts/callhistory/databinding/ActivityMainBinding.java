/*
 * Binds the views of the activity_main layout to typed fields, with a DrawerLayout as the root.
 * The two inflate overloads inflate that layout and pass the result to bind. bind can also be
 * called directly on a tree inflated elsewhere. It resolves thirty children by id in a fixed order
 * and takes the root itself as drawerLayout. It stops at the first id it cannot find and throws a
 * NullPointerException naming that id. On success it hands every view to the private constructor,
 * so each public field of an instance refers to a view found in that one tree.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torteren.contacts.callhistory.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * This holds the same object as drawerLayout. Both are set from the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ViewPager contactHomePager;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText edtSearchContact;

  @NonNull
  public final FrameLayout flBannerView;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivContactSelected;

  @NonNull
  public final ImageView ivDialPad;

  @NonNull
  public final ImageView ivDialPadSelected;

  @NonNull
  public final ImageView ivDialer;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivFavoriteSelected;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivHistorySelected;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSettingsSelected;

  @NonNull
  public final ImageView ivcreateContact;

  @NonNull
  public final ConstraintLayout tabContact;

  @NonNull
  public final ConstraintLayout tabDialPad;

  @NonNull
  public final ConstraintLayout tabFavorite;

  @NonNull
  public final ConstraintLayout tabHistory;

  @NonNull
  public final ConstraintLayout tabSettings;

  @NonNull
  public final CardView topBarLayout;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDialPad;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSelectedAccount;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so all fields
   * are non-null for the life of the instance. It stores references to the views and does not copy
   * them.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ViewPager contactHomePager,
      @NonNull DrawerLayout drawerLayout, @NonNull EditText edtSearchContact,
      @NonNull FrameLayout flBannerView, @NonNull ImageView ivContact,
      @NonNull ImageView ivContactSelected, @NonNull ImageView ivDialPad,
      @NonNull ImageView ivDialPadSelected, @NonNull ImageView ivDialer,
      @NonNull ImageView ivDrawer, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivFavoriteSelected, @NonNull ImageView ivHistory,
      @NonNull ImageView ivHistorySelected, @NonNull ImageView ivSettings,
      @NonNull ImageView ivSettingsSelected, @NonNull ImageView ivcreateContact,
      @NonNull ConstraintLayout tabContact, @NonNull ConstraintLayout tabDialPad,
      @NonNull ConstraintLayout tabFavorite, @NonNull ConstraintLayout tabHistory,
      @NonNull ConstraintLayout tabSettings, @NonNull CardView topBarLayout,
      @NonNull TextView tvContact, @NonNull TextView tvDialPad, @NonNull TextView tvFavorite,
      @NonNull TextView tvHistory, @NonNull TextView tvSelectedAccount,
      @NonNull TextView tvSettings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contactHomePager = contactHomePager;
    this.drawerLayout = drawerLayout;
    this.edtSearchContact = edtSearchContact;
    this.flBannerView = flBannerView;
    this.ivContact = ivContact;
    this.ivContactSelected = ivContactSelected;
    this.ivDialPad = ivDialPad;
    this.ivDialPadSelected = ivDialPadSelected;
    this.ivDialer = ivDialer;
    this.ivDrawer = ivDrawer;
    this.ivFavorite = ivFavorite;
    this.ivFavoriteSelected = ivFavoriteSelected;
    this.ivHistory = ivHistory;
    this.ivHistorySelected = ivHistorySelected;
    this.ivSettings = ivSettings;
    this.ivSettingsSelected = ivSettingsSelected;
    this.ivcreateContact = ivcreateContact;
    this.tabContact = tabContact;
    this.tabDialPad = tabDialPad;
    this.tabFavorite = tabFavorite;
    this.tabHistory = tabHistory;
    this.tabSettings = tabSettings;
    this.topBarLayout = topBarLayout;
    this.tvContact = tvContact;
    this.tvDialPad = tvDialPad;
    this.tvFavorite = tvFavorite;
    this.tvHistory = tvHistory;
    this.tvSelectedAccount = tvSelectedAccount;
    this.tvSettings = tvSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // This returns the DrawerLayout given to bind, which is the object that inflate inflated or
    // that the caller supplied.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control. When attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break jumps past the return to the throw below. id always holds the
    // id of the lookup that failed, because it is set just before each findChildViewById call.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view with this id but of another class fails with ClassCastException, not with the null
      // check.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contactHomePager;
      ViewPager contactHomePager = ViewBindings.findChildViewById(rootView, id);
      if (contactHomePager == null) {
        break missingId;
      }

      // The root is cast only after constraintLayout and contactHomePager are found. If one of
      // those is missing, the NullPointerException for it comes first, even when the root is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edtSearchContact;
      EditText edtSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchContact == null) {
        break missingId;
      }

      id = R.id.flBannerView;
      FrameLayout flBannerView = ViewBindings.findChildViewById(rootView, id);
      if (flBannerView == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      // The plain and Selected image views are separate lookups, and each is required. For
      // example, a tree that has ivContact but lacks ivContactSelected fails here, before any
      // later lookup.
      id = R.id.ivContactSelected;
      ImageView ivContactSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivContactSelected == null) {
        break missingId;
      }

      id = R.id.ivDialPad;
      ImageView ivDialPad = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPad == null) {
        break missingId;
      }

      id = R.id.ivDialPadSelected;
      ImageView ivDialPadSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDialPadSelected == null) {
        break missingId;
      }

      id = R.id.ivDialer;
      ImageView ivDialer = ViewBindings.findChildViewById(rootView, id);
      if (ivDialer == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivFavoriteSelected;
      ImageView ivFavoriteSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivFavoriteSelected == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivHistorySelected;
      ImageView ivHistorySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivHistorySelected == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivSettingsSelected;
      ImageView ivSettingsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingsSelected == null) {
        break missingId;
      }

      id = R.id.ivcreateContact;
      ImageView ivcreateContact = ViewBindings.findChildViewById(rootView, id);
      if (ivcreateContact == null) {
        break missingId;
      }

      // The five tab containers are checked in the same order the image views were. A miss here
      // means all seventeen earlier lookups have already passed.
      id = R.id.tabContact;
      ConstraintLayout tabContact = ViewBindings.findChildViewById(rootView, id);
      if (tabContact == null) {
        break missingId;
      }

      id = R.id.tabDialPad;
      ConstraintLayout tabDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tabDialPad == null) {
        break missingId;
      }

      id = R.id.tabFavorite;
      ConstraintLayout tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      id = R.id.tabHistory;
      ConstraintLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.tabSettings;
      ConstraintLayout tabSettings = ViewBindings.findChildViewById(rootView, id);
      if (tabSettings == null) {
        break missingId;
      }

      // Only this CardView type passes the implicit cast. A view with this id but of any other
      // class throws ClassCastException at this line.
      id = R.id.topBarLayout;
      CardView topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDialPad;
      TextView tvDialPad = ViewBindings.findChildViewById(rootView, id);
      if (tvDialPad == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The lookups stop at the first miss. For example, a tree lacking both tvSelectedAccount and
      // tvTitle reports only tvSelectedAccount.
      id = R.id.tvSelectedAccount;
      TextView tvSelectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAccount == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share a type, such as ivDialPad and ivDialPadSelected, so swapping two of them
      // would still compile but would bind the wrong views.
      return new ActivityMainBinding((DrawerLayout) rootView, constraintLayout, contactHomePager,
          drawerLayout, edtSearchContact, flBannerView, ivContact, ivContactSelected, ivDialPad,
          ivDialPadSelected, ivDialer, ivDrawer, ivFavorite, ivFavoriteSelected, ivHistory,
          ivHistorySelected, ivSettings, ivSettingsSelected, ivcreateContact, tabContact, tabDialPad,
          tabFavorite, tabHistory, tabSettings, topBarLayout, tvContact, tvDialPad, tvFavorite,
          tvHistory, tvSelectedAccount, tvSettings, tvTitle);
    }
    // This is reached only through a break. getResourceName gives the full package:type/entry
    // name. For example, when only tvTitle is absent, the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
