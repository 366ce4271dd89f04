/*
 * Binds the activity_setting_wallpaper layout to an object with thirteen typed child references
 * plus the root ConstraintLayout. inflate builds the view tree and passes its root to bind. bind
 * runs thirteen id lookups in a fixed order, one per field, and builds the object through the
 * private constructor only after all of them succeed. The first failed lookup ends bind with a
 * NullPointerException naming that id, so no instance exists with a missing view. Once built, the
 * object does no more lookups and its fields never change.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torteren.contacts.callhistory.R;

/**
 * Holds the views of activity_setting_wallpaper that the code binds.
 */
public final class ActivitySettingWallpaperBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as ConstraintLayout rather than View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ViewPager contactHomePager;

    @NonNull
    public final FrameLayout flBannerView;

    @NonNull
    public final ImageView ivBack;

    /**
     * ivFavorite and ivFavoriteSelected are two distinct required ImageViews, as are ivHistory and
     * ivHistorySelected. bind fails if either view of a pair is missing.
     */
    @NonNull
    public final ImageView ivFavorite;

    @NonNull
    public final ImageView ivFavoriteSelected;

    @NonNull
    public final ImageView ivHistory;

    @NonNull
    public final ImageView ivHistorySelected;

    /**
     * tabFavorite and tabHistory are ConstraintLayouts of their own, separate from rootView, and
     * bind finds them by id like any other child.
     */
    @NonNull
    public final ConstraintLayout tabFavorite;

    @NonNull
    public final ConstraintLayout tabHistory;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvFavorite;

    @NonNull
    public final TextView tvHistory;

    /**
     * Receives views from bind in the same order it looked them up. Many parameters share a type,
     * such as the four ImageViews, so swapping two of them here would still compile and bind the
     * wrong views.
     */
    private ActivitySettingWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ViewPager contactHomePager, @NonNull FrameLayout flBannerView, @NonNull ImageView ivBack, @NonNull ImageView ivFavorite, @NonNull ImageView ivFavoriteSelected, @NonNull ImageView ivHistory, @NonNull ImageView ivHistorySelected, @NonNull ConstraintLayout tabFavorite, @NonNull ConstraintLayout tabHistory, @NonNull TextView tvContactName, @NonNull TextView tvFavorite, @NonNull TextView tvHistory) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.contactHomePager = contactHomePager;
        this.flBannerView = flBannerView;
        this.ivBack = ivBack;
        this.ivFavorite = ivFavorite;
        this.ivFavoriteSelected = ivFavoriteSelected;
        this.ivHistory = ivHistory;
        this.ivHistorySelected = ivHistorySelected;
        this.tabFavorite = tabFavorite;
        this.tabHistory = tabHistory;
        this.tvContactName = tvContactName;
        this.tvFavorite = tvFavorite;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned View is the layout root, which is what bind
        // expects. Attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_setting_wallpaper, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingWallpaperBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup, so on a break it holds the failing id. If ivHistory
        // is missing, the first six lookups pass and the exception names ivHistory's resource.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.contactHomePager;
            // The view under this id must be an androidx.viewpager ViewPager or a subclass, or the
            // assignment throws ClassCastException.
            ViewPager contactHomePager = ViewBindings.findChildViewById(rootView, id);
            if (contactHomePager == null) {
                break missingId;
            }

            id = R.id.flBannerView;
            FrameLayout flBannerView = ViewBindings.findChildViewById(rootView, id);
            if (flBannerView == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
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

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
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

            // Reached only when all thirteen lookups found a view. The ConstraintLayout cast can
            // still throw if the root is of another type.
            return new ActivitySettingWallpaperBinding((ConstraintLayout) rootView, appbar, contactHomePager, flBannerView, ivBack, ivFavorite, ivFavoriteSelected, ivHistory, ivHistorySelected, tabFavorite, tabHistory, tvContactName, tvFavorite, tvHistory);
        }
        // Resources.getResourceName gives the full name of the id, in package:type/entry form, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
