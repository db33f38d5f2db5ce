/*
 * Binds ListTaskActivity's views by id onto its fields and connects the back button to
 * onViewClicked. unbind undoes this. The one-argument constructor searches from the activity
 * window's decor view. Lookups fail when an id is missing or has the wrong type.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

public class ListTaskActivity_ViewBinding implements Unbinder {
  private ListTaskActivity target;

  /**
   * Kept so that unbind can remove the back button's listener.
   */
  private View viewBtnBack;

  @UiThread
  public ListTaskActivity_ViewBinding(ListTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListTaskActivity_ViewBinding(final ListTaskActivity target, View source) {
    this.target = target;

    View view;
    // btn_back is both a field and a click target. It is found once, cast into btnBack, and then
    // given a debouncing click listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the click is forwarded without one.
        target.onViewClicked();
      }
    });
    // The remaining views are field bindings only, with no listeners.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTaskActivity target = this.target;
    // Unbinding twice throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.rcv = null;
    target.sw = null;

    // Removing the listener stops clicks from reaching the activity once the bindings are cleared.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
