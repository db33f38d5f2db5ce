/*
 * Assigns ConversationFragment's list, empty-state layout and refresh layout from an inflated
 * view, throwing if any id is missing or the view has the wrong type, and nulls them on unbind.
 * The fragment keeps this object as its Unbinder and calls unbind in onDestroyView. A second call
 * throws, because the target reference is cleared first.
 */
package com.cydaro.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;
import com.cydaro.util.RecyclerViewEmptySupport;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.rscvMes = Utils.findRequiredViewAsType(source, R.id.rscv_mes, "field 'rscvMes'", RecyclerViewEmptySupport.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty_state, "field 'empty'", LinearLayout.class);
    target.swPhonebook = Utils.findRequiredViewAsType(source, R.id.sw_phonebook, "field 'swPhonebook'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rscvMes = null;
    target.empty = null;
    target.swPhonebook = null;
  }
}
