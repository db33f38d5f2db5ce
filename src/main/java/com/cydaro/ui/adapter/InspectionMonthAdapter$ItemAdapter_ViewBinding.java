/*
 * Looks up the month heading text and the nested list inside one month row and stores them in the
 * holder's fields, and unbind sets them back to null. The binding throws if either id is missing
 * from the layout, and a second unbind throws because the stored holder is already null.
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

public class InspectionMonthAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private InspectionMonthAdapter.ItemAdapter target;

  @UiThread
  public InspectionMonthAdapter$ItemAdapter_ViewBinding(InspectionMonthAdapter.ItemAdapter target,
      View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionMonthAdapter.ItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is cleared first, so any later unbind call fails the null check.
    this.target = null;

    target.tvMonth = null;
    target.recyclerView = null;
  }
}
