package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

/**
 * All but type and typeId are passed as Strings. Images are passed as a String list.
 */
public interface CreateLostFoundPresenter extends BasePresenter {
    void getListLostFoundType();
    void createLostFound(int type, String name, int typeId, String date, String location, String storage, String desc,
                         ArrayList<String> images, String personName, String personPhone, String room, String arrival,
                         String departure, String address, String mail);
}
