package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface SelectRegionPresenter extends BasePresenter {
    /**
     * Level is a bare int, and the signature sets no valid range.
     */
    void callAPIGetListRegion(int level);
}
