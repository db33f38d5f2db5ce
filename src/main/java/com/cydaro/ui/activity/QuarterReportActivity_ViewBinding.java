/*
 * Links QuarterReportActivity's annotated fields and click handler to views under a root view, and
 * undoes the link in unbind. The constructor finds each required view by id and assigns it to the
 * activity. It wires debounced listeners to onViewClicked for the back and filter views, and keeps
 * those two views here so unbind can detach their listeners after nulling the target's fields.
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

import com.github.mikephil.charting.charts.BarChart;
import com.cydaro.R;

public class QuarterReportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private QuarterReportActivity target;

  private View view7f0a0111;

  private View view7f0a0059;

  @UiThread
  public QuarterReportActivity_ViewBinding(QuarterReportActivity target) {
    // Searches from the window's decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuarterReportActivity_ViewBinding(final QuarterReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart, list and title have no handlers, so they are only found and type-checked.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuarterReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.barChart = null;
    target.rcvStatistic = null;
    target.txtTitle = null;
    target.btnFilter = null;

    // Listeners are detached through the two views saved here, since the target's fields are
    // already null.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
  }
}
