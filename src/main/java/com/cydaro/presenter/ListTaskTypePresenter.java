package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListTaskTypePresenter extends BasePresenter {
    /**
     * parentId is a boxed Integer, so null can be passed.
     */
    void callAPIGetListTaskTye(Integer parentId);
}
