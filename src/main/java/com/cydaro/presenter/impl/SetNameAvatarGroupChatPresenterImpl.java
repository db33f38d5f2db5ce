/*
 * Creates a group conversation from the selected user ids, a name and an optional image file, sent
 * as a multipart request. The name always goes as a text/plain part, and the image goes only when
 * a path is given. The current user's id is appended to the member list before sending. On success
 * the new Conversation goes to the view along with a confirmation toast. A non-1 status toasts the
 * server message, and a network error toasts a fixed error text.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Conversation;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.SetNameAvatarGroupChatPresenter;
import com.cydaro.ui.activity.SetNameAvatarGroupChatView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SetNameAvatarGroupChatPresenterImpl extends BasePresenterImpl<SetNameAvatarGroupChatView> implements SetNameAvatarGroupChatPresenter {

    private static final String TAG = "SetNameAvatarGroupChat";

    public SetNameAvatarGroupChatPresenterImpl(SetNameAvatarGroupChatView view) {
        super(view);
    }

    @Override
    public void createConversation(ArrayList<Integer> ids, String name, String path) {
        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), name);
        MultipartBody.Part imageBody = null;
        // A null or empty path leaves imageBody null, so the request carries no image part.
        if (path != null && !path.isEmpty()) {
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            imageBody = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }
        // This adds to the caller's list in place. For example, ids {4, 7} from user 2 become {4,
        // 7, 2}, and passing the same list again adds 2 a second time.
        ids.add(PrefUtil.getDataUser(getView().gContext()).getUser().getId());
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().createConversation(ids, nameBody, imageBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Conversation>>() {
                    @Override
                    public void onNext(Response<Conversation> user) {
                        Util.getIns().hideLoadding();
                        if (user.getStatus() == 1) {
                            // The view receives the Conversation before the toast is shown.
                            getView().onSuccess(user.getData());
                            Toast.makeText(getView().gContext(), "Tạo nhóm thành công", Toast.LENGTH_SHORT).show();
                        } else Toast.makeText(getView().gContext(), user.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), "Có lỗi xảy ra, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
