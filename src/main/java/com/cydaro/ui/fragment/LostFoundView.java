/*
 * Callbacks that tell LostFoundFragment a load either finished with data or failed.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.LostFoundPresenter;

public interface LostFoundView extends BaseView<LostFoundPresenter> {
    void onGetData();
    void onGetDataFail();
}
