package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TimelinePresenter extends BasePresenter {
    /**
     * Keyed by inspection id, like ReportDetailPresenter's checklist call.
     */
    void callApiGetListChecklist(int inspectionId);
}
