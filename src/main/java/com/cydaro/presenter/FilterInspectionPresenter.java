package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface FilterInspectionPresenter extends BasePresenter {
    /**
     * Region ids are Integers here, unlike the String ids in the report contracts.
     */
    void getListStaff(int type, ArrayList<Integer> regionIDs);
}
