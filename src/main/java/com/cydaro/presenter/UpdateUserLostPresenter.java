/*
 * Declares one update that takes an int id and seven String fields, dates included.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface UpdateUserLostPresenter extends BasePresenter {
    void updateUserLost(int id, String name, String phone, String room, String arrival, String departure, String address, String mail);
}
