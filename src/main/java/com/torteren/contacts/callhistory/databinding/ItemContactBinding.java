/*
 * Binds the item_contact layout: ten children found by id and the ConstraintLayout root, held in
 * public final fields. Both inflate overloads inflate the layout and pass the root to bind, which
 * looks up each id in declaration order. bind either builds a binding with every field filled or
 * throws naming the first id it could not find. main is the root itself, so it and getRoot()
 * return one view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ItemContactBinding implements ViewBinding {
    /**
     * Backs getRoot; the same view as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCall;

    /**
     * Typed CardView, so the view under this id must be a CardView or bind fails at that
     * assignment with ClassCastException.
     */
    @NonNull
    public final CardView ivLogo;

    @NonNull
    public final ImageView ivThumbImage;

    @NonNull
    public final ImageView ivThumbImageDefault;

    /**
     * A required FrameLayout child; bind throws if it is absent.
     */
    @NonNull
    public final FrameLayout layoutAd;

    /**
     * A ConstraintLayout found by its own id beneath the root, separate from main.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvFirstLetter;

    /**
     * Required even when nothing is shown in it: a missing tvHeader stops bind with the
     * missing-view error.
     */
    @NonNull
    public final TextView tvHeader;

    /**
     * Found ninth of the ten lookups, so it is reported only when the eight before it were found.
     */
    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvTitle;

    private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
            @NonNull CardView ivLogo, @NonNull ImageView ivThumbImage, @NonNull ImageView ivThumbImageDefault,
            @NonNull FrameLayout layoutAd, @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout main,
            @NonNull TextView tvFirstLetter, @NonNull TextView tvHeader, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivLogo = ivLogo;
        this.ivThumbImage = ivThumbImage;
        this.ivThumbImageDefault = ivThumbImageDefault;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.main = main;
        this.tvFirstLetter = tvFirstLetter;
        this.tvHeader = tvHeader;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no LayoutParams from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching; a non-null parent is used only to build LayoutParams from
        // the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        // Needs a non-null parent when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attach, so a missing child raises its exception with root already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        // Every break jumps past the return to the throw below, so the binding is built only once
        // all ten lookups have succeeded.
        missingId: {
            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivThumbImage;
            ImageView ivThumbImage = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbImage == null) {
                break missingId;
            }

            id = R.id.ivThumbImageDefault;
            ImageView ivThumbImageDefault = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbImageDefault == null) {
                break missingId;
            }

            id = R.id.layoutAd;
            FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // After six lookups, so a root that is not a ConstraintLayout is reported as a missing
            // id if any of those six fails, and as ClassCastException otherwise.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvFirstLetter;
            TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLetter == null) {
                break missingId;
            }

            // Lookups follow field order: with tvHeader and tvTitle both missing, tvHeader is the
            // one named.
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root fills both rootView and main; the remaining arguments are the ten views
            // just found.
            return new ItemContactBinding((ConstraintLayout) rootView, ivCall, ivLogo, ivThumbImage,
                    ivThumbImageDefault, layoutAd, layoutContent, main, tvFirstLetter, tvHeader, tvPhoneNumber,
                    tvTitle);
        }
        // The name comes in package:type/entry form, e.g.
        // "com.torteren.contacts.callhistory:id/tvHeader" when tvHeader is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, and its message is the fixed prefix followed
        // by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
