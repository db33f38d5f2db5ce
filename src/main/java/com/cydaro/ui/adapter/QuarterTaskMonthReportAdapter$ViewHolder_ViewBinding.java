/*
 * Wires the eight TextViews of a monthly quarter-task report row to the matching fields of
 * QuarterTaskMonthReportAdapter.ViewHolder, and nulls them again on unbind. The ButterKnife.bind
 * call in the ViewHolder constructor creates this object, so every field is set before bind()
 * first runs.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class QuarterTaskMonthReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private QuarterTaskMonthReportAdapter.ViewHolder target;

  @UiThread
  public QuarterTaskMonthReportAdapter$ViewHolder_ViewBinding(
      QuarterTaskMonthReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a layout
    // mismatch fails when the row is created rather than at the first setText.
    target.txtStt = Utils.findRequiredViewAsType(source, R.id.txt_stt, "field 'txtStt'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txt_weight, "field 'txtWeight'", TextView.class);
    target.txtMaxScore = Utils.findRequiredViewAsType(source, R.id.txt_max_score, "field 'txtMaxScore'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtReality = Utils.findRequiredViewAsType(source, R.id.txt_reality, "field 'txtReality'", TextView.class);
    target.txtWReality = Utils.findRequiredViewAsType(source, R.id.txt_w_reality, "field 'txtWReality'", TextView.class);
    target.txtDelta = Utils.findRequiredViewAsType(source, R.id.txt_delta, "field 'txtDelta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuarterTaskMonthReportAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one nulled the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStt = null;
    target.txtName = null;
    target.txtWeight = null;
    target.txtMaxScore = null;
    target.txtScore = null;
    target.txtReality = null;
    target.txtWReality = null;
    target.txtDelta = null;
  }
}
