/*
 * Presenter contract with a single refresh call and no other methods.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListUserSeenPresenter extends BasePresenter {
    void refresh();
}
