/*
 * Finds the change-password screen's two text fields in a root view and attaches click listeners
 * to back and save, both calling onViewClicked. The two clickable views are tied only to the
 * method, not to fields, so they are kept privately for unbind(). unbind() clears fields and
 * listeners once; a second call throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Binds the change-password screen's two fields, back and save, and clears them in unbind().
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Back has no field in the activity; this reference exists only so unbind() can remove its
   * listener.
   */
  private View imgBackClickView;

  private View btnSaveClickView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Looks views up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing or the view is not an EditText.
    target.edtOldPassword = Utils.findRequiredViewAsType(source, R.id.edt_old_password, "field 'edtOldPassword'", EditText.class);
    target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
    // The description names only the method, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveClickView = view;
    // Debounced like back, so a double tap on save calls resetPassword once.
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
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind() throw rather than act twice.
    this.target = null;

    target.edtOldPassword = null;
    target.edtNewPassword = null;

    // Listeners are detached so the views stop referencing the anonymous classes that hold the
    // activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
  }
}
