/*
 * Connects an AnnualSynthesisReportAdapter.ViewHolder to the views of its row. The constructor
 * looks up fifteen TextViews and one RecyclerView by id in the row view and stores each one in the
 * holder's matching field. unbind later clears those same fields. The binding keeps its holder
 * only until unbind, and unbind may run only once.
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

public class AnnualSynthesisReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private AnnualSynthesisReportAdapter.ViewHolder target;

  @UiThread
  public AnnualSynthesisReportAdapter$ViewHolder_ViewBinding(AnnualSynthesisReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row lacks the id or the view
    // has the wrong type, so a layout mismatch shows up as soon as the row is created.
    target.txtStt = Utils.findRequiredViewAsType(source, R.id.txt_stt, "field 'txtStt'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMax = Utils.findRequiredViewAsType(source, R.id.txt_max, "field 'txtMax'", TextView.class);
    target.txtT1 = Utils.findRequiredViewAsType(source, R.id.txt_t1, "field 'txtT1'", TextView.class);
    target.txtT2 = Utils.findRequiredViewAsType(source, R.id.txt_t2, "field 'txtT2'", TextView.class);
    target.txtT3 = Utils.findRequiredViewAsType(source, R.id.txt_t3, "field 'txtT3'", TextView.class);
    target.txtT4 = Utils.findRequiredViewAsType(source, R.id.txt_t4, "field 'txtT4'", TextView.class);
    target.txtT5 = Utils.findRequiredViewAsType(source, R.id.txt_t5, "field 'txtT5'", TextView.class);
    target.txtT6 = Utils.findRequiredViewAsType(source, R.id.txt_t6, "field 'txtT6'", TextView.class);
    target.txtT7 = Utils.findRequiredViewAsType(source, R.id.txt_t7, "field 'txtT7'", TextView.class);
    target.txtT8 = Utils.findRequiredViewAsType(source, R.id.txt_t8, "field 'txtT8'", TextView.class);
    target.txtT9 = Utils.findRequiredViewAsType(source, R.id.txt_t9, "field 'txtT9'", TextView.class);
    target.txtT10 = Utils.findRequiredViewAsType(source, R.id.txt_t10, "field 'txtT10'", TextView.class);
    target.txt11 = Utils.findRequiredViewAsType(source, R.id.txt_11, "field 'txt11'", TextView.class);
    target.txt12 = Utils.findRequiredViewAsType(source, R.id.txt_12, "field 'txt12'", TextView.class);
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are released, so a
    // second call finds null and throws instead of clearing twice.
    AnnualSynthesisReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to its row's views, so a later bind on the same
    // holder would find every field null.
    target.txtStt = null;
    target.txtName = null;
    target.txtMax = null;
    target.txtT1 = null;
    target.txtT2 = null;
    target.txtT3 = null;
    target.txtT4 = null;
    target.txtT5 = null;
    target.txtT6 = null;
    target.txtT7 = null;
    target.txtT8 = null;
    target.txtT9 = null;
    target.txtT10 = null;
    target.txt11 = null;
    target.txt12 = null;
    target.rcvStatistic = null;
  }
}
