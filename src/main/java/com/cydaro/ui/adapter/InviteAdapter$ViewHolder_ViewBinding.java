/*
 * Connects an InviteAdapter.ViewHolder to its row layout. The constructor finds the avatar, name,
 * phone and invite views by id and assigns them to the holder, and unbind clears them again. The
 * holder's call to ButterKnife.bind creates this binding.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteAdapter.ViewHolder target;

  @UiThread
  public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view is not a TextView; this includes
    // btnInvite.
    target.txtAvatar = Utils.findRequiredViewAsType(source, R.id.txt_avatar, "field 'txtAvatar'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAvatar = null;
    target.txtName = null;
    target.txtPhone = null;
    target.btnInvite = null;
  }
}
