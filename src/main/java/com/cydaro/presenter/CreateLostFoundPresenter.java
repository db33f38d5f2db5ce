package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

/**
 * Two separate date and time pairs are passed, all as Strings. Images are passed as a String list.
 */
public interface CreateLostFoundPresenter extends BasePresenter {
    void getListLostFoundType();
    void createLostFound(int lostFoundTypeId, String name, int quantity, String description, String address, String date, String time,
                         ArrayList<String> images, String ownerName, String ownerPhone, String ownerAddress, String ownerIdentityNumber,
                         String ownerEmail, String date2, String time2);
}
