/*
 * Connects an ImageMessageAdapter.ViewHolder to its image and loading indicator by id, and unbind
 * releases them again. A missing or wrongly typed view makes the lookup throw with the field name
 * in its message. A second unbind throws because the target is already null.
 */
package com.cydaro.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cydaro.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ImageMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageMessageAdapter.ViewHolder target;

  @UiThread
  public ImageMessageAdapter$ViewHolder_ViewBinding(ImageMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundedImageView.class);
    target.avLoad = Utils.findRequiredViewAsType(source, R.id.av_load, "field 'avLoad'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.avLoad = null;
  }
}
