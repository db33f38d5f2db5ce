/*
 * Callbacks the profile presenter calls on its screen: a Context and the loaded user.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.User;
import com.cydaro.presenter.ProfilePresenter;

public interface ProfileView extends BaseView<ProfilePresenter> {

    Context gContext();

    void onGetUserData(User user);//thong tin nguoi dung

}
