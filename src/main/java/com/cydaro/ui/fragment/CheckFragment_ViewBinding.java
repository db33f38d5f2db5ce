/*
 * Looks up CheckFragment's filter button, tabs and pager in the inflated view, assigns them to its
 * fields and sends the button's click to onViewClicked; unbind undoes each of these steps.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds CheckFragment's views and its filter button's click handler.
 */
public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  private View viewBtnFilter;

  @UiThread
  public CheckFragment_ViewBinding(final CheckFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent; the message names both the field and the method, so
    // the failing binding is clear.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", TextView.class);
    viewBtnFilter = view;
    // A debounced listener drops clicks that come right after one it handled, so a double tap
    // opens one filter dialog, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckFragment target = this.target;
    // Guards against unbinding twice: the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the button's reference back to the fragment, so no click reaches
    // it after unbind.
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
  }
}
