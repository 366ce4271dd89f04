/*
 * Wraps an inflated activity_fake_call_schedule layout and exposes its views as typed final
 * fields, so callers reach them without repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds each required child by id, fails on the first one
 * absent, and only then calls the private constructor. After construction the binding holds fixed
 * references and keeps no other state.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torteren.contacts.callhistory.R;

public final class ActivityFakeCallScheduleBinding implements ViewBinding {
    /**
     * Top of the bound tree, returned by getRoot; bind stores this same object in main as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView rcvLanguage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private so instances come only from bind, after every view has been found. Several
     * parameters share a type (two CollapsingToolbarLayout, two ConstraintLayout besides the root,
     * two ImageView, two TextView), so the compiler would not catch same-typed arguments passed in
     * the wrong order.
     */
    private ActivityFakeCallScheduleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ConstraintLayout constraintLayout2,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivBack,
            @NonNull ImageView ivMore, @NonNull ConstraintLayout main,
            @NonNull RecyclerView rcvLanguage, @NonNull Toolbar toolbar,
            @NonNull TextView tvContactName, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.constraintLayout2 = constraintLayout2;
        this.coordinatorLayout = coordinatorLayout;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.main = main;
        this.rcvLanguage = rcvLanguage;
        this.toolbar = toolbar;
        this.tvContactName = tvContactName;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is not attached
     * anywhere; the caller places getRoot() itself.
     */
    @NonNull
    public static ActivityFakeCallScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFakeCallScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here still lets a non-null parent supply layout params, while the attach
        // is done by addView below. As a result bind always receives the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_fake_call_schedule, parent, false);
        // attachToParent true needs a non-null parent; otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root. findChildViewById searches only its
     * children, and the root is cast to ConstraintLayout, which throws ClassCastException for any
     * other type.
     */
    @NonNull
    public static ActivityFakeCallScheduleBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Any null result leaves this block early; reaching its end means all eleven searched
        // children were found.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // main is the root itself, not a child, so it is taken by cast instead of searched
            // for; no id is set and no null check is needed.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rcvLanguage;
            RecyclerView rcvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rcvLanguage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvContactName;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityFakeCallScheduleBinding((ConstraintLayout) rootView, appbar,
                    collapsingToolbar, collapsingToolbarLayout, constraintLayout2, coordinatorLayout,
                    ivBack, ivMore, main, rcvLanguage, toolbar, tvContactName, tvTitle);
        }
        // Only the first missing view in lookup order is reported. For example, if ivBack and
        // tvTitle are both absent, the message names ivBack and tvTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
