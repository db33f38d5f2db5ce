/*
 * Binds the fragment's views by id in the constructor and clears them in unbind. The add button
 * gets a debouncing listener that forwards to onViewClicked. btnAddClickView keeps that view so
 * unbind can remove the listener. unbind can run once: it nulls target before clearing the fields,
 * so a second call throws IllegalStateException.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.EditText;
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
 * Binds LostFoundFragment's search box, list, refresh and empty views, and sends the add button to
 * onViewClicked.
 */
public class LostFoundFragment_ViewBinding implements Unbinder {
  private LostFoundFragment target;

  private View btnAddClickView;

  @UiThread
  public LostFoundFragment_ViewBinding(final LostFoundFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once instead of leaving a null field.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    btnAddClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start the
    // add screen twice.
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
    LostFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.sw = null;
    target.rcv = null;
    target.emptyState = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the fragment.
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
