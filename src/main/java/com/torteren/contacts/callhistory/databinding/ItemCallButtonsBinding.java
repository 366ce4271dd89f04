/*
 * Wraps the item_call_buttons layout in an object whose public final fields hold seven child views
 * plus the ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each child by id in a fixed order and either builds the binding or throws on
 * the first child it cannot find. getRoot and main return the same view, so callers can attach the
 * root and use the fields with no further lookups.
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

public final class ItemCallButtonsBinding implements ViewBinding {
    /**
     * Same object as main; kept private because ViewBinding exposes it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icAnswer;

    @NonNull
    public final ImageView icDecline;

    @NonNull
    public final ImageView ivDownload;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final ImageView ivWallpaper;

    /**
     * Not looked up by id: bind casts rootView itself to fill this, so main and getRoot() are one
     * view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    private ItemCallButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icAnswer,
            @NonNull ImageView icDecline, @NonNull ImageView ivDownload, @NonNull ImageView ivSelected,
            @NonNull ImageView ivWallpaper, @NonNull ConstraintLayout main, @NonNull TextView textView4,
            @NonNull TextView textView5) {
        this.rootView = rootView;
        this.icAnswer = icAnswer;
        this.icDecline = icDecline;
        this.ivDownload = ivDownload;
        this.ivSelected = ivSelected;
        this.ivWallpaper = ivWallpaper;
        this.main = main;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build LayoutParams from, so the
        // root's layout_width and layout_height are not applied until a container supplies its
        // own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and attaches by hand below. A non-null parent still lets the
        // inflater build LayoutParams from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_call_buttons, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws after root has already been added
        // to parent.
        return bind(root);
    }

    @NonNull
    public static ItemCallButtonsBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        // Each break leaves this labelled block and skips the return, landing on the throw. The
        // return is reached only when all seven lookups succeed.
        missingId: {
            id = R.id.icAnswer;
            // The generic lookup result is assigned to ImageView, so a view under this id of
            // another type fails here with ClassCastException, not with the missing-view error.
            ImageView icAnswer = ViewBindings.findChildViewById(rootView, id);
            // Lookups follow field order, so when both ivDownload and textView5 are absent the
            // error names ivDownload.
            if (icAnswer == null) {
                break missingId;
            }

            id = R.id.icDecline;
            ImageView icDecline = ViewBindings.findChildViewById(rootView, id);
            if (icDecline == null) {
                break missingId;
            }

            id = R.id.ivDownload;
            ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivDownload == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.ivWallpaper;
            ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
            if (ivWallpaper == null) {
                break missingId;
            }

            // This cast comes after five lookups. A root that is not a ConstraintLayout is
            // reported as a missing view if one of those five is absent, and as ClassCastException
            // otherwise.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as main, so both fields refer to one view.
            return new ItemCallButtonsBinding((ConstraintLayout) rootView, icAnswer, icDecline, ivDownload,
                    ivSelected, ivWallpaper, main, textView4, textView5);
        }
        // id reaches here only as the ID of the lookup that failed. The name comes back in
        // package:type/entry form, e.g. "com.torteren.contacts.callhistory:id/icAnswer".
        String missingId = rootView.getResources().getResourceName(id);
        // Signals absence by throwing instead of returning null, so no binding ever exists with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
