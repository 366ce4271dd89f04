/*
 * Binds the item_call_log layout: twelve children found by id, plus the ConstraintLayout root,
 * held in public final fields. inflate creates the view tree and hands its root to bind. bind
 * checks each child in declaration order and either returns a complete binding or throws naming
 * the first absent id. The root is stored twice, privately for getRoot and publicly as main, and
 * both refer to the same view.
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

public final class ItemCallLogBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same view as main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivCallType;

    /**
     * Typed as CardView. bind needs the view under this id to be a CardView, or the assignment
     * there fails with ClassCastException.
     */
    @NonNull
    public final CardView ivLogo;

    @NonNull
    public final ImageView ivMessage;

    @NonNull
    public final ImageView ivThumbImage;

    @NonNull
    public final ImageView ivThumbImageDefault;

    /**
     * A required FrameLayout: if a layout variant lacks it, bind throws rather than leaving the
     * field empty.
     */
    @NonNull
    public final FrameLayout layoutAd;

    /**
     * A ConstraintLayout distinct from main. It is found by its own id beneath the root, while
     * main is the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Filled by casting the root, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvFirstLetter;

    @NonNull
    public final TextView tvSimNo;

    @NonNull
    public final TextView tvTimeAndType;

    @NonNull
    public final TextView tvTitle;

    private ItemCallLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
            @NonNull ImageView ivCallType, @NonNull CardView ivLogo, @NonNull ImageView ivMessage,
            @NonNull ImageView ivThumbImage, @NonNull ImageView ivThumbImageDefault, @NonNull FrameLayout layoutAd,
            @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout main, @NonNull TextView tvFirstLetter,
            @NonNull TextView tvSimNo, @NonNull TextView tvTimeAndType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCall = ivCall;
        this.ivCallType = ivCallType;
        this.ivLogo = ivLogo;
        this.ivMessage = ivMessage;
        this.ivThumbImage = ivThumbImage;
        this.ivThumbImageDefault = ivThumbImageDefault;
        this.layoutAd = layoutAd;
        this.layoutContent = layoutContent;
        this.main = main;
        this.tvFirstLetter = tvFirstLetter;
        this.tvSimNo = tvSimNo;
        this.tvTimeAndType = tvTimeAndType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no LayoutParams from a container, so its XML layout_ sizes
        // wait until something adds it with its own params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater derive LayoutParams from the root's
        // attributes without attaching. Attaching, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.item_call_log, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any attach has already happened, so a missing child makes bind throw with root still
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static ItemCallLogBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        // A break anywhere in this block jumps straight to the lines after it, so only a full run
        // of twelve successful lookups reaches the return.
        missingId: {
            id = R.id.ivCall;
            ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
            if (ivCall == null) {
                break missingId;
            }

            id = R.id.ivCallType;
            ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
            if (ivCallType == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            // The lookup's generic type is taken from this CardView variable, so a view of another
            // class under ivLogo throws ClassCastException at this assignment.
            CardView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivMessage;
            ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
            if (ivMessage == null) {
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
            // The search is made beneath rootView, so this nested ConstraintLayout is found even
            // though the root has the same type.
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            // Comes after eight lookups. A non-ConstraintLayout root is reported as a missing id
            // if one of those eight fails first, and as ClassCastException otherwise.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.tvFirstLetter;
            TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstLetter == null) {
                break missingId;
            }

            id = R.id.tvSimNo;
            TextView tvSimNo = ViewBindings.findChildViewById(rootView, id);
            if (tvSimNo == null) {
                break missingId;
            }

            id = R.id.tvTimeAndType;
            TextView tvTimeAndType = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeAndType == null) {
                break missingId;
            }

            // Checked last, so tvTitle is named only when all eleven earlier views were found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root goes in as both rootView and main; the other twelve arguments are the views
            // just found.
            return new ItemCallLogBinding((ConstraintLayout) rootView, ivCall, ivCallType, ivLogo, ivMessage,
                    ivThumbImage, ivThumbImageDefault, layoutAd, layoutContent, main, tvFirstLetter, tvSimNo,
                    tvTimeAndType, tvTitle);
        }
        // Reached only after a break, so id is always set. The name has the form
        // "com.torteren.contacts.callhistory:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name; the exception type is
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
