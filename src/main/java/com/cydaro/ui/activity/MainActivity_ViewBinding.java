/*
 * Connects MainActivity's layout to its fields and its click handler. The constructor finds the
 * pager and tab bar and stores them in the activity's fields. It then wires the logout,
 * lost-and-found and statement views to one shared onViewClicked(View), and unbind() reverses all
 * of it. The binding keeps its own references to the three clicked views because the activity has
 * no fields for them, and unbind() needs them to detach the listeners.
 */
package com.cydaro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;

/**
 * Binds the main screen's pager, its tab bar, and the logout, lost-and-found and statement entries,
 * and clears them in unbind().
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnLogoutClickView;

  private View btnLostFoundClickView;

  private View btnStatementClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    // findRequiredView throws when the id is absent from the layout; the quoted text names what
    // needed the view in that error.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutClickView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run,
    // so a quick double tap calls the handler once. p0 passes the clicked view on, and it is the
    // only thing that tells the three buttons apart in the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lost_found, "method 'onViewClicked'");
    btnLostFoundClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_statement, "method 'onViewClicked'");
    btnStatementClickView = view;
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
    MainActivity target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tabBar = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable after unbinding.
    btnLogoutClickView.setOnClickListener(null);
    btnLogoutClickView = null;
    btnLostFoundClickView.setOnClickListener(null);
    btnLostFoundClickView = null;
    btnStatementClickView.setOnClickListener(null);
    btnStatementClickView = null;
  }
}
