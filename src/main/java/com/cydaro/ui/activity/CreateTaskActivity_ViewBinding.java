/*
 * Binds the views of the create-task layout onto fields of a CreateTaskActivity and wires ten of
 * them to its single onViewClicked handler. The constructor looks up each view by resource id
 * under a root view and stores it in the activity's package-visible field. It throws as soon as a
 * view is missing or has the wrong type, and the exception message names the field. Each clickable
 * view is also kept in a private field here, so that unbind can null every activity field and
 * detach every listener it attached.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null here
   * to detect a second call.
   */
  private CreateTaskActivity target;

  /**
   * Each of these ten fields holds the same view that was stored on the target. They are kept here
   * so unbind can still detach the click listener after the target's fields have been cleared.
   */
  private View imgBackClick;
  private View btnDepartmentClick;
  private View btnLocationClick;
  private View btnTypeClick;
  private View btnAddImageClick;
  private View btnDeadlineClick;
  private View txtAssignClick;
  private View btnAddSupporterClick;
  private View btnCancelClick;
  private View btnSaveClick;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. The content view must already be set; otherwise the first required lookup throws.
   */
  @UiThread
  public CreateTaskActivity_ViewBinding(CreateTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one at a time in this order. A missing id or a type mismatch throws
   * IllegalStateException part-way, leaving earlier fields on the target set and later ones
   * untouched.
   */
  @UiThread
  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so one View reference can be cast into the field,
    // remembered for unbind and given a listener. The description string only surfaces in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView throws if the view found under this id is not an ImageView, so the layout element
    // and the activity field's declared type must agree.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // Every listener forwards the clicked view to target.onViewClicked, so the activity tells all
    // ten sources apart by view id. The debouncing base class ignores any further click on a
    // debounced view until a re-enable task, posted to the view's message queue, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call and are not
    // remembered here. unbind only needs to null the target's field for them.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    // The department, location, type and deadline triggers are bound as LinearLayout, so their
    // layout elements must be LinearLayout or a subclass for the cast to succeed.
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", LinearLayout.class);
    btnDepartmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    btnLocationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_type, "field 'btnType' and method 'onViewClicked'");
    target.btnType = Utils.castView(view, R.id.btn_type, "field 'btnType'", LinearLayout.class);
    btnTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDescribe = Utils.findRequiredViewAsType(source, R.id.edt_describe, "field 'edtDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", TextView.class);
    btnAddImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the RecyclerView instance is bound here; no adapter or layout manager is set by this
    // binding.
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.rbLevel3 = Utils.findRequiredViewAsType(source, R.id.rb_level_3, "field 'rbLevel3'", RadioButton.class);
    target.rbLevel2 = Utils.findRequiredViewAsType(source, R.id.rb_level_2, "field 'rbLevel2'", RadioButton.class);
    target.rbLevel1 = Utils.findRequiredViewAsType(source, R.id.rb_level_1, "field 'rbLevel1'", RadioButton.class);
    // The radio buttons above are bound as separate fields as well as their SegmentedGroup, so the
    // activity can read or check each one directly.
    target.segmented = Utils.findRequiredViewAsType(source, R.id.segmented, "field 'segmented'", SegmentedGroup.class);
    target.swDeadline = Utils.findRequiredViewAsType(source, R.id.sw_deadline, "field 'swDeadline'", Switch.class);
    target.twoHours = Utils.findRequiredViewAsType(source, R.id.two_hours, "field 'twoHours'", RadioButton.class);
    target.fourHours = Utils.findRequiredViewAsType(source, R.id.four_hours, "field 'fourHours'", RadioButton.class);
    target.aDay = Utils.findRequiredViewAsType(source, R.id.a_day, "field 'aDay'", RadioButton.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", RadioButton.class);
    target.segmentedDeadline = Utils.findRequiredViewAsType(source, R.id.segmented_deadline, "field 'segmentedDeadline'", SegmentedGroup.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_deadline, "field 'btnDeadline' and method 'onViewClicked'");
    target.btnDeadline = Utils.castView(view, R.id.btn_deadline, "field 'btnDeadline'", LinearLayout.class);
    btnDeadlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtChecklist = Utils.findRequiredViewAsType(source, R.id.txt_checklist, "field 'txtChecklist'", TextView.class);
    target.viewChecklist = Utils.findRequiredViewAsType(source, R.id.view_checklist, "field 'viewChecklist'", LinearLayout.class);
    // txtAssign is a TextView that also receives a click listener, so tapping the label itself
    // reaches onViewClicked with the R.id.txt_assign id.
    view = Utils.findRequiredView(source, R.id.txt_assign, "field 'txtAssign' and method 'onViewClicked'");
    target.txtAssign = Utils.castView(view, R.id.txt_assign, "field 'txtAssign'", TextView.class);
    txtAssignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is found by the id R.id.btnClear and gets no listener from this binding.
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", ImageView.class);
    // txtTypeTitle is cast to LinearLayout, not TextView. Changing the type of either the layout
    // element or the field without the other makes this cast throw.
    target.txtTypeTitle = Utils.findRequiredViewAsType(source, R.id.txt_type_title, "field 'txtTypeTitle'", LinearLayout.class);
    target.txtAssignTitle = Utils.findRequiredViewAsType(source, R.id.txt_assign_title, "field 'txtAssignTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_supporter, "field 'btnAddSupporter' and method 'onViewClicked'");
    target.btnAddSupporter = Utils.castView(view, R.id.btn_add_supporter, "field 'btnAddSupporter'", TextView.class);
    btnAddSupporterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supporter = Utils.findRequiredViewAsType(source, R.id.supporter, "field 'supporter'", RelativeLayout.class);
    target.rcvSupporter = Utils.findRequiredViewAsType(source, R.id.rcv_supporter, "field 'rcvSupporter'", RecyclerView.class);
    target.txtSupporter = Utils.findRequiredViewAsType(source, R.id.txt_supporter, "field 'txtSupporter'", TextView.class);
    // Cancel and save are bound as Button, so their layout elements must be Button or a subclass.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save is the last view bound. Once the constructor returns, every field listed in unbind has
    // been assigned.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. The target reference is cleared first, so a second
   * call throws IllegalStateException before touching the already-nulled click views.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity no longer references any of its bound views. Reading one of
    // these fields afterwards yields null.
    target.imgBack = null;
    target.txtTitle = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.txtLocation = null;
    target.btnLocation = null;
    target.txtType = null;
    target.btnType = null;
    target.edtDescribe = null;
    target.btnAddImage = null;
    target.rcvImage = null;
    target.rbLevel3 = null;
    target.rbLevel2 = null;
    target.rbLevel1 = null;
    target.segmented = null;
    target.swDeadline = null;
    target.twoHours = null;
    target.fourHours = null;
    target.aDay = null;
    target.other = null;
    target.segmentedDeadline = null;
    target.txtDeadline = null;
    target.btnDeadline = null;
    target.txtChecklist = null;
    target.viewChecklist = null;
    target.txtAssign = null;
    target.btnClear = null;
    target.txtTypeTitle = null;
    target.txtAssignTitle = null;
    target.btnAddSupporter = null;
    target.supporter = null;
    target.rcvSupporter = null;
    target.txtSupporter = null;
    target.btnCancel = null;
    target.btnSave = null;

    // Each anonymous listener captured the target, so a view that kept its listener would still
    // reach the activity and could call onViewClicked after unbind. Detaching every listener
    // breaks that link.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    btnDepartmentClick.setOnClickListener(null);
    btnDepartmentClick = null;
    btnLocationClick.setOnClickListener(null);
    btnLocationClick = null;
    btnTypeClick.setOnClickListener(null);
    btnTypeClick = null;
    btnAddImageClick.setOnClickListener(null);
    btnAddImageClick = null;
    btnDeadlineClick.setOnClickListener(null);
    btnDeadlineClick = null;
    txtAssignClick.setOnClickListener(null);
    txtAssignClick = null;
    btnAddSupporterClick.setOnClickListener(null);
    btnAddSupporterClick = null;
    btnCancelClick.setOnClickListener(null);
    btnCancelClick = null;
    btnSaveClick.setOnClickListener(null);
    btnSaveClick = null;
  }
}
