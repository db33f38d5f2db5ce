/*
 * Binds TaskFilterActivity's views and click handling in the form ButterKnife generates. The
 * constructor looks up each view by id under a root view, casts it into the matching activity
 * field, and gives each clickable view a debouncing listener that forwards to onViewClicked.
 * unbind undoes this by nulling the fields and detaching the listeners. The activity stays
 * referenced until unbind, which may run only once.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class TaskFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaskFilterActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners; ivReset has only such a
   * reference and no activity field.
   */
  private View imgBackClickView;

  private View txtQuarterClickView;

  private View txtStaffClickView;

  private View txtRegionClickView;

  private View btnFilterClickView;

  private View btnDeadlineClickView;

  private View ivResetClickView;

  @UiThread
  public TaskFilterActivity_ViewBinding(TaskFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskFilterActivity_ViewBinding(final TaskFilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any bound view fails at
    // bind time instead of later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores rapid repeat taps and passes the clicked view, letting
    // onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one call.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_quarter, "field 'txtQuarter' and method 'onViewClicked'");
    target.txtQuarter = Utils.castView(view, R.id.txt_quarter, "field 'txtQuarter'", TextView.class);
    txtQuarterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_staff, "field 'txtStaff' and method 'onViewClicked'");
    target.txtStaff = Utils.castView(view, R.id.txt_staff, "field 'txtStaff'", TextView.class);
    txtStaffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_region, "field 'txtRegion' and method 'onViewClicked'");
    target.txtRegion = Utils.castView(view, R.id.txt_region, "field 'txtRegion'", TextView.class);
    txtRegionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", TextView.class);
    btnFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleStaff = Utils.findRequiredViewAsType(source, R.id.title_staff, "field 'titleStaff'", TextView.class);
    target.titleRegion = Utils.findRequiredViewAsType(source, R.id.title_region, "field 'titleRegion'", TextView.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbLevel3 = Utils.findRequiredViewAsType(source, R.id.rb_level_3, "field 'rbLevel3'", RadioButton.class);
    target.rbLevel2 = Utils.findRequiredViewAsType(source, R.id.rb_level_2, "field 'rbLevel2'", RadioButton.class);
    target.rbLevel1 = Utils.findRequiredViewAsType(source, R.id.rb_level_1, "field 'rbLevel1'", RadioButton.class);
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.rbDeadlineAll = Utils.findRequiredViewAsType(source, R.id.rb_deadline_all, "field 'rbDeadlineAll'", RadioButton.class);
    target.rbBefore = Utils.findRequiredViewAsType(source, R.id.rb_before, "field 'rbBefore'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.segmentedDeadline = Utils.findRequiredViewAsType(source, R.id.segmented_deadline, "field 'segmentedDeadline'", SegmentedGroup.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_deadline, "field 'btnDeadline' and method 'onViewClicked'");
    target.btnDeadline = Utils.castView(view, R.id.btn_deadline, "field 'btnDeadline'", LinearLayout.class);
    btnDeadlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleQuarter = Utils.findRequiredViewAsType(source, R.id.title_quarter, "field 'titleQuarter'", TextView.class);
    // ivReset is needed only for its click, so it is found but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ivReset, "method 'onViewClicked'");
    ivResetClickView = view;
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
    TaskFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind would
    // throw a NullPointerException.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtQuarter = null;
    target.txtStaff = null;
    target.txtRegion = null;
    target.btnFilter = null;
    target.titleStaff = null;
    target.titleRegion = null;
    target.rbAll = null;
    target.rbLevel3 = null;
    target.rbLevel2 = null;
    target.rbLevel1 = null;
    target.segmented = null;
    target.rbDeadlineAll = null;
    target.rbBefore = null;
    target.rbAfter = null;
    target.segmentedDeadline = null;
    target.txtDeadline = null;
    target.btnDeadline = null;
    target.titleQuarter = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    txtQuarterClickView.setOnClickListener(null);
    txtQuarterClickView = null;
    txtStaffClickView.setOnClickListener(null);
    txtStaffClickView = null;
    txtRegionClickView.setOnClickListener(null);
    txtRegionClickView = null;
    btnFilterClickView.setOnClickListener(null);
    btnFilterClickView = null;
    btnDeadlineClickView.setOnClickListener(null);
    btnDeadlineClickView = null;
    ivResetClickView.setOnClickListener(null);
    ivResetClickView = null;
  }
}
