/*
 * Connects AddMemberGroupChatActivity's view fields to views found by id in a source view, and
 * routes clicks on the close and add views to onViewClicked. The one-argument constructor uses the
 * window's decor view as the source. unbind clears the fields and listeners and can run only once,
 * because a second call throws.
 */
package com.cydaro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class AddMemberGroupChatActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as released.
   */
  private AddMemberGroupChatActivity target;

  /**
   * Holds the close view so unbind can remove its click listener.
   */
  private View view7f0a0047;

  /**
   * Holds the add view so unbind can remove its click listener.
   */
  private View view7f0a003b;

  @UiThread
  public AddMemberGroupChatActivity_ViewBinding(AddMemberGroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMemberGroupChatActivity_ViewBinding(final AddMemberGroupChatActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout, so a
    // layout without btn_close stops binding here.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view7f0a0047 = view;
    // A debouncing listener ignores a repeat click that comes right after the first, so a fast
    // double tap on add does not start two screens or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    view7f0a003b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvContactSelected = Utils.findRequiredViewAsType(source, R.id.rcv_contact_selected, "field 'rcvContactSelected'", RecyclerView.class);
    target.rcvEmployee = Utils.findRequiredViewAsType(source, R.id.rcv_employee, "field 'rcvEmployee'", RecyclerView.class);
    target.swPhonebook = Utils.findRequiredViewAsType(source, R.id.sw_phonebook, "field 'swPhonebook'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberGroupChatActivity target = this.target;
    // Guards against a second release, since the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.edtSearch = null;
    target.btnAdd = null;
    target.rcvContactSelected = null;
    target.rcvEmployee = null;
    target.swPhonebook = null;

    // Detaching the listeners stops the kept views from calling into the activity after release.
    view7f0a0047.setOnClickListener(null);
    view7f0a0047 = null;
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
  }
}
