/*
 * Connects the view fields of AssigningTaskAdapter.ViewHolder to the views of one inflated task
 * row, and later releases them. The constructor looks up fifteen ids under the row view: text
 * views, LinearLayout containers, a CircleImageView and an ImageView. It stores each view in the
 * matching holder field. unbind nulls every one of those fields and drops the holder.
 * ButterKnife.bind in the holder's constructor creates this class, so the fields are set before
 * the adapter's bind() uses them.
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

public class AssigningTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards means the bindings were
   * released.
   */
  private AssigningTaskAdapter.ViewHolder target;

  /**
   * Each id must exist under source and its view must be of the class given beside it. A missing
   * id or a wrong class makes findRequiredViewAsType fail with an exception naming the quoted
   * field. Annotated for the UI thread because it touches views.
   */
  @UiThread
  public AssigningTaskAdapter$ViewHolder_ViewBinding(AssigningTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    target.lnGetTaskAt = Utils.findRequiredViewAsType(source, R.id.ln_get_task_at, "field 'lnGetTaskAt'", LinearLayout.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.lnDeadline = Utils.findRequiredViewAsType(source, R.id.ln_deadline, "field 'lnDeadline'", LinearLayout.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.img_attach, "field 'imgAttach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local before the field is cleared, so a second call sees null and
    // throws instead of clearing again. Overrides must call this method.
    AssigningTaskAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.lnGetTaskAt = null;
    target.txtDeadline = null;
    target.lnDeadline = null;
    target.txtPriority = null;
    target.imgAttach = null;
  }
}
