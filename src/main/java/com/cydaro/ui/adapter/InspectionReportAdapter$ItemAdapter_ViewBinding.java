/*
 * Looks up the work type name, the nested checklist list, the score text and the percentage text
 * inside one report row and stores them in the holder's fields, and unbind sets those fields back
 * to null. The binding throws if any of the four ids is missing from the row layout, and unbind
 * can run only once before it throws.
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

public class InspectionReportAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private InspectionReportAdapter.ItemAdapter target;

  @UiThread
  public InspectionReportAdapter$ItemAdapter_ViewBinding(InspectionReportAdapter.ItemAdapter target,
      View source) {
    this.target = target;

    target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvDepartName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtPercent = Utils.findRequiredViewAsType(source, R.id.txt_percent, "field 'txtPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportAdapter.ItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared first so a second unbind call throws.
    this.target = null;

    target.tvDepartName = null;
    target.recyclerView = null;
    target.txtScore = null;
    target.txtPercent = null;
  }
}
