/*
 * Presenter contract with one call that creates a task from a title, deadline, priority,
 * checklist, inspection, image list and a list of workers.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Worker;

import java.util.ArrayList;

public interface CreateTask2Presenter extends BasePresenter {
    void createTask(String title, String deadline, int priority, int checklistId, int inspectionId, ArrayList<String> images, ArrayList<Worker> workers);
}
