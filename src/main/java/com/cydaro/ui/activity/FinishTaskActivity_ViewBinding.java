/*
 * Connects a FinishTaskActivity to its layout. Five views are found by id and set on the
 * activity's fields. The back, image and finish buttons get debouncing listeners that call
 * onViewClicked, which switches on the view id. Those three views are kept here so unbind() can
 * remove their listeners after nulling the fields; unbind() works once and then throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class FinishTaskActivity_ViewBinding implements Unbinder {
  private FinishTaskActivity target;

  private View imgBackView;

  private View btnImageView;

  private View btnFinishView;

  /**
   * Searches the whole window from the decor view, so call it after the content view is set. A
   * missing id throws IllegalStateException carrying the field description.
   */
  @UiThread
  public FinishTaskActivity_ViewBinding(FinishTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishTaskActivity_ViewBinding(final FinishTaskActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtResult = Utils.findRequiredViewAsType(source, R.id.edt_result, "field 'edtResult'", EditText.class);
    // The recycler is only bound here; the activity sets its adapter afterwards in
    // initializeComponents.
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'onViewClicked'");
    target.btnImage = Utils.castView(view, R.id.btn_image, "field 'btnImage'", Button.class);
    btnImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    // A second tap on finish before the debounce re-enables is dropped, so one double tap sends
    // one finish request.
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
    FinishTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edtResult = null;
    target.rcvImage = null;
    target.btnImage = null;
    target.btnFinish = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
