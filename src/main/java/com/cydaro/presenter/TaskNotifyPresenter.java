/*
 * Declares a task-detail fetch by id and getTTS, which returns an InputStream and may throw
 * IOException.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.io.IOException;
import java.io.InputStream;

public interface TaskNotifyPresenter extends BasePresenter {
    void callAPIGetTaskDetail(int taskId);
    InputStream getTTS(String url, String body)throws IOException;

}
