/*
 * Connects AccountPersonnelReportActivity's fields to views looked up under its decor view, and
 * routes clicks on back and filter to onViewClicked. It can only be constructed once the layout
 * exists, because every lookup is by id. unbind clears the target's fields and the two click
 * listeners, after which the binding cannot be reused.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

/**
 * Binds the staff report's views and routes back and filter to onViewClicked.
 */
public class AccountPersonnelReportActivity_ViewBinding implements Unbinder {
  private AccountPersonnelReportActivity target;

  /**
   * Held so unbind can detach the listener it set.
   */
  private View imgBackView;

  private View btnFilterView;

  @UiThread
  public AccountPersonnelReportActivity_ViewBinding(AccountPersonnelReportActivity target) {
    // The decor view is the window's root, so this finds views from the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPersonnelReportActivity_ViewBinding(final AccountPersonnelReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and the method when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Drops clicks that arrive before the first one is handled, so a quick double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", ImageView.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvStatistic = Utils.findRequiredViewAsType(source, R.id.rcvStatistic, "field 'rcvStatistic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPersonnelReportActivity target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.btnFilter = null;
    target.rcvStatistic = null;

    // The listeners are cleared first, then the view references, so no view keeps a path back to
    // the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
