/*
 * Binds TaskTypeReportActivity's fields to views found under its window's decor view. It gives the
 * back and filter views debounced click listeners that both forward to onViewClicked; the title,
 * chart and list are plain lookups. The two clickable views are kept in fields so unbind can
 * detach their listeners and clear the activity's references.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cydaro.R;

public class TaskTypeReportActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the binding as already released.
   */
  private TaskTypeReportActivity target;

  /**
   * view2131362065 and view2131361881 hold the back and filter views, so unbind can remove their
   * listeners without looking them up again.
   */
  private View view2131362065;

  private View view2131361881;

  @UiThread
  public TaskTypeReportActivity_ViewBinding(TaskTypeReportActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskTypeReportActivity_ViewBinding(final TaskTypeReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout has no view with
    // that id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131362065 = view;
    // The debouncing listener drops extra clicks that come right after a handled one, so a fast
    // double tap does not open the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    view2131361881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.combined_chart, "field 'combinedChart'", CombinedChart.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskTypeReportActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.combinedChart = null;
    target.rcvStatistic = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // anonymous listeners.
    view2131362065.setOnClickListener(null);
    view2131362065 = null;
    view2131361881.setOnClickListener(null);
    view2131361881 = null;
  }
}
