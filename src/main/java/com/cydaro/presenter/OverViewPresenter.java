/*
 * Declares two inspection operations, both keyed by an int inspection id.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface OverViewPresenter extends BasePresenter {
    void callAPIGetInspectionDetail(int inspectionId);
    void reviewInspection(int inspectionId);
}
