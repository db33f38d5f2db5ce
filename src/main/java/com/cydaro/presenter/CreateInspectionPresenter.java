package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface CreateInspectionPresenter extends BasePresenter {
    void callApiGetTemplateDetail(int id);
    /**
     * date, month and year are boxed Integers, so each may be null.
     */
    void createInspection(int templateId, double lat, double lng, String locationName, String createdBy, Integer date, Integer month, Integer year);
}
