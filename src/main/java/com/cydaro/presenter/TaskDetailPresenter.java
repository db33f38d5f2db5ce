/*
 * Declares task actions keyed by task id, a staff lookup, and getTTS, which is the only method
 * here that throws IOException.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public interface TaskDetailPresenter extends BasePresenter {
    void getTask(int taskId);
    void deleteTask(int taskId);
    void refresh();
    /**
     * deadline is passed as a String, so the signature fixes no date format.
     */
    void reopenTask(int taskId, String deadline);
    void assingTask(int taskId, int staffId);
    void forwardTask(int taskId, int staffId);
    void getListStaff(boolean isAssignTask, int quarterId, ArrayList<Integer> userTypes);
    InputStream getTTS(String url, String body)throws IOException;
}
