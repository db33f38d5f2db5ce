package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateProfilePresenter extends BasePresenter {
    /**
     * avatarPath is "" when no new image is sent.
     */
    void update(int userId, String avatarPath, String name, String email, String birthday, String phone);
}
