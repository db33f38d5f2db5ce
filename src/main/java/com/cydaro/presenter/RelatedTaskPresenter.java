/*
 * Declares a task-list fetch keyed by inspection id and a getter that returns an ArrayList of
 * Task.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Task;

import java.util.ArrayList;

public interface RelatedTaskPresenter extends BasePresenter {
    void callAPIGetListTask(int inspectionId);
    ArrayList<Task> getListTask();
}
