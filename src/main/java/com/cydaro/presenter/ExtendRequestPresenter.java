package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ExtendRequestPresenter extends BasePresenter {
    /**
     * Start and end dates are passed as Strings.
     */
    void requestExtend(int taskId, String startDate, String endDate);
}
