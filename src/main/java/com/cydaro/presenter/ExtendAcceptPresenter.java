package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ExtendAcceptPresenter extends BasePresenter {
    /**
     * Needs both the task id and the extension id. Dates are Strings.
     */
    void acceptExtend(int taskId, int extendId, String startDate, String endDate);
}
