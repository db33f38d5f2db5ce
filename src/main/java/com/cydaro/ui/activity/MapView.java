/*
 * Marker view for the map screen; it adds nothing to BaseView beyond naming its presenter.
 */
package com.cydaro.ui.activity;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.MapPresenter;

public interface MapView extends BaseView<MapPresenter> {
}
