/*
 * Wires a checklist report row's views into its holder. The constructor looks up each of the four
 * ids under the given root view and assigns the matching holder field. unbind sets those fields
 * back to null so the holder stops referencing the views.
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

public class ChecklistReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChecklistReportAdapter.ViewHolder target;

  @UiThread
  public ChecklistReportAdapter$ViewHolder_ViewBinding(ChecklistReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checklistName = Utils.findRequiredViewAsType(source, R.id.checklist_name, "field 'checklistName'", TextView.class);
    target.txtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'txtResult'", TextView.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", TextView.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistReportAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once. target is cleared on the first call, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checklistName = null;
    target.txtResult = null;
    target.txtNote = null;
    target.rcvImage = null;
  }
}
