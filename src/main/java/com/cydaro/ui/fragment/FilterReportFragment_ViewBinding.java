/*
 * Connects FilterReportFragment's annotated fields to the views of its layout and forwards clicks
 * on eight of them to onViewClicked. The constructor looks up each view by id in the source view
 * and casts it to the field's type. For clickable views it also keeps the view in its own field
 * and attaches a DebouncingOnClickListener. unbind reverses this: it clears the fragment's view
 * fields and removes the listeners, and may be called only once per binding.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class FilterReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FilterReportFragment target;

  /**
   * Views that got a click listener, kept here so unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View btnBackView;
  private View btnDepartmentView;
  private View btnLocationView;
  private View txtStateView;
  private View txtStartDateView;
  private View txtEndDateView;
  private View btnSaveView;
  private View txtMonthView;

  @UiThread
  public FilterReportFragment_ViewBinding(final FilterReportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the layout lacks the id, so a missing view
    // surfaces at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a double
    // tap does not open two pickers or call the filter listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and are not kept by the
    // binding.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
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
    // txtState is both a displayed value and a click target, so it uses the same two-step lookup
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.txt_state, "field 'txtState' and method 'onViewClicked'");
    target.txtState = Utils.castView(view, R.id.txt_state, "field 'txtState'", TextView.class);
    txtStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_start_date, "field 'txtStartDate' and method 'onViewClicked'");
    target.txtStartDate = Utils.castView(view, R.id.txt_start_date, "field 'txtStartDate'", TextView.class);
    txtStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_date, "field 'txtEndDate' and method 'onViewClicked'");
    target.txtEndDate = Utils.castView(view, R.id.txt_end_date, "field 'txtEndDate'", TextView.class);
    txtEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitleDepartment = Utils.findRequiredViewAsType(source, R.id.txt_title_department, "field 'txtTitleDepartment'", TextView.class);
    target.txtTitleLocation = Utils.findRequiredViewAsType(source, R.id.txt_title_location, "field 'txtTitleLocation'", TextView.class);
    target.txtTitleState = Utils.findRequiredViewAsType(source, R.id.txt_title_state, "field 'txtTitleState'", TextView.class);
    target.txtTitleStartDate = Utils.findRequiredViewAsType(source, R.id.txt_title_start_date, "field 'txtTitleStartDate'", TextView.class);
    target.txtTitleEndDate = Utils.findRequiredViewAsType(source, R.id.txt_title_end_date, "field 'txtTitleEndDate'", TextView.class);
    target.txtTitleMonth = Utils.findRequiredViewAsType(source, R.id.txt_title_month, "field 'txtTitleMonth'", TextView.class);
    // txtMonth is bound after the title rows but wired the same way as the other click targets.
    view = Utils.findRequiredView(source, R.id.txt_month, "field 'txtMonth' and method 'onViewClicked'");
    target.txtMonth = Utils.castView(view, R.id.txt_month, "field 'txtMonth'", TextView.class);
    txtMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterReportFragment target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding drops its own reference to the fragment.
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.txtLocation = null;
    target.btnLocation = null;
    target.txtState = null;
    target.txtStartDate = null;
    target.txtEndDate = null;
    target.btnSave = null;
    target.txtTitleDepartment = null;
    target.txtTitleLocation = null;
    target.txtTitleState = null;
    target.txtTitleStartDate = null;
    target.txtTitleEndDate = null;
    target.txtTitleMonth = null;
    target.txtMonth = null;

    // Removing each listener stops the view from referencing the binding and, through the
    // listener, the fragment.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnDepartmentView.setOnClickListener(null);
    btnDepartmentView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    txtStateView.setOnClickListener(null);
    txtStateView = null;
    txtStartDateView.setOnClickListener(null);
    txtStartDateView = null;
    txtEndDateView.setOnClickListener(null);
    txtEndDateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    txtMonthView.setOnClickListener(null);
    txtMonthView = null;
  }
}
