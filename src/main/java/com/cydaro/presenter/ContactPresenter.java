/*
 * Presenter contract for a paged contact list with keyword search and a getter for loaded
 * contacts, plus creating a conversation from member ids, a name and an image.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Contact;

import java.util.ArrayList;

public interface ContactPresenter extends BasePresenter {
    void refresh();

    void loadmore();

    ArrayList<Contact> getListContact();

    void callAPIGetListContact(boolean isRefresh, String keyword);

    void refreshContact(String keyword);

    void createConversation(ArrayList<Integer> ids, String name, String image);
}
