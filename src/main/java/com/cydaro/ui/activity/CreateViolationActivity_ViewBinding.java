/*
 * Binds the create-violation layout's views onto a CreateViolationActivity's eleven fields and
 * routes clicks on four of them (back, quarter, time and save) to its onViewClicked. Lookups run
 * by resource id under a root view and throw as soon as a view is missing or has the wrong type.
 * The four clickable views are also held here so unbind can null the activity's fields and remove
 * the listeners.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class CreateViolationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private CreateViolationActivity target;

  private View imgBackClick;
  private View btnDepartmentClick;
  private View btnTimeClick;
  private View btnSaveClick;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public CreateViolationActivity_ViewBinding(CreateViolationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateViolationActivity_ViewBinding(final CreateViolationActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched once, cast into the target field, remembered below and given
    // a listener that forwards to onViewClicked. The debouncing base class ignores further clicks
    // until a re-enable task posted to the view's queue has run.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtStaffName = Utils.findRequiredViewAsType(source, R.id.edt_staff_name, "field 'edtStaffName'", EditText.class);
    target.edtStaffId = Utils.findRequiredViewAsType(source, R.id.edt_staff_id, "field 'edtStaffId'", EditText.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", LinearLayout.class);
    btnDepartmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edtDescribe'", EditText.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btnTime' and method 'onViewClicked'");
    target.btnTime = Utils.castView(view, R.id.btn_time, "field 'btnTime'", LinearLayout.class);
    btnTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    // btnSave is cast to TextView to match the activity's field type, so the layout element must
    // be a TextView or a subclass.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtResult = Utils.findRequiredViewAsType(source, R.id.edt_result, "field 'edtResult'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if already unbound. Otherwise it nulls every bound field, then detaches each
    // listener, because each listener captured the target and would keep calling into the
    // activity.
    CreateViolationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.edtStaffName = null;
    target.edtStaffId = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.edtDescribe = null;
    target.txtTime = null;
    target.btnTime = null;
    target.btnSave = null;
    target.edtResult = null;

    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnDepartmentClick.setOnClickListener(null);
    btnDepartmentClick = null;
    btnTimeClick.setOnClickListener(null);
    btnTimeClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
