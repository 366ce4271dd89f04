/*
 * Binds the item_call_log_heading layout, which has one child looked up by id, tvTitle, under a
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, which either
 * returns the binding or throws when tvTitle cannot be found.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ItemCallLogHeadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, cast in bind; getRoot returns the same view.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvTitle;

    private ItemCallLogHeadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.main = main;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallLogHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallLogHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A null parent, as from the one-argument inflate, leaves the root without
        // container-derived LayoutParams.
        View root = inflater.inflate(R.layout.item_call_log_heading, parent, false);
        // parent must be non-null here, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCallLogHeadingBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        missingId: {
            // Unlike the other bindings, this cast runs before any lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException before tvTitle is searched for.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and main receive the same cast view.
            return new ItemCallLogHeadingBinding((ConstraintLayout) rootView, main, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // tvTitle is the only lookup, so this error always names tvTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
