package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface CreateViolationPresenter extends BasePresenter {
    void callAPIGetListQuarter();
    /**
     * The date is passed as a String.
     */
    void createViolation(String title, String description, int regionId, String address, String date, String note);
}
