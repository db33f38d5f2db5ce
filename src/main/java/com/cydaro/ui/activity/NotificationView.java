/*
 * Callbacks for the notification list: a context, a finished page load, and a request to reload
 * from the start.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.NotificationPresenter;

public interface NotificationView extends BaseView<NotificationPresenter> {
    Context gContext();
    void onGetListNotification();
    void refresh();
}
