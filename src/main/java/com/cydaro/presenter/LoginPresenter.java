package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    /**
     * The push token and app type are sent alongside the credentials.
     */
    void login(String userName, String email, String phone, String password);
}
