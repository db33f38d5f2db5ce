/*
 * Presenter contract for a paged contact list: refresh and load-more calls, a keyword search that
 * can restart the list, and a getter for loaded contacts.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Contact;

import java.util.ArrayList;

/**
 * Contact listing contract.
 */
public interface AddMemberGroupChatPresenter extends BasePresenter {
    void refresh();

    void loadmore();

    ArrayList<Contact> getListContact();

    void callAPIGetListContact(boolean isRefresh, String keyword);

    void refreshContact(String keyword);
}
