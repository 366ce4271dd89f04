/*
 * Inflates or wraps a tree from R.layout.item_call_button_default whose root is a
 * ConstraintLayout, and exposes ivSelected, its one required child. inflate always routes through
 * bind, so both paths share the same check.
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
 * Holds the views of item_call_button_default that the code binds.
 */
public final class ItemCallButtonDefaultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelected;

    private ItemCallButtonDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelected) {
        this.rootView = rootView;
        this.ivSelected = ivSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, so the returned root belongs to no container until
     * the caller adds it.
     */
    @NonNull
    public static ItemCallButtonDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallButtonDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_call_button_default, parent, false);
        // Attaching is done here, after inflating with attachToRoot false, so the inflater's
        // return value stays the layout root that bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallButtonDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            return new ItemCallButtonDefaultBinding((ConstraintLayout) rootView, ivSelected);
        }
        // Runs only when ivSelected was not found; the NullPointerException message carries its
        // resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
