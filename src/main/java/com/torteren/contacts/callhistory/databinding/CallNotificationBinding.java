/*
 * Holds typed references to the views of the call_notification layout, whose root is a
 * LinearLayout: accept and decline texts, a status text, a caller name, a thumbnail image and two
 * nested linear layouts. inflate loads the layout and passes its root to bind, which looks up each
 * child by id in turn and builds the instance through the private constructor. A view already
 * inflated from this layout can be passed to bind directly. notificationHolder is not looked up by
 * id but taken from the root, so it and getRoot return the same object.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.contacts.callhistory.R;

/*
 * Do not find references to this class.
 * Exclude it from code analysis.
 */
public final class CallNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationAcceptCall;

  @NonNull
  public final LinearLayout notificationActionsHolder;

  @NonNull
  public final TextView notificationCallStatus;

  @NonNull
  public final TextView notificationCallerName;

  @NonNull
  public final TextView notificationDeclineCall;

  /**
   * Same reference as rootView; bind sets it from the root view rather than finding it by id.
   */
  @NonNull
  public final LinearLayout notificationHolder;

  @NonNull
  public final ImageView notificationThumbnail;

  @NonNull
  public final LinearLayout numberLayout;

  private CallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationAcceptCall,
      @NonNull LinearLayout notificationActionsHolder, @NonNull TextView notificationCallStatus,
      @NonNull TextView notificationCallerName, @NonNull TextView notificationDeclineCall,
      @NonNull LinearLayout notificationHolder, @NonNull ImageView notificationThumbnail,
      @NonNull LinearLayout numberLayout) {
    this.rootView = rootView;
    this.notificationAcceptCall = notificationAcceptCall;
    this.notificationActionsHolder = notificationActionsHolder;
    this.notificationCallStatus = notificationCallStatus;
    this.notificationCallerName = notificationCallerName;
    this.notificationDeclineCall = notificationDeclineCall;
    this.notificationHolder = notificationHolder;
    this.notificationThumbnail = notificationThumbnail;
    this.numberLayout = numberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only supplies layout params; when
    // attachToParent is true the parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.call_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the first absent view
    // in this order is the one reported and later views are not checked.
    missingId: {
      id = R.id.notification_accept_call;
      TextView notificationAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (notificationAcceptCall == null) {
        break missingId;
      }

      id = R.id.notification_actions_holder;
      LinearLayout notificationActionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (notificationActionsHolder == null) {
        break missingId;
      }

      id = R.id.notification_call_status;
      TextView notificationCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (notificationCallStatus == null) {
        break missingId;
      }

      id = R.id.notification_caller_name;
      TextView notificationCallerName = ViewBindings.findChildViewById(rootView, id);
      if (notificationCallerName == null) {
        break missingId;
      }

      id = R.id.notification_decline_call;
      TextView notificationDeclineCall = ViewBindings.findChildViewById(rootView, id);
      if (notificationDeclineCall == null) {
        break missingId;
      }

      // Taken from the root itself instead of a lookup, so this step can never break out; a root
      // that is not a LinearLayout throws ClassCastException here, before the thumbnail and
      // numberLayout are checked.
      LinearLayout notificationHolder = (LinearLayout) rootView;

      id = R.id.notification_thumbnail;
      ImageView notificationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (notificationThumbnail == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      // The root is cast again for the root field, so rootView and notificationHolder end up
      // holding the same object.
      return new CallNotificationBinding((LinearLayout) rootView, notificationAcceptCall,
          notificationActionsHolder, notificationCallStatus, notificationCallerName,
          notificationDeclineCall, notificationHolder, notificationThumbnail, numberLayout);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
