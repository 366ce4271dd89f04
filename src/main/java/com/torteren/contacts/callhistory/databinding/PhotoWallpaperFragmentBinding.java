/*
 * Binds the photo_wallpaper_fragment layout to typed references, so callers reach its fourteen
 * named children without looking each one up themselves. Callers get an instance from either
 * inflate overload, which inflates the layout and passes the new root to bind. They can also call
 * bind directly on a view that already holds this layout. bind finds every child by ID before it
 * constructs anything, so an instance exists only when all fourteen were found. The constructor
 * then just stores them in public final fields that point at the views in the hierarchy.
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

import com.torteren.contacts.callhistory.R;

public final class PhotoWallpaperFragmentBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot. bind casts the incoming
   * view to ConstraintLayout, so a root of any other type fails there with ClassCastException and
   * never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppDefault;

  @NonNull
  public final ImageView ivDefaultSelected;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivGallerySelected;

  @NonNull
  public final ImageView ivSystem;

  @NonNull
  public final ImageView ivSystemSelected;

  @NonNull
  public final ConstraintLayout layoutAppDefault;

  @NonNull
  public final ConstraintLayout layoutGallery;

  @NonNull
  public final ConstraintLayout layoutSelectionOption;

  @NonNull
  public final ConstraintLayout layoutSystem;

  @NonNull
  public final RecyclerView rcvWallpaper;

  @NonNull
  public final TextView tvAppDefault;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvSystem;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so none
   * of the arguments is null here.
   */
  private PhotoWallpaperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppDefault, @NonNull ImageView ivDefaultSelected,
      @NonNull ImageView ivGallery, @NonNull ImageView ivGallerySelected,
      @NonNull ImageView ivSystem, @NonNull ImageView ivSystemSelected,
      @NonNull ConstraintLayout layoutAppDefault, @NonNull ConstraintLayout layoutGallery,
      @NonNull ConstraintLayout layoutSelectionOption, @NonNull ConstraintLayout layoutSystem,
      @NonNull RecyclerView rcvWallpaper, @NonNull TextView tvAppDefault,
      @NonNull TextView tvGallery, @NonNull TextView tvSystem) {
    this.rootView = rootView;
    this.ivAppDefault = ivAppDefault;
    this.ivDefaultSelected = ivDefaultSelected;
    this.ivGallery = ivGallery;
    this.ivGallerySelected = ivGallerySelected;
    this.ivSystem = ivSystem;
    this.ivSystemSelected = ivSystemSelected;
    this.layoutAppDefault = layoutAppDefault;
    this.layoutGallery = layoutGallery;
    this.layoutSelectionOption = layoutSelectionOption;
    this.layoutSystem = layoutSystem;
    this.rcvWallpaper = rcvWallpaper;
    this.tvAppDefault = tvAppDefault;
    this.tvGallery = tvGallery;
    this.tvSystem = tvSystem;
  }

  /**
   * Returns the view that was given to bind. For an inflated binding, that is the layout's own top
   * view, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PhotoWallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallpaperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than parent,
    // and bind needs that root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.photo_wallpaper_fragment, parent, false);
    // Attaching is done by hand, so passing attachToParent as true needs a non-null parent, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static PhotoWallpaperFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. For example, with ivGallery and tvSystem
      // both absent, the break runs at the ivGallery check while id still holds R.id.ivGallery, so
      // only that name appears in the message.
      id = R.id.ivAppDefault;
      ImageView ivAppDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivAppDefault == null) {
        break missingId;
      }

      id = R.id.ivDefaultSelected;
      ImageView ivDefaultSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultSelected == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivGallerySelected;
      ImageView ivGallerySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivGallerySelected == null) {
        break missingId;
      }

      id = R.id.ivSystem;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = R.id.ivSystemSelected;
      ImageView ivSystemSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSystemSelected == null) {
        break missingId;
      }

      id = R.id.layoutAppDefault;
      ConstraintLayout layoutAppDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppDefault == null) {
        break missingId;
      }

      id = R.id.layoutGallery;
      ConstraintLayout layoutGallery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGallery == null) {
        break missingId;
      }

      id = R.id.layoutSelectionOption;
      ConstraintLayout layoutSelectionOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectionOption == null) {
        break missingId;
      }

      id = R.id.layoutSystem;
      ConstraintLayout layoutSystem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSystem == null) {
        break missingId;
      }

      id = R.id.rcvWallpaper;
      RecyclerView rcvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rcvWallpaper == null) {
        break missingId;
      }

      id = R.id.tvAppDefault;
      TextView tvAppDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDefault == null) {
        break missingId;
      }

      id = R.id.tvGallery;
      TextView tvGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvGallery == null) {
        break missingId;
      }

      id = R.id.tvSystem;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null. The cast requires the root
      // view to be a ConstraintLayout.
      return new PhotoWallpaperFragmentBinding((ConstraintLayout) rootView, ivAppDefault,
          ivDefaultSelected, ivGallery, ivGallerySelected, ivSystem, ivSystemSelected,
          layoutAppDefault, layoutGallery, layoutSelectionOption, layoutSystem, rcvWallpaper,
          tvAppDefault, tvGallery, tvSystem);
    }
    // Only the break statements lead here, and id holds the last ID tried, which is the missing
    // one. getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child stops binding with an unchecked exception, so no partly filled binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
