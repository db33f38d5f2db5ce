/*
 * Connects a LostFoundAdapter.ViewHolder to its row layout. The constructor finds the round image
 * and five text views by id and stores them in the holder, and unbind clears them. It is created
 * when the holder's constructor calls ButterKnife.bind.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LostFoundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LostFoundAdapter.ViewHolder target;

  @UiThread
  public LostFoundAdapter$ViewHolder_ViewBinding(LostFoundAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image view must be a CircleImageView and each of the others a TextView, or the lookup
    // throws. The row layout must therefore keep these ids with these types.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LostFoundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice fails at the check above, because the first call already cleared target.
    this.target = null;

    target.image = null;
    target.txtName = null;
    target.txtPosition = null;
    target.txtUser = null;
    target.txtStatus = null;
    target.txtCode = null;
  }
}
