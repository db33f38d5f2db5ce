/*
 * Callbacks for the home presenter: a Context, and the notification and conversation unread counts
 * as Integer values that may be null.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.HomePresenter;

public interface HomeView extends BaseView<HomePresenter> {
    Context gContext();
    void onGetNumberUnread(Integer number);
    void setConversationUnread(Integer number);
}
