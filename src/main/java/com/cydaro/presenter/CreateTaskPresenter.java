package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.QuarterDetail;

import java.util.ArrayList;
import java.util.List;

public interface CreateTaskPresenter extends BasePresenter {
    void callAPIGetTaskDetail(int taskId);

    List<QuarterDetail> getListQuarter();

    void getListStaff(int quarterId, ArrayList<Integer> userTypes);

    /**
     * taskTypeId and assignTo are ints. Supporters are passed as Integer ids.
     */
    void createTask(String title, String deadline, int quarterId, int regionId, int priority, int checklistId, int inspectionId,
                    ArrayList<String> images, int taskTypeId, int assignTo, ArrayList<Integer> supporters);

    /**
     * Mirrors createTask with taskId first, plus removeImages for removed attachments.
     */
    void updateTask(int taskId, String title, String deadline, int quarterId, int regionId, int priority, int checklistId,
                    int inspectionId, ArrayList<String> images, ArrayList<String> removeImages, int taskTypeId, int assignTo,
                    ArrayList<Integer> supporters);
}
