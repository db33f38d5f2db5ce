/*
 * Callbacks a screen implements so its ListQuarterPresenter can get a Context and hand back either
 * a list of QuarterDetail or a failure.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.QuarterDetail;
import com.cydaro.presenter.ListQuarterPresenter;

import java.util.List;

public interface ListQuarterView extends BaseView<ListQuarterPresenter> {
    Context gContext();
    void onGetListQuarter(List<QuarterDetail> quarters);
    void onGetDataFail();
}
