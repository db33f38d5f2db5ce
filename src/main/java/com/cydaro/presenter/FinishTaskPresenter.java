/*
 * Presenter contract that finishes a task by id with a note and a list of image strings.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;

public interface FinishTaskPresenter extends BasePresenter {
    void finishTask(int taskId, String noteFinish, ArrayList<String> mListUriSpotAfterSolution);
}
