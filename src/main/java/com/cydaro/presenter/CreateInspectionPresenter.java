package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface CreateInspectionPresenter extends BasePresenter {
    void callApiGetTemplateDetail(int id);
    /**
     * regionId, quarterId and taskId are boxed Integers, so each may be null.
     */
    void createInspection(int templateId, double lat, double lng, String location, String name, Integer regionId, Integer quarterId, Integer taskId);
}
