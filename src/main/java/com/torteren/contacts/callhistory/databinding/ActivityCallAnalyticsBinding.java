/*
 * Holds typed references to the call-analytics layout: a LinearLayout root and nine child views.
 * Among them are a bar chart, a frame, three image views, two linear containers, a list and a text
 * view. Callers either use an inflate method or hand an existing root to bind. Either way, bind
 * resolves all nine children by id and throws before constructing anything if one is absent. Every
 * field is final and is set once in the private constructor.
 */
package com.torteren.contacts.callhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.torteren.contacts.callhistory.R;

/** Binding for R.layout.activity_call_analytics. */
public final class ActivityCallAnalyticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BarChart from the com.github.mikephil.charting package, looked up like any plain view. bind
   * does no chart setup of its own.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout flBannerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterPopup;

  @NonNull
  public final ImageView ivPopup;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llSelectOption;

  @NonNull
  public final RecyclerView rvAnalytics;

  @NonNull
  public final TextView tvDateFilter;

  /**
   * Private: only bind calls this, after every argument has passed its null check.
   */
  private ActivityCallAnalyticsBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
        @NonNull FrameLayout flBannerView, @NonNull ImageView ivBack,
        @NonNull ImageView ivFilterPopup, @NonNull ImageView ivPopup, @NonNull LinearLayout llFilter,
        @NonNull LinearLayout llSelectOption, @NonNull RecyclerView rvAnalytics,
        @NonNull TextView tvDateFilter) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.flBannerView = flBannerView;
    this.ivBack = ivBack;
    this.ivFilterPopup = ivFilterPopup;
    this.ivPopup = ivPopup;
    this.llFilter = llFilter;
    this.llSelectOption = llSelectOption;
    this.rvAnalytics = rvAnalytics;
    this.tvDateFilter = tvDateFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, so getRoot() has no parent until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself, which bind
    // needs. With true it would return parent instead. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_call_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's id. The nine
    // checks run in field order, so only the first missing view is reported, even if several are
    // absent.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.flBannerView;
      FrameLayout flBannerView = ViewBindings.findChildViewById(rootView, id);
      if (flBannerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFilterPopup;
      ImageView ivFilterPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPopup == null) {
        break missingId;
      }

      id = R.id.ivPopup;
      ImageView ivPopup = ViewBindings.findChildViewById(rootView, id);
      if (ivPopup == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llSelectOption;
      LinearLayout llSelectOption = ViewBindings.findChildViewById(rootView, id);
      if (llSelectOption == null) {
        break missingId;
      }

      id = R.id.rvAnalytics;
      RecyclerView rvAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalytics == null) {
        break missingId;
      }

      id = R.id.tvDateFilter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      // Runs only if no lookup broke out. The cast assumes that the layout root is a LinearLayout.
      return new ActivityCallAnalyticsBinding((LinearLayout) rootView, barChart, flBannerView,
            ivBack, ivFilterPopup, ivPopup, llFilter, llSelectOption, rvAnalytics, tvDateFilter);
    }
    // Resolves the id to a readable resource name for the message. A missing view is reported as
    // NullPointerException, not as a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
