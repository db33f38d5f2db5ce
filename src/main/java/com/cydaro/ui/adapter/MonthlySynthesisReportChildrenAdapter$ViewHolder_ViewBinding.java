/*
 * Finds the six text views of one child report row by resource id and assigns them to the child
 * holder, and unbind sets them back to null. unbind throws if it is called a second time, because
 * the first call clears target.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class MonthlySynthesisReportChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MonthlySynthesisReportChildrenAdapter.ViewHolder target;

  @UiThread
  public MonthlySynthesisReportChildrenAdapter$ViewHolder_ViewBinding(
      MonthlySynthesisReportChildrenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view is of another
    // class. The quoted field name appears in that message.
    target.txtStt = Utils.findRequiredViewAsType(source, R.id.txt_stt, "field 'txtStt'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'txtMax'", TextView.class);
    target.txtReality = Utils.findRequiredViewAsType(source, R.id.txt_reality, "field 'txtReality'", TextView.class);
    target.txtPrevious = Utils.findRequiredViewAsType(source, R.id.txt_previous, "field 'txtPrevious'", TextView.class);
    target.txtDelta = Utils.findRequiredViewAsType(source, R.id.txt_delta, "field 'txtDelta'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthlySynthesisReportChildrenAdapter.ViewHolder target = this.target;
    // The target was already cleared by an earlier unbind, so this call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtStt = null;
    target.txtName = null;
    target.txtMax = null;
    target.txtReality = null;
    target.txtPrevious = null;
    target.txtDelta = null;
  }
}
