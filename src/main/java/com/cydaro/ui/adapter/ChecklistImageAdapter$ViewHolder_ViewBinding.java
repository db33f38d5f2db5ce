/*
 * Butter Knife binding for the image holder: the constructor looks up the required image and
 * delete views and stores them on the holder, and unbind clears both, throwing if it is called
 * twice.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ChecklistImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChecklistImageAdapter.ViewHolder target;

  @UiThread
  public ChecklistImageAdapter$ViewHolder_ViewBinding(ChecklistImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChecklistImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.btnDelete = null;
  }
}
