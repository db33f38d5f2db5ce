/*
 * Connects a CheckingFragment to the views of its layout: the constructor looks up each field in
 * source by id and type, and unbind sets the fields back to null.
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

/**
 * Binds the CheckingFragment layout into its fields. Each lookup throws if the view id is missing
 * or the view has another type.
 */
public class CheckingFragment_ViewBinding implements Unbinder {
  private CheckingFragment target;

  @UiThread
  public CheckingFragment_ViewBinding(CheckingFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws there and the fields after it
    // stay unset.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    // This fragment's refresh view comes from R.id.swipe_layout into swipeLayout, not from
    // R.id.sw.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckingFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
    target.swipeLayout = null;
  }
}
