/*
 * Binds the sheet_contact_list layout to typed references for its nine named children. The
 * children are two ConstraintLayout or CardView containers each, an EditText, two ImageViews, a
 * RecyclerView and two TextViews. Either inflate overload inflates the layout and passes the root
 * to bind. bind can also be called directly on a view that already holds this layout. bind
 * resolves every child by ID before construction, so a binding exists only when all nine were
 * found. A missing child raises a NullPointerException that carries that child's resource name.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

public final class SheetContactListBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the incoming view to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText edtSearchContact;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDrawer;

  @NonNull
  public final CardView pointer;

  @NonNull
  public final RecyclerView rcvAllContacts;

  @NonNull
  public final CardView topBarLayout;

  @NonNull
  public final TextView tvSelectedAccount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and only bind calls it, once all nine lookups have succeeded, so no argument is null.
   */
  private SheetContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull EditText edtSearchContact,
      @NonNull ImageView ivClose, @NonNull ImageView ivDrawer, @NonNull CardView pointer,
      @NonNull RecyclerView rcvAllContacts, @NonNull CardView topBarLayout,
      @NonNull TextView tvSelectedAccount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.edtSearchContact = edtSearchContact;
    this.ivClose = ivClose;
    this.ivDrawer = ivDrawer;
    this.pointer = pointer;
    this.rcvAllContacts = rcvAllContacts;
    this.topBarLayout = topBarLayout;
    this.tvSelectedAccount = tvSelectedAccount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes get no container to apply to, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the sheet's own root rather than parent, which is the
    // view bind must search. A non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.sheet_contact_list, parent, false);
    // Attaching is manual, so passing attachToParent as true with a null parent fails in addView
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static SheetContactListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order, and the first null one wins. For example, with ivDrawer and
      // tvTitle both absent, the break happens while id is R.id.ivDrawer, so tvTitle is never
      // checked or reported.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.edtSearchContact;
      EditText edtSearchContact = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchContact == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrawer;
      ImageView ivDrawer = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawer == null) {
        break missingId;
      }

      id = R.id.pointer;
      CardView pointer = ViewBindings.findChildViewById(rootView, id);
      if (pointer == null) {
        break missingId;
      }

      id = R.id.rcvAllContacts;
      RecyclerView rcvAllContacts = ViewBindings.findChildViewById(rootView, id);
      if (rcvAllContacts == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      CardView topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.tvSelectedAccount;
      TextView tvSelectedAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedAccount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The cast requires a
      // ConstraintLayout root.
      return new SheetContactListBinding((ConstraintLayout) rootView, constraintLayout3,
          edtSearchContact, ivClose, ivDrawer, pointer, rcvAllContacts, topBarLayout,
          tvSelectedAccount, tvTitle);
    }
    // Only a break leads here, so id is the ID that was not found. getResourceName turns it into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The call ends with an unchecked exception instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
