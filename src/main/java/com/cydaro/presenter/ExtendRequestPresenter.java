package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ExtendRequestPresenter extends BasePresenter {
    /**
     * The extend time and reason are passed as Strings.
     */
    void requestExtend(int taskId, String extendTime, String reason);
}
