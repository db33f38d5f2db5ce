/*
 * Binds ListLostFoundActivity's views by id onto its fields and routes the back and filter buttons
 * to its onViewClicked handler. unbind undoes all of this. The one-argument constructor uses the
 * activity window's decor view as the root for lookups. The findRequired helpers fail when an id
 * is missing or has the wrong type. DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;

public class ListLostFoundActivity_ViewBinding implements Unbinder {
  private ListLostFoundActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewBtnBack;

  private View viewBtnFilter;

  @UiThread
  public ListLostFoundActivity_ViewBinding(ListLostFoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListLostFoundActivity_ViewBinding(final ListLostFoundActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the btnBack field and the click binding. The view is found once, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewActionBar = Utils.findRequiredViewAsType(source, R.id.view_action_bar, "field 'viewActionBar'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // btn_filter has only a click binding and no field, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListLostFoundActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.viewActionBar = null;
    target.tablayout = null;
    target.viewpager = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
  }
}
