package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Sets the ViewHolder's name field from a row view and nulls it again on unbind.
 */
public class RegionAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter2.ViewHolder target;

  @UiThread
  public RegionAdapter2$ViewHolder_ViewBinding(RegionAdapter2.ViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
  }
}
