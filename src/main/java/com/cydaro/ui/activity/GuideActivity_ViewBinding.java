/*
 * Hooks the guide screen's back view to onBack with a debouncing listener, and keeps that view so
 * unbind() can detach it.
 */
package com.cydaro.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Binds the guide screen's back button, and clears it in unbind().
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View imgBackClickView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    // No activity field receives the view, so the description names only the method, and unbind()
    // has no activity fields to clear.
    View view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a repeat call throw at the check above.
    target = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
