package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface FilterInspectionPresenter extends BasePresenter {
    /**
     * User types are passed as Integer codes.
     */
    void getListStaff(int quarterId, ArrayList<Integer> userTypes);
}
