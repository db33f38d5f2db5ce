/*
 * Pages through the notification list and keeps every loaded page in one list that the view reads
 * back through getListNoitification; it also marks one notification or all of them as read. A page
 * request sends limit and lastId as a cursor. Each successful page moves lastId to the id of its
 * last item, and paging stops once a page comes back shorter than limit. A refresh resets the
 * cursor before the request but clears the list only when the new first page arrives. Requests run
 * on the io scheduler and their replies are handled on the main thread.
 */
package com.cydaro.presenter.impl;

import android.util.Log;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Notification;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.NotificationPresenter;
import com.cydaro.ui.activity.NotificationView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenterImpl extends BasePresenterImpl<NotificationView> implements NotificationPresenter {

    private final String TAG = "Notification";
    /**
     * A single growing list of every notification loaded so far. Each page is appended to it, and
     * getListNoitification hands out this same instance, so a caller holding it sees later appends
     * and clears.
     */
    private ArrayList<Notification> arrayList;
    /**
     * The page size sent to the service, which is also the size below which a page is taken to be
     * the last one.
     */
    private int limit = 10;
    /**
     * The paging cursor: the id of the last notification received. It is 0 before the first page
     * and after a refresh.
     */
    private int lastId = 0;
    /**
     * Becomes false once a short page has arrived; while it is false, non-refresh calls send no
     * request at all.
     */
    private boolean isLoadmore = true;

    public NotificationPresenterImpl(NotificationView view) {
        super(view);
        arrayList = new ArrayList<>();
    }

    @Override
    public void callApiGetListNotification(boolean isRefresh) {
        // The reset happens before the request, so a refresh always asks for the first page, even
        // after paging has stopped.
        if (isRefresh) {
            lastId = 0;
            isLoadmore = true;
        }
        // For example, with limit 10 a first page of 10 items keeps this true and a second page of
        // 4 sets it false. After that, non-refresh calls return here until a refresh.
        if (!isLoadmore)
            return;
        NetworkModule
                .getService()
                .getListNotification(limit,lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Notification>>>() {
                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(Response<List<Notification>> response) {
                        // A reply with any other status is ignored, leaving the list, the cursor
                        // and the view unchanged.
                        if (response.getStatus() == 1) {
                            // isRefresh is the captured argument of this call, so the old list
                            // stays visible until the new first page has actually arrived.
                            if (isRefresh)
                                arrayList.clear();
                            arrayList.addAll(response.getData());

                            // The cursor becomes the id of the page's last item, so a page ending
                            // with id 57 makes the next request send lastId 57. An empty page
                            // leaves the cursor as it was.
                            if (response.getData().size()>0)
                                lastId = response.getData().get(response.getData().size()-1).getId();
                            // A page with fewer than limit items, including an empty one, ends
                            // paging.
                            if (response.getData().size()<limit){
                                isLoadmore = false;
                            }

                            getView().onGetListNotification();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void readNotifi(int id) {
        NetworkModule
                .getService()
                .readNotification(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // && binds tighter than ||, so this is true when status is 0 and the
                        // message is token_expired or token_invalid. No other reply reaches the
                        // view.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void readAllNotifi() {
        NetworkModule
                .getService()
                .readAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e);

                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // The same token test as in readNotifi: status 0 with either token message
                        // calls Util.showLogin.
                        if (response.getStatus() == 0 && response.getMessage().equals("token_expired") || response.getStatus() == 0 && response.getMessage().equals("token_invalid")) {
                            Util.showLogin(getView().gContext());
                        }
                        // The view is told to refresh after every reply, including one that just
                        // triggered the login call above.
                        getView().refresh();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<Notification> getListNoitification() {
        return arrayList;
    }
}
