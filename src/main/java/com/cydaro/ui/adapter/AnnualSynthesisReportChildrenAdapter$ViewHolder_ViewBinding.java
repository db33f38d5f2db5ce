/*
 * Connects the view fields of AnnualSynthesisReportChildrenAdapter.ViewHolder to the views of one
 * inflated row, and later releases them. The constructor looks up fifteen ids under the row view
 * and stores each view in the matching holder field. unbind then nulls every one of those fields
 * and drops the holder. ButterKnife.bind, called in the holder's constructor, creates this class,
 * so the fields are filled before the adapter first calls bind() on the holder.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class AnnualSynthesisReportChildrenAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as already
   * released.
   */
  private AnnualSynthesisReportChildrenAdapter.ViewHolder target;

  /**
   * Each lookup needs the id to exist under source and the view to be a TextView; otherwise
   * findRequiredViewAsType fails with an exception whose message names the quoted field. Annotated
   * to run on the UI thread because it touches views.
   */
  @UiThread
  public AnnualSynthesisReportChildrenAdapter$ViewHolder_ViewBinding(
      AnnualSynthesisReportChildrenAdapter.ViewHolder target, View source) {
    this.target = target;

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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so a second call finds null and
    // throws instead of running again. Subclasses that override this must call it too.
    AnnualSynthesisReportChildrenAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
