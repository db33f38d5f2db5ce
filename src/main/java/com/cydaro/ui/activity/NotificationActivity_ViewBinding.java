/*
 * Looks up the five views that NotificationActivity declares and wires back and "mark all read" to
 * its onViewClicked(View). Those two views are kept here so that unbind() can remove their
 * listeners after clearing the activity's fields. The swipe layout, the list and the empty-state
 * text are bound without listeners.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

/**
 * Binds the notification list's views and routes back and "mark all read" to onViewClicked.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  private View imgBackView;

  private View btnReadAllView;

  @UiThread
  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // With no root given, lookups start at the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the handler; a missing id or a view that is not an
    // ImageView fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Debouncing drops a repeat click that comes before the previous one's reset, so a double tap
    // on "mark all read" sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_all, "field 'btnReadAll' and method 'onViewClicked'");
    target.btnReadAll = Utils.castView(view, R.id.btn_read_all, "field 'btnReadAll'", TextView.class);
    btnReadAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind() throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.btnReadAll = null;
    target.sw = null;
    target.rcv = null;
    target.emptyState = null;

    // The listeners capture the activity; removing them keeps the views from holding it after
    // unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnReadAllView.setOnClickListener(null);
    btnReadAllView = null;
  }
}
