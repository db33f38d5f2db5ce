package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateUserPickPresenter extends BasePresenter {
    /**
     * Same signature as updateUserLost, so only the method name separates them.
     */
    void updateUserPick(int userId, String name, String birthday, String email, String phone, String address, String cardNo, String note);
}
