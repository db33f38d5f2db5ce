/*
 * Finds the annual summary activity's views in a root view and stores them in its fields. It
 * routes clicks on back, filter and export to the activity's onViewClicked. unbind() reverses this
 * once, nulling every field and detaching every listener; a second call throws.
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

import com.cydaro.R;

/**
 * Binds the annual summary's views and routes back, filter and export to onViewClicked.
 */
public class AnnualSynthesisReportActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check in unbind() relies on this.
   */
  private AnnualSynthesisReportActivity target;

  /**
   * The three click views are kept here so unbind() can remove their listeners; the activity holds
   * the same views in its own fields.
   */
  private View imgBackView;

  private View btnFilterView;

  private View btnExportView;

  @UiThread
  public AnnualSynthesisReportActivity_ViewBinding(AnnualSynthesisReportActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnualSynthesisReportActivity_ViewBinding(final AnnualSynthesisReportActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception Butter Knife throws when the id is not in
    // the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener lets only one of a burst of rapid clicks through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", ImageView.class);
    btnExportView = view;
    // The same callback as back and filter; onViewClicked's switch on the view id picks the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtName and rcvStatistic get no listener, so they need no separate view reference for
    // unbind().
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnualSynthesisReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check instead of nulling
    // twice.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.btnExport = null;
    target.txtName = null;
    target.rcvStatistic = null;

    // Detaching the listeners lets the activity be collected even if a view outlives it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnExportView.setOnClickListener(null);
    btnExportView = null;
  }
}
