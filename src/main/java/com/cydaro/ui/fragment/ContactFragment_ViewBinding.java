/*
 * Connects ContactFragment's annotated fields and click methods to views in an inflated layout,
 * and undoes this in unbind. The constructor looks up each required view, throwing if an id is
 * missing or the view has the wrong type. For the invite button and the floating action button it
 * also keeps the view and installs a debounced listener that calls the fragment's handler. unbind
 * nulls the fragment's fields, removes both listeners and drops the saved views; it throws if
 * called twice.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cydaro.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Saved only so unbind can remove its click listener; the fabView field below serves the same
   * purpose.
   */
  private View btnInviteView;

  private View fabView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance is cast into the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onInviteClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", LinearLayout.class);
    btnInviteView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onInviteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    target.rcvStaff = Utils.findRequiredViewAsType(source, R.id.rcv_staff, "field 'rcvStaff'", RecyclerView.class);
    target.swPhonebook = Utils.findRequiredViewAsType(source, R.id.sw_phonebook, "field 'swPhonebook'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // Clearing target before the fields means a second unbind fails here instead of touching views
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.btnInvite = null;
    target.rcvStaff = null;
    target.swPhonebook = null;
    target.fab = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
