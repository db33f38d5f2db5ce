/*
 * Pages through the contact list from the server and creates conversations. callAPIGetListContact
 * keeps paging state in offset, isLoadmore and lastKeyword, and tracks the request in flight in
 * pending. A fresh call resets that state and disposes the pending request, while loadmore asks
 * for the next page only when none is pending. Results accumulate in contacts, which the view
 * reads through getListContact after onGetContact. createConversation posts the chosen member ids
 * plus the current user's id, together with a name and an optional avatar file.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Contact;
import com.cydaro.model.Conversation;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ContactPresenter;
import com.cydaro.ui.fragment.ContactView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ContactPresenterImpl extends BasePresenterImpl<ContactView> implements ContactPresenter {
    private static final String TAG = "ListContact";
    private ArrayList<Contact> contacts = new ArrayList<>();
    /**
     * Page size; a page shorter than this stops paging.
     */
    private int limit = 15;
    /**
     * Number of contacts already loaded, used as the next page's offset.
     */
    private int offset = 0;
    private boolean isLoadmore = true;
    /**
     * Keyword of the last fresh load, which loadmore reuses so later pages stay within the same
     * search.
     */
    private String lastKeyword = "";
    /**
     * Observer of the request in flight, or null when there is none; loadmore waits while it is
     * set.
     */
    private DisposableObserver<Response<List<Contact>>> pending;

    public ContactPresenterImpl(ContactView view) {
        super(view);
    }

    @Override
    public void callAPIGetListContact(boolean isFresh, String keyword) {
        if (isFresh) {
            // Disposing the old request stops its callbacks, so a slower older page cannot land in
            // the list after the reset.
            if (pending != null) pending.dispose();
            offset = 0;
            isLoadmore = true;
            lastKeyword = keyword;
            Util.getIns().showLoadding(getView().gContext());

        }

        // subscribeWith returns the observer, so it can be disposed later. A non-fresh call uses
        // the keyword passed in, which loadmore sets to lastKeyword.
        pending = NetworkModule.getService().getListContact(limit, offset, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<List<Contact>>>() {
                    @Override
                    public void onNext(Response<List<Contact>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        // Only status 0 with token_expired or token_invalid opens login, and a
                        // status 1 response still goes on below.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        if (response.getStatus() == 1) {
                            // A fresh load clears the list only when its first page arrives, so
                            // refresh keeps the old items shown until then.
                            if (isFresh) {
                                contacts.clear();
                            }

                            contacts.addAll(response.getData());
                            if (response.getData().size() > 0) {
                                // With limit 15, a first page of 15 sets offset to 15 and keeps
                                // paging on. A second page of 7 sets offset to 22 and turns paging
                                // off. An empty page leaves offset as it is and also stops paging.
                                offset = offset + response.getData().size();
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
                        // The handle is cleared only if it still points at this observer, so a
                        // newer request's handle stays in place.
                        if (pending == this) pending = null;
                    }

                    @Override
                    public void onComplete() {
                        if (pending == this) pending = null;
                    }
                });
    }

    @Override
    public void createConversation(ArrayList<Integer> ids, String name, String imageChat) {

        // The name is sent as a text/plain part; a null or empty imageChat sends no avatar part.
        RequestBody nameVal = RequestBody.create(MediaType.parse("text/plain"), name);
        MultipartBody.Part avatar = null;
        if (imageChat != null && !imageChat.isEmpty()) {
            File file = new File(imageChat);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            avatar = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }

        int id = PrefUtil.getDataUser(getView().gContext()).getUser().getId();
        // The current user's id is appended to the caller's own list, so passing the same list
        // twice would leave the id in it twice.
        ids.add(id);

        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().createConversation(ids, nameVal, avatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Conversation>>() {
                    @Override
                    public void onNext(Response<Conversation> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onSuccess(response.getData());
                        } else {
                            // For a status other than 1, the server's message is shown as a toast
                            // instead of calling the view.
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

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
        // Does nothing once paging has stopped or while a page is on its way. Continues with the
        // keyword of the last fresh load.
        if (isLoadmore && pending == null) {
            callAPIGetListContact(false, lastKeyword);
        }
    }

    @Override
    public void refresh() {
        // Reloads with an empty keyword, which also becomes lastKeyword for later loadmore calls.
        callAPIGetListContact(true, "");
    }

    @Override
    public void refreshContact(String keyword) {
        // Unlike refresh, this empties contacts right away instead of waiting for the first page
        // to arrive.
        offset = 0;
        isLoadmore = true;
        contacts.clear();
        callAPIGetListContact(true, keyword);

    }
}
