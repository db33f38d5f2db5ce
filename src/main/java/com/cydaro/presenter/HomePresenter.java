/*
 * Presenter contract with two calls: one for unread conversations, one for unread notifications.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface HomePresenter extends BasePresenter {
    void getConversationUnread();
    void getNumberNofifyUnread();
}
