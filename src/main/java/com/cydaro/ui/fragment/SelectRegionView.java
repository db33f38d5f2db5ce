/*
 * Callbacks the region presenter uses on its screen: a Context, a failure hook, and delivery of
 * each RegionResponse.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.RegionResponse;
import com.cydaro.presenter.SelectRegionPresenter;

public interface SelectRegionView extends BaseView<SelectRegionPresenter> {

    Context gContext();

    void onGetDataFail();

    void onGetListRegion(RegionResponse regionResponse);
}
