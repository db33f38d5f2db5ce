/*
 * Binds the report activity's layout views into its fields and sends taps on the back, filter and
 * export icons to its single onViewClicked handler. The one-argument constructor searches the
 * whole window through its decor view. The two-argument constructor looks up each id under the
 * given root and casts the result to the field's type. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run once: it clears the activity's
 * fields and the listeners, and a second call throws.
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

public class QuarterTaskYearReportActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared.
   */
  private QuarterTaskYearReportActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can remove their listeners
   * after the activity's own fields are nulled.
   */
  private View view7f0a0111;

  private View view7f0a0059;

  private View view7f0a0057;

  @UiThread
  public QuarterTaskYearReportActivity_ViewBinding(QuarterTaskYearReportActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuarterTaskYearReportActivity_ViewBinding(final QuarterTaskYearReportActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is absent, and the description text is placed in the error
    // message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f0a0111 = view;
    // Each of the three listeners forwards to the same onViewClicked, which tells the views apart
    // by id. The debouncing base ignores a burst of repeated taps.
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
    QuarterTaskYearReportActivity target = this.target;
    // A second unbind fails here instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.btnExport = null;
    target.txtName = null;
    target.webView = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references.
    view7f0a0111.setOnClickListener(null);
    view7f0a0111 = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
    view7f0a0057.setOnClickListener(null);
    view7f0a0057 = null;
  }
}
