/*
 * Turns the activity_ringtone layout into an object with typed, final references to its root
 * ConstraintLayout and four child views. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order. It then either builds the instance through the private constructor
 * or throws, naming the first id it could not find. Callers reach the views through the public
 * fields and the root through getRoot, with no further lookups after bind returns.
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

/**
 * Holds the views of activity_ringtone that the code binds.
 */
public final class ActivityRingtoneBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
     * than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rcvRingtones;

    @NonNull
    public final TextView tvContactName;

    private ActivityRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull RecyclerView rcvRingtones, @NonNull TextView tvContactName) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ivBack = ivBack;
        this.rcvRingtones = rcvRingtones;
        this.tvContactName = tvContactName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // params here, and attaching happens by hand below, so bind receives the inflated root
        // rather than the parent that inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_ringtone, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, so that
            // combination needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRingtoneBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path. id is set
        // before each lookup, so on exit it names the first missing view.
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

            id = R.id.rcvRingtones;
            RecyclerView rcvRingtones = ViewBindings.findChildViewById(rootView, id);
            if (rcvRingtones == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all four ids were found.
            return new ActivityRingtoneBinding((ConstraintLayout) rootView, appbar, ivBack, rcvRingtones, tvContactName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
