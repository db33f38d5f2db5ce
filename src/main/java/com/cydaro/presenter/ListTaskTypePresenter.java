package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListTaskTypePresenter extends BasePresenter {
    /**
     * quarterId is a boxed Integer, so null can be passed.
     */
    void callAPIGetListTaskTye(Integer quarterId);
}
