/*
 * Binds HomeFragment's two buttons, badge, tabs and pager from the inflated view, and sends both
 * buttons to the one onViewClicked, which tells them apart by the clicked view's id. The clickable
 * views are also kept in their own fields, so unbind can remove their listeners after it clears
 * the fragment's fields.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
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
 * Binds the home page's buttons, badge, tabs and pager, and routes the filter and notification
 * buttons to onViewClicked.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only for unbind, which removes this listener after target's fields are nulled.
   */
  private View btnFilterView;

  private View btnNotificationView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from the layout; castView also
    // throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", TextView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "field 'btnNotification' and method 'onViewClicked'");
    target.btnNotification = Utils.castView(view, R.id.btn_notification, "field 'btnNotification'", FrameLayout.class);
    btnNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handler, so lookup and cast happen in one step.
    target.txtNumberNotify = Utils.findRequiredViewAsType(source, R.id.txt_number_notify, "field 'txtNumberNotify'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws; clearing target here marks the bindings as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFilter = null;
    target.btnNotification = null;
    target.txtNumberNotify = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners breaks each button's reference back to the fragment.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnNotificationView.setOnClickListener(null);
    btnNotificationView = null;
  }
}
