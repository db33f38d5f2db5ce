/*
 * Binds AssigningTaskFragment's five view fields by id, failing at once if any is missing from the
 * layout. No click listeners are attached here. unbind() nulls the same five fields and may be
 * called only once.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

public class AssigningTaskFragment_ViewBinding implements Unbinder {
  private AssigningTaskFragment target;

  @UiThread
  public AssigningTaskFragment_ViewBinding(AssigningTaskFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssigningTaskFragment target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the fragment keeps no views after its layout is destroyed.
    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
    target.sw = null;
  }
}
