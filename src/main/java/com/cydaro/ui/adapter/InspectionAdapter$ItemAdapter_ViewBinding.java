/*
 * Looks up the seven views of one inspection row inside the given item view and stores them in the
 * row holder's fields, and unbind sets those fields back to null. Each lookup goes through the
 * ButterKnife helper, which throws if the id is missing from the layout, so the item layout must
 * contain every id used here.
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

public class InspectionAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private InspectionAdapter.ItemAdapter target;

  @UiThread
  public InspectionAdapter$ItemAdapter_ViewBinding(InspectionAdapter.ItemAdapter target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.txtUserCreate = Utils.findRequiredViewAsType(source, R.id.txt_user_create, "field 'txtUserCreate'", TextView.class);
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txtRegion'", TextView.class);
    target.viewRegion = Utils.findRequiredViewAsType(source, R.id.view_region, "field 'viewRegion'", LinearLayout.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.viewDepartment = Utils.findRequiredViewAsType(source, R.id.view_department, "field 'viewDepartment'", LinearLayout.class);
    target.tvChecklistCount = Utils.findRequiredViewAsType(source, R.id.tv_checklist_count, "field 'tvChecklistCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionAdapter.ItemAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call hits the null check
    // above and throws.
    this.target = null;

    target.tvName = null;
    target.txtUserCreate = null;
    target.txtRegion = null;
    target.viewRegion = null;
    target.txtDepartment = null;
    target.viewDepartment = null;
    target.tvChecklistCount = null;
  }
}
