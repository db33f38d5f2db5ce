/*
 * Presenter contract with one call that deletes an inspection by its id.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface CheckDetailPresenter extends BasePresenter {
    void deleteInspection(int inspectionId);
}
