/*
 * Connects FilterInspectionFragment's eleven view fields to the views under source. It also routes
 * clicks on the back, department, location and save views to the fragment's onViewClicked. Each of
 * those four clickable views is kept in a field of this binder, so that unbind can remove its
 * listener; the other views only set fields on the fragment. Clicks go through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. A missing view or a view of
 * the wrong type fails during construction, with the field (and method) named in the message.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class FilterInspectionFragment_ViewBinding implements Unbinder {
  private FilterInspectionFragment target;

  /**
   * These four references exist only so that unbind can detach the click listeners it installed.
   */
  private View btnBackView;

  private View btnDepartmentView;

  private View btnLocationView;

  private View btnSaveView;

  @UiThread
  public FilterInspectionFragment_ViewBinding(final FilterInspectionFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are done in separate steps because the same View is needed both for
    // the field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The listener captures the final target and keeps a reference to the fragment until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTitleDepartment = Utils.findRequiredViewAsType(source, R.id.txt_title_department, "field 'txtTitleDepartment'", TextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", LinearLayout.class);
    btnDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitleLocation = Utils.findRequiredViewAsType(source, R.id.txt_title_location, "field 'txtTitleLocation'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleStaff = Utils.findRequiredViewAsType(source, R.id.title_staff, "field 'titleStaff'", TextView.class);
    target.txtStaff = Utils.findRequiredViewAsType(source, R.id.txt_staff, "field 'txtStaff'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterInspectionFragment target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.txtTitleDepartment = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.txtTitleLocation = null;
    target.txtLocation = null;
    target.btnLocation = null;
    target.titleStaff = null;
    target.txtStaff = null;
    target.btnSave = null;

    // Removing the listeners breaks the reference from each view back to the fragment. Each stored
    // view is then dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDepartmentView.setOnClickListener(null);
    btnDepartmentView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
