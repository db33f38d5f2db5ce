/*
 * Presenter contract with a single call, taking no arguments, that requests the quarter list.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListQuarterPresenter extends BasePresenter {
    void callAPIGetListQuarter();
}
