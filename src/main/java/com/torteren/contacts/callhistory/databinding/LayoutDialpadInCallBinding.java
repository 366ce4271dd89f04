/*
 * Holds the views of the in-call dialpad layout: the root ConstraintLayout, twelve key TextViews
 * (btn0 to btn9, btnStar, btnHash), the ImageView btnHideKeyPad and the TextView edtNumber. The
 * inflate overloads inflate layout_dialpad_in_call, optionally add it to a parent, and pass it to
 * bind, which also serves views inflated elsewhere. bind looks up all fourteen children one after
 * another in a fixed order and builds the holder only after every lookup succeeds, so callers can
 * wire listeners to every field without null checks. A single missing child anywhere makes bind
 * throw with that child's resource name instead of returning a partial binding.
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

/** Binding for R.layout.layout_dialpad_in_call. */
public final class LayoutDialpadInCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each digit key field from btn0 to btn9 is typed as a TextView, so only TextView members are
   * reachable through these fields.
   */
  @NonNull
  public final TextView btn0;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView btn4;

  @NonNull
  public final TextView btn5;

  @NonNull
  public final TextView btn6;

  @NonNull
  public final TextView btn7;

  @NonNull
  public final TextView btn8;

  @NonNull
  public final TextView btn9;

  /**
   * btnHash and btnStar are TextViews like the digit keys, but are looked up after btn9 and around
   * btnHideKeyPad in bind.
   */
  @NonNull
  public final TextView btnHash;

  /**
   * The only child typed as an ImageView; it is found between btnHash and btnStar in the lookup
   * order.
   */
  @NonNull
  public final ImageView btnHideKeyPad;

  @NonNull
  public final TextView btnStar;

  /**
   * Declared as a TextView, so only TextView members such as setText and getText are reachable
   * through this field.
   */
  @NonNull
  public final TextView edtNumber;

  /**
   * Private and reached only from bind, after all fourteen lookups have returned non-null views;
   * argument order must match the call at the end of bind.
   */
  private LayoutDialpadInCallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn0, @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5, @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9, @NonNull TextView btnHash, @NonNull ImageView btnHideKeyPad, @NonNull TextView btnStar, @NonNull TextView edtNumber) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnHash = btnHash;
    this.btnHideKeyPad = btnHideKeyPad;
    this.btnStar = btnStar;
    this.edtNumber = edtNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialpadInCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialpad root is returned detached and without parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialpadInCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params since attachToRoot is false; addView does any attaching
    // and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_dialpad_in_call, parent, false);
    // Attaching here, after inflation, means the view is already in the parent when bind runs,
    // though bind itself searches only below the root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialpadInCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn0 through btn9, then btnHash, btnHideKeyPad, btnStar and edtNumber; id is
    // reassigned before each one, so a break leaves it on the first missing child, for example
    // btn3 even when edtNumber is missing as well.
    missingId: {
      id = R.id.btn0;
      TextView btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      TextView btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      TextView btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      TextView btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      TextView btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      TextView btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      TextView btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnHash;
      TextView btnHash = ViewBindings.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      // btnHideKeyPad is fetched as an ImageView, unlike its neighbours.
      id = R.id.btnHideKeyPad;
      ImageView btnHideKeyPad = ViewBindings.findChildViewById(rootView, id);
      if (btnHideKeyPad == null) {
        break missingId;
      }

      id = R.id.btnStar;
      TextView btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      TextView edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; argument order mirrors
      // the constructor's parameters.
      return new LayoutDialpadInCallBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnHash, btnHideKeyPad, btnStar, edtNumber);
    }
    // Only a break reaches this line; getResourceName turns the failed ID into its
    // package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
