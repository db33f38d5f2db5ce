/*
 * Binds SlideImage's pager and back button from a view tree and sends back taps to onViewClicked.
 * unbind clears the fields and the listener, and it may be called only once.
 */
package com.cydaro.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydaro.R;

public class SlideImage_ViewBinding implements Unbinder {
  private SlideImage target;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first.
   */
  @UiThread
  public SlideImage_ViewBinding(SlideImage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SlideImage_ViewBinding(final SlideImage target, View source) {
    this.target = target;

    View view;
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    // Throws IllegalStateException naming the field if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a second tap arriving before the first is handled is dropped and finish is not
    // called twice.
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
    SlideImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImage = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
