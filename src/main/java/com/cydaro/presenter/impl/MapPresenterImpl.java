/*
 * Connects a MapView to the base presenter; it adds nothing beyond passing the view to the base
 * class.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.MapPresenter;
import com.cydaro.ui.activity.MapView;

public class MapPresenterImpl extends BasePresenterImpl<MapView> implements MapPresenter {

    public MapPresenterImpl(MapView view) {
        super(view);

    }

}
