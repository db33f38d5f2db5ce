package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface OverViewPresenter extends BasePresenter {
    void callAPIGetInspectionDetail(int inspectionId);
    /**
     * Takes a task id, not the inspection id used above.
     */
    void reviewInspection(int taskId);
}
