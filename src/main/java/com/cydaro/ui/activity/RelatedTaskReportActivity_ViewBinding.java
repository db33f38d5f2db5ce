/*
 * Binds the related-task screen's views (header, empty-state block and task list) into the
 * activity's fields by id under a root view, which defaults to the window's decor view. No click
 * listeners are set here, so unbinding only nulls the fields, and a second unbind throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

public class RelatedTaskReportActivity_ViewBinding implements Unbinder {
  private RelatedTaskReportActivity target;

  @UiThread
  public RelatedTaskReportActivity_ViewBinding(RelatedTaskReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelatedTaskReportActivity_ViewBinding(RelatedTaskReportActivity target, View source) {
    // Each lookup below throws if its id is missing or has the wrong type.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedTaskReportActivity target = this.target;
    // Once target is null, any further unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
  }
}
