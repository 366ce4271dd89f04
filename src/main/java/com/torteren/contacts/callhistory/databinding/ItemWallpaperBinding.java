/*
 * Holds the root ConstraintLayout of an item_wallpaper row together with its two ImageViews,
 * ivDownload and ivWallpaper. Rows come either from inflate, which inflates the layout, optionally
 * adds it to a parent and then calls bind, or from calling bind directly on an existing view. bind
 * requires both children and builds the holder only when each is found, so callers never see a
 * null view field.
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

import com.torteren.contacts.callhistory.R;

/**
 * Holds the views of item_wallpaper that the code binds.
 */
public final class ItemWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Both ImageView fields are final and non-null in every constructed instance.
     */
    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivWallpaper;

    private ItemWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload, @NonNull ImageView ivWallpaper) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.ivWallpaper = ivWallpaper;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, returning a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; when attachToParent is true, addView attaches the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // ivDownload is looked up before ivWallpaper and id is set before each lookup, so with
        // both missing the error names ivDownload.
        missingId: {
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivWallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
            return new ItemWallpaperBinding((ConstraintLayout) rootView, ivDownload, ivWallpaper);
        }
        // Only reachable via break; getResourceName gives the readable name of the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
