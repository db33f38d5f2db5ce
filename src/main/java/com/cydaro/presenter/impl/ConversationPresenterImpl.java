package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Conversation;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ConversationPresenter;
import com.cydaro.ui.fragment.ConversationView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the conversation list, the unread count and deletion. Conversations are paged by
 * limit and offset.
 */
public class ConversationPresenterImpl extends BasePresenterImpl<ConversationView> implements ConversationPresenter {
    private static final String TAG = "MESMAINPRESENTER";
    private ArrayList<Conversation> arrayList = new ArrayList<>();
    private int limit = 15;
    private int offset = 0;
    private boolean isLoadmore = true;
    private String searchName = "";
    private DisposableObserver<Response<List<Conversation>>> pending;

    /**
     * Construction starts the first load straight away, without showing the loader.
     */
    public ConversationPresenterImpl(ConversationView view) {
        super(view);
        arrayList.clear();
        callAPIGetListConversation("", true);
    }

    @Override
    public void callAPIGetListConversation(String name, boolean isFresh) {

        // Paging state is not reset here. Callers set offset and isLoadmore before a fresh load.
        if (isFresh) {
            if (pending != null) pending.dispose();
            searchName = name;
        }
        pending = NetworkModule.getService().getListConversation(limit, offset, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Response<List<Conversation>>>() {
                    @Override
                    public void onNext(Response<List<Conversation>> response) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        // && binds tighter than ||, so either token message with status 0 opens
                        // login.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        // Cleared before the status check, so a fresh request that comes back with
                        // a non-1 status leaves the list empty.
                        if (isFresh) {
                            arrayList.clear();
                        }

                        if (response.getStatus() == 1) {

                            arrayList.addAll(response.getData());
                            // Example: pages of 15 then 4 give offset 19 and stop loadmore.
                            if (response.getData().size() > 0) {
                                offset = offset + response.getData().size();
                            }
                            if (response.getData().size() < limit) {
                                isLoadmore = false;
                            }

                            getView().onGetListConversation();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        getView().onGetDataFail();
                        if (pending == this) pending = null;
                    }

                    @Override
                    public void onComplete() {
                        if (pending == this) pending = null;
                    }
                });

    }

    /**
     * Fetches the unread count. Errors are ignored, and the loader is hidden only on completion.
     */
    @Override
    public void getConversationUnread() {

        NetworkModule.getService().getConversationUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Integer>>() {
                    @Override
                    public void onNext(Response<Integer> response) {
                        Log.d(TAG, "onNext:INTER " + String.valueOf(response.getData()));
                        getView().setConversationUnread(response.getData());

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        Util.getIns().hideLoadding();
                    }
                });
    }

    @Override
    public ArrayList<Conversation> getListConversation() {
        return arrayList;
    }

    @Override
    public void refresh() {
        offset = 0;
        isLoadmore = true;
        // Shows the loader for two requests, and either one may hide it first.
        Util.getIns().showLoadding(getView().gContext());
        callAPIGetListConversation("", true);
        getConversationUnread();

    }

    /**
     * Filters by name. Later loadmore calls continue with the same name.
     */
    @Override
    public void refreshConversation(String name) {
        offset = 0;
        isLoadmore = true;
        callAPIGetListConversation(name, true);
    }

    @Override
    public void loadmore() {
        if (isLoadmore && pending == null) {
            callAPIGetListConversation(searchName, false);
        }
    }

    /**
     * Same reset as refresh, but with no loader and no unread-count request.
     */
    @Override
    public void update() {
        offset = 0;
        isLoadmore = true;
        callAPIGetListConversation("", true);
    }

    /**
     * position is passed back unchanged so the view can drop that row. Only status 1 triggers it,
     * and other statuses only hide the loader.
     */
    @Override
    public void deleteConversation(int id, int position) {
        NetworkModule.getService().deleteConversation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onNext(Response<String> stringResponse) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + stringResponse.getStatus());
                        if (stringResponse.getStatus() == 1) {
                            getView().onDeletedConversation(position);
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
}
