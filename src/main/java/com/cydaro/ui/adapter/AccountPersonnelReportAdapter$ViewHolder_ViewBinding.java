/*
 * Resolves the five TextViews of a personnel-report row by id and assigns them directly to the
 * holder's package-visible fields. The constructor must run before unbind, and unbind may run only
 * once. It clears the fields and its own holder reference so the binding no longer keeps the
 * views.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class AccountPersonnelReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccountPersonnelReportAdapter.ViewHolder target;

  @UiThread
  public AccountPersonnelReportAdapter$ViewHolder_ViewBinding(AccountPersonnelReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming "field 'txtName'" if the row lacks this id or it is not a
    // TextView.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.txtFinished = Utils.findRequiredViewAsType(source, R.id.txt_finished, "field 'txtFinished'", TextView.class);
    target.txtOutOfDate = Utils.findRequiredViewAsType(source, R.id.txt_out_of_date, "field 'txtOutOfDate'", TextView.class);
    target.txtSum = Utils.findRequiredViewAsType(source, R.id.txt_sum, "field 'txtSum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPersonnelReportAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtProgress = null;
    target.txtFinished = null;
    target.txtOutOfDate = null;
    target.txtSum = null;
  }
}
