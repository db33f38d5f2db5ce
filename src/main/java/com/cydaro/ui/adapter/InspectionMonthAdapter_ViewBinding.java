/*
 * Looks up the views with ids tv_month and rcv inside a given view and assigns them to the tvMonth
 * and rcv fields of an InspectionMonthAdapter object, and unbind sets both back to null. A missing
 * id makes the lookup throw, and calling unbind a second time throws because the stored adapter is
 * already null.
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

public class InspectionMonthAdapter_ViewBinding implements Unbinder {
  private InspectionMonthAdapter target;

  @UiThread
  public InspectionMonthAdapter_ViewBinding(InspectionMonthAdapter target, View source) {
    this.target = target;

    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionMonthAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored adapter before the fields makes a repeated unbind fail at the check
    // above.
    this.target = null;

    target.tvMonth = null;
    target.rcv = null;
  }
}
