package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateUserLostPresenter extends BasePresenter {
    /**
     * Seven adjacent Strings, so the compiler cannot catch arguments out of order.
     */
    void updateUserLost(int userId, String name, String birthday, String email, String phone, String address, String cardNo, String note);
}
