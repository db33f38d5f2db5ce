/*
 * Connects an ExtendRequestActivity to its layout. The constructor finds five views by id, stores
 * them in the activity's fields, and routes clicks on three of them to the activity's
 * onViewClicked. It keeps those three views so unbind() can detach them. unbind() nulls the
 * activity's fields and the listeners, and a second call throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ExtendRequestActivity_ViewBinding implements Unbinder {
  private ExtendRequestActivity target;

  private View imgBackView;

  private View txtExtendTimeView;

  private View btnSendView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set, or the required lookups throw.
   */
  @UiThread
  public ExtendRequestActivity_ViewBinding(ExtendRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendRequestActivity_ViewBinding(final ExtendRequestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if no view has this id; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a click that arrives before the main thread runs its re-enable
    // post, so a quick double tap reaches onViewClicked once. The activity tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_extend_time, "field 'txtExtendTime' and method 'onViewClicked'");
    target.txtExtendTime = Utils.castView(view, R.id.txt_extend_time, "field 'txtExtendTime'", TextView.class);
    txtExtendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edtReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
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
    ExtendRequestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtDeadline = null;
    target.txtExtendTime = null;
    target.edtReason = null;
    target.btnSend = null;

    // Each listener closes over the activity, so removing it stops the view from holding the
    // activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtExtendTimeView.setOnClickListener(null);
    txtExtendTimeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
