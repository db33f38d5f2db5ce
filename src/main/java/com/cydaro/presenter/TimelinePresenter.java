package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TimelinePresenter extends BasePresenter {
    /**
     * Keyed by task id, while ReportDetailPresenter's checklist call takes an inspection id.
     */
    void callApiGetListChecklist(int taskId);
}
