/*
 * Binds the eight annotated fields of a ReportAdapter.ViewHolder to views in a report row. On
 * unbind it clears them, so the holder no longer refers to the row's views.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    // Stored so that unbind clears the same holder that was bound.
    this.target = target;

    // Each required lookup throws if its id is missing or its view has another type, with the
    // field name in the message.
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtProcessing = Utils.findRequiredViewAsType(source, R.id.txt_processing, "field 'txtProcessing'", TextView.class);
    target.txtFinish = Utils.findRequiredViewAsType(source, R.id.txt_finish, "field 'txtFinish'", TextView.class);
    target.txtNotFinish = Utils.findRequiredViewAsType(source, R.id.txt_not_finish, "field 'txtNotFinish'", TextView.class);
    target.txtNew = Utils.findRequiredViewAsType(source, R.id.txt_new, "field 'txtNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDepartment = null;
    target.lnDepartment = null;
    target.txtTotal = null;
    target.lnLocation = null;
    target.txtProcessing = null;
    target.txtFinish = null;
    target.txtNotFinish = null;
    target.txtNew = null;
  }
}
