/*
 * Binds the report dialog's views to typed fields. Either inflate builds the tree from
 * R.layout.activity_dialog_report and hands it to bind. bind looks up seven child views by id and
 * returns a binding holding all of them, or throws naming the first id it could not find. Callers
 * then read the public fields and getRoot, and the binding keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.torteren.contacts.callhistory.R;

public final class ActivityDialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CardView btnViewFullReport;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain View, so only View methods can be called on it without a further cast.
   */
  @NonNull
  public final View ivRoot;

  @NonNull
  public final RecyclerView rvAnalytics;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private ActivityDialogReportBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
      @NonNull CardView btnViewFullReport, @NonNull ImageView ivClose, @NonNull View ivRoot,
      @NonNull RecyclerView rvAnalytics, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.btnViewFullReport = btnViewFullReport;
    this.ivClose = ivClose;
    this.ivRoot = ivRoot;
    this.rvAnalytics = rvAnalytics;
    this.tvCurrentDate = tvCurrentDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the layout's root element have no parent
    // LayoutParams to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and any
    // attaching is done by the addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this labeled block to the throw after it, with id still
    // holding the missing view's id. Example: if barChart and btnViewFullReport are found but
    // ivClose is not, the exception names R.id.ivClose.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.btnViewFullReport;
      CardView btnViewFullReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewFullReport == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRoot;
      View ivRoot = ViewBindings.findChildViewById(rootView, id);
      if (ivRoot == null) {
        break missingId;
      }

      id = R.id.rvAnalytics;
      RecyclerView rvAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalytics == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ActivityDialogReportBinding((LinearLayout) rootView, barChart, btnViewFullReport,
          ivClose, ivRoot, rvAnalytics, tvCurrentDate, tvTime);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
