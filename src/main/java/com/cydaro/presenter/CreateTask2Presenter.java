package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Worker;

import java.util.ArrayList;

public interface CreateTask2Presenter extends BasePresenter {
    /**
     * Workers are passed as Worker objects, unlike CreateTaskPresenter's Integer ids.
     */
    void createTask(String title, String description, int taskTypeId, int priority, int regionId, ArrayList<String> mListUri, ArrayList<Worker> mListPerson);
}
