/*
 * View binding for CreateInspectionActivity that ButterKnife.bind(this) instantiates. The
 * constructor finds each view by id, casts it into the activity's field, and for the six clickable
 * views attaches a debounced listener that forwards to onViewClicked. unbind reverses all of this:
 * it clears the fields, removes the listeners, and can run only once.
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

public class CreateInspectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private CreateInspectionActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity's fields
   * have been cleared.
   */
  private View imgBackView;
  private View btnRegionView;
  private View btnDepartmentView;
  private View btnMapView;
  private View btnLocationView;
  private View btnSaveView;

  @UiThread
  public CreateInspectionActivity_ViewBinding(CreateInspectionActivity target) {
    // The activity form binds against the window's decor view, so every id is looked up in the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInspectionActivity_ViewBinding(final CreateInspectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout without img_back fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so onViewClicked is not run twice for
    // a double tap, for example on btn_save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Non-clickable views are found and cast in one step, with the same failure on a missing id or
    // wrong type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.txtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'txtRegion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_region, "field 'btnRegion' and method 'onViewClicked'");
    target.btnRegion = Utils.castView(view, R.id.btn_region, "field 'btnRegion'", LinearLayout.class);
    btnRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_department, "field 'btnDepartment' and method 'onViewClicked'");
    target.btnDepartment = Utils.castView(view, R.id.btn_department, "field 'btnDepartment'", LinearLayout.class);
    btnDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleLocation = Utils.findRequiredViewAsType(source, R.id.title_location, "field 'titleLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", TextView.class);
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // edt_location is bound as a TextView, matching the field type in the activity.
    target.edtLocation = Utils.findRequiredViewAsType(source, R.id.edt_location, "field 'edtLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_location, "field 'btnLocation' and method 'onViewClicked'");
    target.btnLocation = Utils.castView(view, R.id.btn_location, "field 'btnLocation'", LinearLayout.class);
    btnLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Save is bound last; its click reaches createInspection through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used because the field is cleared right after the check.
    CreateInspectionActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.edtName = null;
    target.txtRegion = null;
    target.btnRegion = null;
    target.txtDepartment = null;
    target.btnDepartment = null;
    target.titleLocation = null;
    target.btnMap = null;
    target.edtLocation = null;
    target.btnLocation = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // activity cannot call back into it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnRegionView.setOnClickListener(null);
    btnRegionView = null;
    btnDepartmentView.setOnClickListener(null);
    btnDepartmentView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
    btnLocationView.setOnClickListener(null);
    btnLocationView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
