/*
 * Abstract RxJava observer for BaseResponse results that passes each emitted item straight to the
 * subclass's onSuccess. It keeps the view only through a weak reference, so a pending subscription
 * does not hold the view in memory.
 */
package com.cydaro.network;

import com.cydaro.base.BaseResponse;
import com.cydaro.base.BaseView;

import io.reactivex.observers.DisposableObserver;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public abstract class CallbackWrapper<T extends BaseResponse> extends DisposableObserver<T> {

    private WeakReference<BaseView> weakReference;

    public CallbackWrapper(BaseView base) {
        this.weakReference = new WeakReference<>(base);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        BaseView base = weakReference.get();
    }

    /**
     * Parses the body as JSON and returns its "message" field; if the body cannot be read, is not
     * JSON or has no such field, it returns the exception's message instead.
     */
    private String getErrorMessage(ResponseBody responseBody) {
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("message");
        } catch (Exception e) {
            return e.getMessage();
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T t);
}
