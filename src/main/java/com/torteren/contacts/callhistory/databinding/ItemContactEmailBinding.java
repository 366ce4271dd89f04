/*
 * Binds the item_contact_email layout: three children found by id and the ConstraintLayout root,
 * held in public final fields. inflate builds the view tree and passes its root to bind, which
 * checks the ids in declaration order. bind returns a complete binding or throws naming the first
 * absent id.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ItemContactEmailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed CardView, so the view under this id must be a CardView or bind throws
     * ClassCastException at that assignment.
     */
    @NonNull
    public final CardView ivMessage;

    /**
     * The root cast to ConstraintLayout; the same view getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    private ItemContactEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivMessage,
            @NonNull ConstraintLayout main, @NonNull TextView tvTitle, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivMessage = ivMessage;
        this.main = main;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemContactEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, with no container-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies LayoutParams because attaching is done by hand below.
        View root = inflater.inflate(R.layout.item_contact_email, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactEmailBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        // A break skips the return and lands on the throw, so a binding is returned only when all
        // three lookups succeed.
        missingId: {
            id = R.id.ivMessage;
            CardView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
                break missingId;
            }

            // Runs after the ivMessage lookup, so a non-ConstraintLayout root is reported as a
            // missing ivMessage if that view is absent, and as ClassCastException otherwise.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            // rootView and main both receive the cast root.
            return new ItemContactEmailBinding((ConstraintLayout) rootView, ivMessage, main, tvTitle, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing id: with ivMessage and tvType both absent, ivMessage is the
        // one named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
