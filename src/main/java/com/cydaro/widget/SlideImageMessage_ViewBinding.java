/*
 * Butter Knife binding for SlideImageMessage. The constructor finds the back, save and share views
 * and routes clicks on each of them to target.onViewClicked through a debouncing listener. It
 * keeps those views so that unbind can detach the listeners. unbind clears the target and every
 * listener, and a second call throws.
 */
package com.cydaro.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class SlideImageMessage_ViewBinding implements Unbinder {
  private SlideImageMessage target;

  private View ivBackView;

  private View btnSaveView;

  private View btnShareView;

  @UiThread
  public SlideImageMessage_ViewBinding(SlideImageMessage target) {
    // Searches from the window's decor view, so the target's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideImageMessage_ViewBinding(final SlideImageMessage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
