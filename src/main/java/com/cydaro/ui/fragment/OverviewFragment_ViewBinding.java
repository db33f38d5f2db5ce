/*
 * Butter Knife binding for OverviewFragment. The constructor looks up each required view in the
 * inflated layout and assigns it to the fragment's fields. It also attaches debouncing click
 * listeners to the three buttons, each forwarding to onViewClicked. unbind clears those fields and
 * listeners and may be called only once.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  /**
   * Kept so that unbind can detach the listener from this view.
   */
  private View continueInspectClickView;

  private View reviewClickView;

  private View detailClickView;

  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, with an error message that names
    // the field.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.tvChecklistCount = Utils.findRequiredViewAsType(source, R.id.tv_checklist_count, "field 'tvChecklistCount'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvFinishAt = Utils.findRequiredViewAsType(source, R.id.tv_finish_at, "field 'tvFinishAt'", TextView.class);
    target.viewFinish = Utils.findRequiredViewAsType(source, R.id.view_finish, "field 'viewFinish'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.viewAddress = Utils.findRequiredViewAsType(source, R.id.view_address, "field 'viewAddress'", LinearLayout.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // get the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_continue_inspect, "field 'btnContinueInspect' and method 'onViewClicked'");
    target.btnContinueInspect = Utils.castView(view, R.id.btn_continue_inspect, "field 'btnContinueInspect'", TextView.class);
    continueInspectClickView = view;
    // Rapid repeated taps are collapsed into one call, so a double tap does not open two screens
    // or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review, "field 'btnReview' and method 'onViewClicked'");
    target.btnReview = Utils.castView(view, R.id.btn_review, "field 'btnReview'", TextView.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", TextView.class);
    detailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lnFinish = Utils.findRequiredViewAsType(source, R.id.ln_finish, "field 'lnFinish'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    // A second unbind fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.txtName = null;
    target.tvChecklistCount = null;
    target.tvScore = null;
    target.tvTotalTime = null;
    target.tvStartTime = null;
    target.tvFinishAt = null;
    target.viewFinish = null;
    target.tvAddress = null;
    target.viewAddress = null;
    target.btnContinueInspect = null;
    target.btnReview = null;
    target.btnDetail = null;
    target.lnFinish = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment through the
    // captured target.
    continueInspectClickView.setOnClickListener(null);
    continueInspectClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
    detailClickView.setOnClickListener(null);
    detailClickView = null;
  }
}
