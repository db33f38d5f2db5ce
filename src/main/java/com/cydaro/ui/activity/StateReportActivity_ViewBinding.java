/*
 * Connects the report screen's layout views to its fields and sends clicks on the back and filter
 * buttons to onViewClicked. Both click handlers are debouncing listeners, so closely repeated taps
 * are dropped. unbind undoes every binding and listener.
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

import com.github.mikephil.charting.charts.PieChart;
import com.cydaro.R;

public class StateReportActivity_ViewBinding implements Unbinder {
  private StateReportActivity target;

  private View imgBackView;

  private View btnFilterView;

  @UiThread
  public StateReportActivity_ViewBinding(StateReportActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateReportActivity_ViewBinding(final StateReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, and the message names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The view is kept in a field so unbind can detach this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtQuarter = Utils.findRequiredViewAsType(source, R.id.txt_quarter, "field 'txtQuarter'", TextView.class);
    target.chartTaskForState = Utils.findRequiredViewAsType(source, R.id.chartTaskForState, "field 'chartTaskForState'", PieChart.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // The filter button has no field on the activity; only its view is kept, so its listener can
    // be removed.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    btnFilterView = view;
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
    StateReportActivity target = this.target;
    // A second call fails here instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtQuarter = null;
    target.chartTaskForState = null;
    target.rcvStatistic = null;
    target.txtTime = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
