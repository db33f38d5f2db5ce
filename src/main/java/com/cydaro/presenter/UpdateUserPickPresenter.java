/*
 * Has the same shape as UpdateUserLostPresenter: an int id followed by seven String fields.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateUserPickPresenter extends BasePresenter {
    void updateUserPick(int id, String name, String phone, String room, String arrival, String departure, String address, String mail);
}
