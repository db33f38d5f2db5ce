package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface SelectRegionPresenter extends BasePresenter {
    /**
     * parentId is a bare int, and the signature sets no valid range.
     */
    void callAPIGetListRegion(int parentId);
}
