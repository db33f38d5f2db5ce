/*
 * Looks up each of NewTaskFragment's bound views in source by id and stores it in the matching
 * field. unbind sets them back to null so the fragment drops its views.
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
 * Binds NewTaskFragment's list, empty-state and refresh views by id. It has no click
 * wiring.
 */
public class NewTaskFragment_ViewBinding implements Unbinder {
  private NewTaskFragment target;

  @UiThread
  public NewTaskFragment_ViewBinding(NewTaskFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws and stops binding at that field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    // R.id.sw must be a SwipeRefreshLayout, since the fragment sets its refresh listener and
    // spinner state.
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTaskFragment target = this.target;
    // Bindings can be cleared once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
    target.sw = null;
  }
}
