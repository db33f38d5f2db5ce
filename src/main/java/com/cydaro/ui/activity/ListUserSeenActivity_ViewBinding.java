/*
 * Finds the back view, swipe layout and list of a ListUserSeenActivity by id and sets them on its
 * fields. Back taps go to onViewClicked through a debouncing listener. The back view is kept here
 * so unbind() can remove that listener; unbind() then nulls the three fields and throws if called
 * again.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class ListUserSeenActivity_ViewBinding implements Unbinder {
  private ListUserSeenActivity target;

  private View imgBackView;

  @UiThread
  public ListUserSeenActivity_ViewBinding(ListUserSeenActivity target) {
    // Uses the decor view as root, so the content view must be set first; a missing id throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListUserSeenActivity_ViewBinding(final ListUserSeenActivity target, View source) {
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
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListUserSeenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.swipeRefresh = null;
    target.rcv = null;

    // The listener holds the activity, so it is cleared before the view reference is dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
