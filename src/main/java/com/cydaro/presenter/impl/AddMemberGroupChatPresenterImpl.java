/*
 * Keeps a paged, name-sorted list of contacts for picking members to add to a group chat. Each
 * call to callAPIGetListContact requests limit contacts starting at offset, filtered by a keyword.
 * The page is appended to the shared contacts list, the list is re-sorted, and the view is told
 * through onGetContact; it then reads the same list from getListContact. loadmore continues with
 * the stored keyword, while refresh and refreshContact reset offset, the end flag and the list
 * before asking for the first page again.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Contact;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.AddMemberGroupChatPresenter;
import com.cydaro.ui.activity.AddMemberGroupChatView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddMemberGroupChatPresenterImpl extends BasePresenterImpl<AddMemberGroupChatView> implements AddMemberGroupChatPresenter {
    private static final String TAG = "AddMemberPresenter";

    /**
     * Owned by the presenter and returned by reference from getListContact; pages are appended to
     * it and the whole list is re-sorted.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();

    private int limit = 15;
    private int offset = 0;
    /**
     * Becomes false once a page comes back shorter than limit; loadmore does nothing while it is
     * false.
     */
    private boolean isLoadmore = true;
    private String searchKeyword = "";
    /**
     * The request still in flight, if any; a new call disposes it so a stale page cannot be
     * appended after a reset has cleared the list.
     */
    private Disposable pendingRequest;

    public AddMemberGroupChatPresenterImpl(AddMemberGroupChatView view) {
        super(view);
        // The first page is requested as soon as the presenter is built, so the view must already
        // return a context from gContext.
        callAPIGetListContact(true,"");
    }

    @Override
    public void callAPIGetListContact(boolean isLoading, String keyword) {
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        searchKeyword = keyword;
        Util.getIns().showLoadding(getView().gContext());

        pendingRequest = NetworkModule.getService().getListContact(limit, offset,keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<List<Contact>>>() {
                    @Override
                    public void onNext(Response<List<Contact>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());

                        if (response.getStatus() == 0) {
                            // An expired or invalid token sends the user to login; a status 0 with
                            // any other message reaches the view through no callback.
                            if (response.getMessage().equals("token_expired") || response.getMessage().equals("token_invalid")) {
                                Util.showLogin(getView().gContext());
                            }
                        }

                        if (response.getStatus() == 1) {
                            contacts.addAll(response.getData());

                            sortList(contacts);

                            // Example with limit 15: pages of 15 and then 7 leave offset at 22 and
                            // turn off loadmore. An empty page leaves offset unchanged and also
                            // ends paging.
                            if (response.getData().size() > 0) {
                                offset += response.getData().size();
                            }
                            if (response.getData().size() < limit) {
                                isLoadmore = false;
                            }

                            getView().onGetContact();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<Contact> getListContact() {
        return contacts;
    }

    @Override
    public void loadmore() {
        // Later pages are requested with the keyword of the current list.
        if (isLoadmore) callAPIGetListContact(false,searchKeyword);
    }

    @Override
    public void refresh() {
        offset = 0;
        isLoadmore = true;

        contacts.clear();

        callAPIGetListContact(true,"");
    }

    @Override
    public void refreshContact(String keyword) {
        offset = 0;
        isLoadmore = true;

        contacts.clear();

        callAPIGetListContact(true,keyword);
    }


    public void sortList (ArrayList<Contact> contacts){
        Collections.sort(this.contacts, new Comparator<Contact>(){
            public int compare(Contact obj1, Contact obj2) {
                // Contacts without a name sort last: a null first name against a named one gives 1
                // - 0 = 1, and two null names compare as equal.
                if (obj1.getName() == null || obj2.getName() == null) {
                    return (obj1.getName() == null ? 1 : 0) - (obj2.getName() == null ? 1 : 0);
                }
                return obj1.getName().compareTo(obj2.getName());
            }
        });
    }
}
