/*
 * Holds the root ConstraintLayout of an item_ringtone row together with its ImageView ivDownload
 * and TextView tvTitle. Rows are created either by inflate, which inflates the layout, optionally
 * adds it to a parent and then calls bind, or by calling bind directly on an inflated view. bind
 * checks that both children exist before building the holder, so callers can use the public fields
 * without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/**
 * Holds the views of item_ringtone that the code binds.
 */
public final class ItemRingtoneBinding implements ViewBinding {
    /**
     * Returned by getRoot; typically the view a caller adds to a container or hands to a list
     * adapter.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final TextView tvTitle;

    private ItemRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDownload, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivDownload = ivDownload;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent-derived layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attachToRoot false gives the root correct layout
        // params without adding it; addView below does the adding and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRingtoneBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the break target can report which child was missing;
        // with ivDownload checked first, it is the one named when both are missing.
        missingId: {
            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is anything other than a
            // ConstraintLayout.
            return new ItemRingtoneBinding((ConstraintLayout) rootView, ivDownload, tvTitle);
        }
        // Reached only via break; getResourceName yields the package:type/entry form of the
        // missing ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
