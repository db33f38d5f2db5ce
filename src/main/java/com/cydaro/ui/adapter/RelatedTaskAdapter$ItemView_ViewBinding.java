/*
 * Binds the eleven annotated fields of a RelatedTaskAdapter.ItemView to views found by id in a
 * row. unbind sets each field back to null, so the holder stops referring to the row's views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class RelatedTaskAdapter$ItemView_ViewBinding implements Unbinder {
  private RelatedTaskAdapter.ItemView target;

  @UiThread
  public RelatedTaskAdapter$ItemView_ViewBinding(RelatedTaskAdapter.ItemView target,
      View source) {
    // target is kept only so that unbind can clear the same holder later.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in its message.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // img_create must be a CircleImageView in the layout, not a plain ImageView, or the typed
    // lookup fails.
    target.imgCreate = Utils.findRequiredViewAsType(source, R.id.img_create, "field 'imgCreate'", CircleImageView.class);
    target.txtDepartment = Utils.findRequiredViewAsType(source, R.id.txt_department, "field 'txtDepartment'", TextView.class);
    target.lnDepartment = Utils.findRequiredViewAsType(source, R.id.ln_department, "field 'lnDepartment'", LinearLayout.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.lnLocation = Utils.findRequiredViewAsType(source, R.id.ln_location, "field 'lnLocation'", LinearLayout.class);
    target.txtCreateAt = Utils.findRequiredViewAsType(source, R.id.txt_create_at, "field 'txtCreateAt'", TextView.class);
    target.txtDateAction = Utils.findRequiredViewAsType(source, R.id.txt_date_action, "field 'txtDateAction'", TextView.class);
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.lnDeadline = Utils.findRequiredViewAsType(source, R.id.ln_deadline, "field 'lnDeadline'", LinearLayout.class);
    target.txtPriority = Utils.findRequiredViewAsType(source, R.id.txt_priority, "field 'txtPriority'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedTaskAdapter.ItemView target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; any field added to ItemView needs a
    // line in both places.
    target.txtContent = null;
    target.imgCreate = null;
    target.txtDepartment = null;
    target.lnDepartment = null;
    target.txtLocation = null;
    target.lnLocation = null;
    target.txtCreateAt = null;
    target.txtDateAction = null;
    target.txtDeadline = null;
    target.lnDeadline = null;
    target.txtPriority = null;
  }
}
