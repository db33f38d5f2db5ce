package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateProfilePresenter extends BasePresenter {
    /**
     * Five Strings in a row, so swapped arguments still compile.
     */
    void update(int userId, String name, String birthday, String email, String phone, String address);
}
