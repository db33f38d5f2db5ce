/*
 * Connects a FinishedTaskAdapter.ViewHolder to the views of one inflated row, and later
 * disconnects it. The constructor looks up each view by id in the source view and writes it into
 * the holder's package-visible fields. unbind nulls those same fields and this object's target.
 * ButterKnife.bind, called in the holder's constructor, finds this class by name, so the
 * id-to-field pairs here must match the holder's @BindView annotations.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishedTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set from construction until the first unbind. unbind uses a null value here to detect that it
   * has already run.
   */
  private FinishedTaskAdapter.ViewHolder target;

  @UiThread
  public FinishedTaskAdapter$ViewHolder_ViewBinding(FinishedTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the row has no view with that id or the view
    // is not of the given class. The message names the field from its string argument, so a layout
    // change shows up at bind time.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgCreate = Utils.findRequiredViewAsType(source, R.id.img_create, "field 'imgCreate'", CircleImageView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    target.lnCustomer = Utils.findRequiredViewAsType(source, R.id.ln_customer, "field 'lnCustomer'", LinearLayout.class);
    target.txtCreateAt = Utils.findRequiredViewAsType(source, R.id.txt_create_at, "field 'txtCreateAt'", TextView.class);
    target.txtGetTaskAt = Utils.findRequiredViewAsType(source, R.id.txt_get_task_at, "field 'txtGetTaskAt'", TextView.class);
    target.txtFinishedAt = Utils.findRequiredViewAsType(source, R.id.txt_finished_at, "field 'txtFinishedAt'", TextView.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.img_attach, "field 'imgAttach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishedTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call stops at the guard above.
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views; none of these
    // fields may be read after unbind.
    target.txtContent = null;
    target.imgCreate = null;
    target.txtDepartment = null;
    target.lnDepartment = null;
    target.txtLocation = null;
    target.lnLocation = null;
    target.txtCustomer = null;
    target.lnCustomer = null;
    target.txtCreateAt = null;
    target.txtGetTaskAt = null;
    target.txtFinishedAt = null;
    target.txtPriority = null;
    target.imgAttach = null;
  }
}
