/*
 * Connects TimeReportActivity's annotated view fields to its layout views, and sends clicks on the
 * back and filter buttons to onViewClicked. The one-argument constructor looks up views under the
 * window's decor view. The two-argument constructor throws if a required id is missing or has the
 * wrong type. unbind clears the fields and button listeners and may run only once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.cydaro.R;

public class TimeReportActivity_ViewBinding implements Unbinder {
  private TimeReportActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view7f090064;

  /**
   * Holds the filter button so unbind can remove its click listener.
   */
  private View view7f090051;

  @UiThread
  public TimeReportActivity_ViewBinding(TimeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeReportActivity_ViewBinding(final TimeReportActivity target, View source) {
    this.target = target;

    View view;
    // Uses the untyped lookup because the raw view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090064 = view;
    // A debouncing listener, so rapid repeated taps do not each run onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    view7f090051 = view;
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
    TimeReportActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.lineChart = null;
    target.rcvStatistic = null;
    target.btnFilter = null;

    // Removing the listeners means the buttons no longer reach the cleared activity.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
    view7f090051.setOnClickListener(null);
    view7f090051 = null;
  }
}
