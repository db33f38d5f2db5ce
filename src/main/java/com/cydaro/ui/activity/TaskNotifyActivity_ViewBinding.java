/*
 * Binds TaskNotifyActivity's fields to views found under its window's decor view. It attaches
 * debounced click listeners to the cancel, OK and read buttons, and all three forward to
 * onViewClicked. The clickable views are kept in fields so unbind can detach the listeners and
 * clear the activity's references.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cydaro.R;

public class TaskNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null value marks the binding as already released.
   */
  private TaskNotifyActivity target;

  /**
   * view2131361861, view2131361902 and view2131361907 hold the cancel, OK and read views, so
   * unbind can remove their listeners without looking them up again.
   */
  private View view2131361861;

  private View view2131361902;

  private View view2131361907;

  @UiThread
  public TaskNotifyActivity_ViewBinding(TaskNotifyActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskNotifyActivity_ViewBinding(final TaskNotifyActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout has no view with
    // that id.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131361861 = view;
    // The debouncing listener drops extra clicks that come right after a handled one, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131361902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", FloatingActionButton.class);
    view2131361907 = view;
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
    TaskNotifyActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.btnCancel = null;
    target.btnOk = null;
    target.btnRead = null;

    // Detaching the listeners stops the views from keeping the activity reachable through their
    // anonymous listeners.
    view2131361861.setOnClickListener(null);
    view2131361861 = null;
    view2131361902.setOnClickListener(null);
    view2131361902 = null;
    view2131361907.setOnClickListener(null);
    view2131361907 = null;
  }
}
