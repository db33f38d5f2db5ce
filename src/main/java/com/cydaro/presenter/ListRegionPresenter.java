/*
 * Presenter contract with a single call, taking no arguments, that requests the region list.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListRegionPresenter extends BasePresenter {
    void callAPIGetListRegion();
}
