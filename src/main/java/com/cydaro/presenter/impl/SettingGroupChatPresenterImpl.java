/*
 * Drives the group-chat settings screen: each public method sends one conversation request through
 * NetworkModule's service and reports the result back to the SettingGroupChatView obtained from
 * getView. Every request is subscribed on the io scheduler and observed on the Android main
 * thread, so view callbacks and toasts always run on the UI thread. All methods except
 * updateConversationSetting show Util's loading dialog before subscribing and hide it first thing
 * in both onNext and onError, so the dialog closes whether the call succeeds or fails. For the
 * member, leave, update and admin actions, a Response status of 1 triggers the matching view
 * success callback plus a fixed toast, and any other status shows the server message. The
 * presenter holds no per-call state, so calls are independent of each other and may be made in any
 * order.
 */
package com.cydaro.presenter.impl;

import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Conversation;
import com.cydaro.model.Response;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.SettingGroupChatPresenter;
import com.cydaro.ui.activity.SettingGroupChatView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingGroupChatPresenterImpl extends BasePresenterImpl<SettingGroupChatView>
        implements SettingGroupChatPresenter {
    private static final String TAG = "SettingGroupChat";

    public SettingGroupChatPresenterImpl(SettingGroupChatView view) {
        super(view);
    }

    /**
     * Loads one conversation and fans it out to the view. On status 1 the view gets, in this
     * order, the whole Conversation, then the isVisible and allowChat flags read from its info,
     * then the participant list for checkAdmin. Statuses other than 0 and 1 produce no view
     * callback, although the loading dialog is still hidden.
     */
    @Override
    public void callAPIGetConversation(int conversationid) {
        // The dialog is opened with the view's context before subscribing, so it stays up until
        // onNext or onError hides it.
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().getConversation(conversationid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<Conversation>>() {

                    @Override
                    public void onNext(Response<Conversation> response) {
                        // Hiding the dialog before any branch means it is closed even when the
                        // next step is navigating to login.
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onNext: " + response.getStatus());
                        // Status 0 with an expired or invalid token sends the user to login. Any
                        // other status-0 message is reported to the view through onGetDataFail.
                        if (response.getStatus() == 0) {
                            if (response.getMessage().equals("token_expired") || response.getMessage().equals("token_invalid")) {
                                Util.showLogin(getView().gContext());
                            } else {
                                getView().onGetDataFail();
                            }
                        }
                        if (response.getStatus() == 1) {
                            getView().onGetConversation(response.getData());
                            // Both flags are ints taken from the conversation info and passed
                            // unchanged to onShowRoleOfAdmin.
                            int isVisible = response.getData().getInfo().getIsVisible();
                            int allowChat = response.getData().getInfo().getAllowChat();
                            getView().onShowRoleOfAdmin(isVisible, allowChat);
                            // checkAdmin runs last, after the conversation and role flags have
                            // already been delivered to the view.
                            getView().checkAdmin(response.getData().getParticipants());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // Transport or parse failures also reach onGetDataFail.
                        getView().onGetDataFail();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Removes the users in listId from the conversation. The conversation id goes out as a
     * text/plain body, while listId is handed to the service as is. Status 1 calls onDeleteSuccess
     * and shows a fixed success toast; any other status shows the server message; a transport or
     * parse error shows the R.string.error text.
     */
    @Override
    public void deleteMember(int conversationId, ArrayList<Integer> listId) {
        // String.valueOf writes the int as decimal text, so conversation id 42 is sent as the
        // plain-text body 42.
        RequestBody conversation = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(conversationId));
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().deleteMember(conversation, listId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onDeleteSuccess();
                            // The success toast is shown after the view callback, using the view's
                            // context for both.
                            Toast.makeText(getView().gContext(), "Xóa thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            // The server's message is shown verbatim for every status other than
                            // 1.
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        // The generic error text is resolved from resources through the view's
                        // context.
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as deleteMember, against the addMember endpoint. Status 1 calls onAddSuccess
     * instead.
     */
    @Override
    public void addMember(int conversationId, ArrayList<Integer> listId) {
        RequestBody conversation = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(conversationId));
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().addMember(conversation, listId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onAddSuccess();
                            Toast.makeText(getView().gContext(), "Thêm thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a leave request that carries only the conversation id as a text/plain body. Status 1
     * calls onLeaveSuccess; other statuses and errors are reported by toast only.
     */
    @Override
    public void leave(int conversationId) {
        RequestBody conversation = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(conversationId));
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().leave(conversation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onLeaveSuccess();
                            Toast.makeText(getView().gContext(), "Đã rời nhóm", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the new name and, optionally, a new image in a single multipart request. The id and
     * name always go as text/plain bodies; status 1 calls onUpdateSuccess.
     */
    @Override
    public void updateConversation(int conversationId, String conversationName, String imgPath) {
        RequestBody conversation = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(conversationId));
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), conversationName);
        // imageFile stays null when imgPath is null or empty, so in that case only the id and name
        // are supplied and the service receives null for the image.
        MultipartBody.Part imageFile = null;
        if (imgPath != null && !imgPath.isEmpty()) {
            File file = new File(imgPath);
            RequestBody _file = RequestBody.create(MediaType.parse("image/*"), file);
            imageFile = MultipartBody.Part.createFormData("image", file.getName(), _file);
        }
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().updateConversation(conversation, name, imageFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {

                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onUpdateSuccess();
                            Toast.makeText(getView().gContext(), "Cập nhật thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends a setAdmin request for user useradmin; unlike the member calls, both ids go to the
     * service as plain ints. On status 1 it calls the view's onDeleteSuccess, the same callback
     * deleteMember uses, then shows its own success toast.
     */
    @Override
    public void setAdmin(int conversationId, int useradmin) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().setAdmin(conversationId, useradmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onDeleteSuccess();
                            Toast.makeText(getView().gContext(), "Đặt làm admin thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counterpart of setAdmin against the removeAdmin endpoint, with the same int parameters;
     * status 1 also reaches onDeleteSuccess.
     */
    @Override
    public void removeAdmin(int conversationId, int useradmin) {
        Util.getIns().showLoadding(getView().gContext());
        NetworkModule.getService().removeAdmin(conversationId, useradmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<JsonObject>>() {
                    @Override
                    public void onNext(@NonNull Response<JsonObject> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            getView().onDeleteSuccess();
                            Toast.makeText(getView().gContext(), "Xóa admin thành công", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getView().gContext(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Util.getIns().hideLoadding();
                        Log.d(TAG, "onError: " + e);
                        Toast.makeText(getView().gContext(), getView().gContext().getString(R.string.error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends both isVisible and allowChat. No loading dialog is shown, and a failed request is
     * dropped without notifying the view.
     */
    @Override
    public void updateConversationSetting(int conversationId, String isVisible, String allowChat) {
        // The endpoint yields a bare JsonObject rather than a Response wrapper, so status and
        // message are read by key.
        NetworkModule.getService().updateConversationSetting(conversationId, isVisible, allowChat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<JsonObject>() {
                    @Override
                    public void onNext(@NonNull JsonObject jsonObject) {
                        // The status element's JSON text is parsed as an int; only 1 forwards the
                        // message string to updateSuccessful, and any other value does nothing.
                        if (Integer.parseInt(jsonObject.get("status").toString()) == 1) {
                            Log.d(TAG, "onNext: " + jsonObject.get("message").getAsString());
                            getView().updateSuccessful(jsonObject.get("message").getAsString());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
