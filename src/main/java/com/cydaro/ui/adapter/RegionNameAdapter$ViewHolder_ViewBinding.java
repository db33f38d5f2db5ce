/*
 * Fills the txtName and txtArrow fields of a RegionNameAdapter.ViewHolder from its row view, and
 * clears them again on unbind.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class RegionNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RegionNameAdapter.ViewHolder target;

  @UiThread
  public RegionNameAdapter$ViewHolder_ViewBinding(RegionNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes findRequiredViewAsType throw, so the row layout must hold both views.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtArrow = Utils.findRequiredViewAsType(source, R.id.txt_arrow, "field 'txtArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionNameAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtArrow = null;
  }
}
