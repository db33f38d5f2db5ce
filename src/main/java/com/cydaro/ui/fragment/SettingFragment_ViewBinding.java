/*
 * Wires the four settings entries to SettingFragment.onViewClicked and removes that wiring on
 * unbind. The ids array and clickViews share indexes, so unbind clears exactly the listeners the
 * constructor set.
 */
package com.cydaro.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Binds the settings entries' clicks to SettingFragment.onViewClicked.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View[] clickViews;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    int[] ids = {R.id.txt_profile, R.id.txt_change_password, R.id.txt_guide, R.id.txt_logout};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findRequiredView throws if the layout lacks the id; the text names the bound method in
      // that error.
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // The debouncing listener ignores a click that arrives before its previous click's reset,
      // which it posts to the main thread, has run.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here instead of clearing the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
