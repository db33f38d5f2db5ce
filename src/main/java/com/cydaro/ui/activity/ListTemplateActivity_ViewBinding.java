/*
 * Finds seven views of a ListTemplateActivity by id and assigns them to its fields, hooking only
 * the back button to the argument-free onViewClicked. The back view is also kept here so unbind()
 * can remove its listener after nulling all seven fields.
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

/**
 * Binds the views of ListTemplateActivity and its back button's click handler.
 */
public class ListTemplateActivity_ViewBinding implements Unbinder {
  private ListTemplateActivity target;

  private View viewBtnBack;

  @UiThread
  public ListTemplateActivity_ViewBinding(ListTemplateActivity target) {
    // The decor view is the search root, so the content view must already be set; any missing id
    // throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListTemplateActivity_ViewBinding(final ListTemplateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    viewBtnBack = view;
    // The handler takes no view, since only this button is wired to it here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The found view is cast to RecyclerViewEmptySupport; if the layout holds another type at this
    // id, castView throws IllegalStateException naming field 'rcv'.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerViewEmptySupport.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.emptyState = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'emptyState'", LinearLayout.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTemplateActivity target = this.target;
    // A second unbind() finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.rcv = null;
    target.img = null;
    target.txt = null;
    target.emptyState = null;
    target.sw = null;

    // The listener holds the activity, so it is removed before the view is released.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
