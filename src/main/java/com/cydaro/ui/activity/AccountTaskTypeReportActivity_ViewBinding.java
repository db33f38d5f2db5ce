/*
 * Connects AccountTaskTypeReportActivity's view fields to views found by id in a source view, and
 * routes clicks on the back and filter views to onViewClicked. The one-argument constructor uses
 * the window's decor view as the source. unbind reverses the wiring and can run only once, because
 * a second call throws.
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

public class AccountTaskTypeReportActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private AccountTaskTypeReportActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view7f0a0111;

  /**
   * Holds the filter view so unbind can remove its click listener.
   */
  private View view7f0a0059;

  @UiThread
  public AccountTaskTypeReportActivity_ViewBinding(AccountTaskTypeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountTaskTypeReportActivity_ViewBinding(final AccountTaskTypeReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so
    // binding stops at the first view that is absent.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0111 = view;
    // A debouncing listener ignores a repeat click that comes right after the first, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'barChart'", BarChart.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountTaskTypeReportActivity target = this.target;
    // Guards against a second release, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.barChart = null;
    target.rcvStatistic = null;

    // Detaching the listeners stops the kept views from calling into the activity after release.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
  }
}
