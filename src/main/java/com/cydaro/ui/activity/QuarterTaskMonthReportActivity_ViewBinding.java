/*
 * Connects QuarterTaskMonthReportActivity's view fields to views found by id and sends clicks on
 * img_back, btn_filter and btn_export to its onViewClicked. Every lookup is required, so
 * construction must happen after the layout is inflated. unbind undoes the work by clearing the
 * six fields and the three click listeners, and it can only run once.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class QuarterTaskMonthReportActivity_ViewBinding implements Unbinder {
  private QuarterTaskMonthReportActivity target;

  /**
   * Holds the img_back view so that unbind can remove its click listener after the target's field
   * has been cleared.
   */
  private View view7f0a0111;

  /**
   * Holds the btn_filter view for the same listener cleanup.
   */
  private View view7f0a0059;

  /**
   * Holds the btn_export view for the same listener cleanup.
   */
  private View view7f0a0057;

  @UiThread
  public QuarterTaskMonthReportActivity_ViewBinding(QuarterTaskMonthReportActivity target) {
    // When no root view is given, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuarterTaskMonthReportActivity_ViewBinding(final QuarterTaskMonthReportActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view fails here with an exception whose message names the field and the method in
    // this string.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0111 = view;
    // The debouncing listener filters out rapid repeat clicks before it calls onViewClicked, which
    // switches on the view id.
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
    view = Utils.findRequiredView(source, R.id.btn_export, "field 'btnExport' and method 'onViewClicked'");
    target.btnExport = Utils.castView(view, R.id.btn_export, "field 'btnExport'", ImageView.class);
    view7f0a0057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuarterTaskMonthReportActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.btnExport = null;
    target.txtName = null;
    target.webView = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views stop
    // referring to it.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
