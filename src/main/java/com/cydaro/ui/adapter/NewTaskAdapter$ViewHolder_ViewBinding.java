/*
 * Binds the fourteen views of one task row to the matching holder fields by resource id, and
 * unbind clears them. These are the text fields, the row containers, the creator's round avatar
 * and the attachment icon. The constructor must complete before bind reads any field, and unbind
 * can run only once.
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

public class NewTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewTaskAdapter.ViewHolder target;

  @UiThread
  public NewTaskAdapter$ViewHolder_ViewBinding(NewTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source view or the view has another
    // class. The quoted field name appears in the message.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // The avatar is looked up as a CircleImageView, so the layout must declare that class at this
    // id.
    target.imgCreate = Utils.findRequiredViewAsType(source, R.id.img_create, "field 'imgCreate'", CircleImageView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    // The ln fields are the row containers that bind hides or shows. The txt fields inside them
    // carry the values.
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    target.lnCustomer = Utils.findRequiredViewAsType(source, R.id.ln_customer, "field 'lnCustomer'", LinearLayout.class);
    target.txtCreateAt = Utils.findRequiredViewAsType(source, R.id.txt_create_at, "field 'txtCreateAt'", TextView.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.lnDeadline = Utils.findRequiredViewAsType(source, R.id.ln_deadline, "field 'lnDeadline'", LinearLayout.class);
    target.txtSeen = Utils.findRequiredViewAsType(source, R.id.txt_seen, "field 'txtSeen'", TextView.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
    target.imgAttach = Utils.findRequiredViewAsType(source, R.id.img_attach, "field 'imgAttach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.txtContent = null;
    target.imgCreate = null;
    target.txtDepartment = null;
    target.lnDepartment = null;
    target.txtLocation = null;
    target.lnLocation = null;
    target.txtCustomer = null;
    target.lnCustomer = null;
    target.txtCreateAt = null;
    target.txtDeadline = null;
    target.lnDeadline = null;
    target.txtSeen = null;
    target.txtPriority = null;
    target.imgAttach = null;
  }
}
