/*
 * Binds the item_call_log_selected layout, holding nine children found by id and the
 * ConstraintLayout root in public final fields. inflate builds the view tree and passes its root
 * to bind. bind checks each id in declaration order and either constructs the binding or throws
 * naming the first id it could not find. main and getRoot() both return the root.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class ItemCallLogSelectedBinding implements ViewBinding {
    /**
     * Private copy of the root for getRoot; main holds the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCallType;

    /**
     * Required like every other child: a layout without ivDelete makes bind throw.
     */
    @NonNull
    public final ImageView ivDelete;

    /**
     * A CardView, not an ImageView, so the lookup in bind must find that class under this id or
     * throw ClassCastException.
     */
    @NonNull
    public final CardView ivLogo;

    @NonNull
    public final ImageView ivThumbImage;

    @NonNull
    public final ImageView ivThumbImageDefault;

    /**
     * Set from the root by a cast, with no lookup of its own.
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

    private ItemCallLogSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCallType,
            @NonNull ImageView ivDelete, @NonNull CardView ivLogo, @NonNull ImageView ivThumbImage,
            @NonNull ImageView ivThumbImageDefault, @NonNull ConstraintLayout main, @NonNull TextView tvFirstLetter,
            @NonNull TextView tvSimNo, @NonNull TextView tvTimeAndType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCallType = ivCallType;
        this.ivDelete = ivDelete;
        this.ivLogo = ivLogo;
        this.ivThumbImage = ivThumbImage;
        this.ivThumbImageDefault = ivThumbImageDefault;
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
    public static ItemCallLogSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root is detached and its
        // layout_ attributes have no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCallLogSelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false here leaves attaching to the code below. parent, if given, only supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.item_call_log_selected, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the attach, so a missing child throws with root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemCallLogSelectedBinding bind(@NonNull View rootView) {
        // id holds the view id last looked up; it is reported if that view is missing.
        int id;
        // The only way out of this block other than the return is a break, which drops to the
        // throw after it. The return is reached only after all nine lookups succeed.
        missingId: {
            id = R.id.ivCallType;
            ImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
            if (ivCallType == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            // Order decides which id is reported: with ivDelete and tvTitle both absent, the error
            // names ivDelete.
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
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

            // Placed after five lookups, so a non-ConstraintLayout root is reported as a missing
            // id if one of those five fails first, and as ClassCastException otherwise.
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

            // The last lookup; tvTitle is named only when the eight views before it exist.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is passed as both rootView and main, followed by the nine views found
            // above.
            return new ItemCallLogSelectedBinding((ConstraintLayout) rootView, ivCallType, ivDelete, ivLogo,
                    ivThumbImage, ivThumbImageDefault, main, tvFirstLetter, tvSimNo, tvTimeAndType, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers either get every field filled or no binding
        // at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
