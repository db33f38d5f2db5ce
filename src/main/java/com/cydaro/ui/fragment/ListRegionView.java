/*
 * Callbacks between ListRegionFragment and its presenter: gContext supplies a Context,
 * onGetListRegion delivers regions, and onGetDataFail reports a failed load.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.RegionDetail;
import com.cydaro.presenter.ListRegionPresenter;

import java.util.List;

public interface ListRegionView extends BaseView<ListRegionPresenter> {
    Context gContext();
    void onGetListRegion(List<RegionDetail> regions);
    void onGetDataFail();
}
