/*
 * Binds the eight annotated views of ExtendAcceptActivity into its fields and gives four of them,
 * back, deadline picker, accept and reject, debounced listeners that forward to onViewClicked.
 * Each of those four is stored in the activity and also kept here, so unbind can null the fields
 * and detach the listeners. unbind may run only once, and the cleared target marks that it has
 * run.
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

public class ExtendAcceptActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a repeated unbind checks this.
   */
  private ExtendAcceptActivity target;

  private View imgBackView;

  private View txtDirectorDeadlineView;

  private View btnAcceptView;

  private View btnRejectView;

  @UiThread
  public ExtendAcceptActivity_ViewBinding(ExtendAcceptActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtendAcceptActivity_ViewBinding(final ExtendAcceptActivity target, View source) {
    this.target = target;

    View view;
    // Two steps, because the same view fills a field and gets a listener; castView fails if it is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only, so they get fields but no listeners.
    target.txtDeadline = Utils.findRequiredViewAsType(source, R.id.txt_deadline, "field 'txtDeadline'", TextView.class);
    target.txtExtendTime = Utils.findRequiredViewAsType(source, R.id.txt_extend_time, "field 'txtExtendTime'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_director_deadline, "field 'txtDirectorDeadline' and method 'onViewClicked'");
    target.txtDirectorDeadline = Utils.castView(view, R.id.txt_director_deadline, "field 'txtDirectorDeadline'", TextView.class);
    txtDirectorDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtReasonReject = Utils.findRequiredViewAsType(source, R.id.edt_reason_reject, "field 'edtReasonReject'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btnAccept' and method 'onViewClicked'");
    target.btnAccept = Utils.castView(view, R.id.btn_accept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'btnReject' and method 'onViewClicked'");
    target.btnReject = Utils.castView(view, R.id.btn_reject, "field 'btnReject'", Button.class);
    btnRejectView = view;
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
    ExtendAcceptActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtDeadline = null;
    target.txtExtendTime = null;
    target.txtReason = null;
    target.txtDirectorDeadline = null;
    target.edtReasonReject = null;
    target.btnAccept = null;
    target.btnReject = null;

    // Listeners are detached so these views no longer reach the released activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtDirectorDeadlineView.setOnClickListener(null);
    txtDirectorDeadlineView = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnRejectView.setOnClickListener(null);
    btnRejectView = null;
  }
}
