/*
 * Presenter contract that loads quarters and creates a violation from staff, quarter, content,
 * date and result.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface CreateViolationPresenter extends BasePresenter {
    void callAPIGetListQuarter();
    void createViolation(String staffId, String staffName, int quarterId, String content, String date, String result);
}
