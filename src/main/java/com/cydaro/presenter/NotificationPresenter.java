/*
 * Declares calls to fetch notifications with a show flag and to mark them read, one by id or all
 * at once, plus a getter for the ArrayList of Notification.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Notification;

import java.util.ArrayList;

public interface NotificationPresenter  extends BasePresenter  {
    void callApiGetListNotification(boolean show);
    void readNotifi(int id);
    void readAllNotifi();
    ArrayList<Notification> getListNoitification();
}
