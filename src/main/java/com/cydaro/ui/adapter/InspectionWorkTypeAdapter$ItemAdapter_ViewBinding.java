/*
 * Wires an InspectionWorkTypeAdapter row holder to its row layout. The constructor finds the title
 * text, the nested checklist list and the arrow image in the row view and stores them in the
 * holder's fields, and unbind later nulls them. ButterKnife.bind, called in the holder's
 * constructor, sets this binding up.
 */
package com.cydaro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydaro.R;

public class InspectionWorkTypeAdapter$ItemAdapter_ViewBinding implements Unbinder {
  private InspectionWorkTypeAdapter.ItemAdapter target;

  @UiThread
  public InspectionWorkTypeAdapter$ItemAdapter_ViewBinding(InspectionWorkTypeAdapter.ItemAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view has another type, so
    // the row layout must keep all three ids with these types.
    target.tvDepartName = Utils.findRequiredViewAsType(source, R.id.tv_depart_name, "field 'tvDepartName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionWorkTypeAdapter.ItemAdapter target = this.target;
    // Unbind may run only once; a second call fails here because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartName = null;
    target.recyclerView = null;
    target.imageView = null;
  }
}
