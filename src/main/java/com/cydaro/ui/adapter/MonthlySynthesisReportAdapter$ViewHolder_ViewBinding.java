/*
 * Looks up each view of one report row by resource id and stores it in the matching field of the
 * row holder, and unbind clears those fields again. The constructor must finish before the holder
 * reads its fields, and unbind may be called only once for each binding.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class MonthlySynthesisReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlySynthesisReportAdapter.ViewHolder target;

  @UiThread
  public MonthlySynthesisReportAdapter$ViewHolder_ViewBinding(MonthlySynthesisReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view found is not of the
    // given class. The quoted text names the field in that error message.
    target.txtStt = Utils.findRequiredViewAsType(source, R.id.txt_stt, "field 'txtStt'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'txtMax'", TextView.class);
    target.txtReality = Utils.findRequiredViewAsType(source, R.id.txt_reality, "field 'txtReality'", TextView.class);
    target.txtPrevious = Utils.findRequiredViewAsType(source, R.id.txt_previous, "field 'txtPrevious'", TextView.class);
    target.txtDelta = Utils.findRequiredViewAsType(source, R.id.txt_delta, "field 'txtDelta'", TextView.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlySynthesisReportAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStt = null;
    target.txtName = null;
    target.txtMax = null;
    target.txtReality = null;
    target.txtPrevious = null;
    target.txtDelta = null;
    target.rcvStatistic = null;
  }
}
