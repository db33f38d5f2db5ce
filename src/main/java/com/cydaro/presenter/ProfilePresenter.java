/*
 * Declares one method, callApiGetUserDetail, which takes the user id as an int.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ProfilePresenter extends BasePresenter {
    void callApiGetUserDetail(int userId);
}
