/*
 * Finds the Vietnamese and English buttons and sends both to onViewClicked through debounced
 * listeners. The fragment has no bound fields, so unbind only removes the listeners.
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
 * Binds the two language buttons' clicks to LanguageFragment.onViewClicked.
 */
public class LanguageFragment_ViewBinding implements Unbinder {
  private LanguageFragment target;

  private View btnVietnameseClickView;

  private View btnEnglishClickView;

  @UiThread
  public LanguageFragment_ViewBinding(final LanguageFragment target, View source) {
    this.target = target;

    View view;
    // The message names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_vietnamese, "method 'onViewClicked'");
    btnVietnameseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_english, "method 'onViewClicked'");
    btnEnglishClickView = view;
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
    // target is not copied to a local first, because none of its fields need clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means no later click can reach the fragment after unbind.
    btnVietnameseClickView.setOnClickListener(null);
    btnVietnameseClickView = null;
    btnEnglishClickView.setOnClickListener(null);
    btnEnglishClickView = null;
  }
}
