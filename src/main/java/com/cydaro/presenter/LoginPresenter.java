package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    /**
     * device and type are sent alongside the credentials.
     */
    void login(String email, String pass, String device, String type);
}
