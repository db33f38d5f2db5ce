/*
 * Binds TemplatesFragment's four views from the inflated layout by id and type, and clears them on
 * unbind. No listeners are attached here; the fragment sets up item clicks and refresh itself.
 * unbind throws if called a second time, since target is nulled on the first call.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

public class TemplatesFragment_ViewBinding implements Unbinder {
  private TemplatesFragment target;

  @UiThread
  public TemplatesFragment_ViewBinding(TemplatesFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplatesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
    target.sw = null;
  }
}
