/*
 * Gives typed access to the close icon, play and set texts and title in the dialog_ringtone
 * layout. Callers inflate the layout through either inflate overload or pass an already inflated
 * root to bind. bind checks the four required children one after another and builds the object
 * only when all are found. Otherwise it throws a NullPointerException naming the first absent
 * view, so no object with null fields is ever returned.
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
 * Holds the views of dialog_ringtone that the code binds.
 */
public final class DialogRingtoneBinding implements ViewBinding {
    /**
     * The root is kept private and reached through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPlayRingtone;

    @NonNull
    public final TextView tvSetRingtone;

    @NonNull
    public final TextView tvTitle;

    private DialogRingtoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvPlayRingtone, @NonNull TextView tvSetRingtone, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvPlayRingtone = tvPlayRingtone;
        this.tvSetRingtone = tvSetRingtone;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets default layout params and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root correct layout params without
        // attaching it; the manual addView that follows means attachToParent true is valid only
        // with a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRingtoneBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so that a break carries the failed id out of the
        // block; if ivClose and tvPlayRingtone exist but tvSetRingtone does not, tvSetRingtone is
        // reported and tvTitle is never checked.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvPlayRingtone;
            TextView tvPlayRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayRingtone == null) {
                break missingId;
            }

            id = R.id.tvSetRingtone;
            TextView tvSetRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvSetRingtone == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout; any other
            // type throws ClassCastException.
            return new DialogRingtoneBinding((ConstraintLayout) rootView, ivClose, tvPlayRingtone, tvSetRingtone, tvTitle);
        }
        // getResourceName gives the id as text, e.g. package:id/tvSetRingtone, so the message
        // points at the layout entry that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
