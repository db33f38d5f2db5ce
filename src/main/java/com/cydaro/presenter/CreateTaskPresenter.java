package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.QuarterDetail;

import java.util.ArrayList;
import java.util.List;

public interface CreateTaskPresenter extends BasePresenter {
    void callAPIGetTaskDetail(int categoryId);

    List<QuarterDetail> getListQuarter();

    void getListStaff(int page, ArrayList<Integer> regionIds);

    /**
     * Start and end times are ints. Assigned people are passed as Integer ids.
     */
    void createTask(String name, String description, int taskTypeId, int priority, int regionId, int quarterId, int staffId,
                    ArrayList<String> mListUri, int startTime, int endTime, ArrayList<Integer> mListPerson);

    /**
     * Mirrors createTask with taskId first, plus mListIdDelete for removed attachments.
     */
    void updateTask(int taskId, String name, String description, int taskTypeId, int priority, int regionId, int quarterId,
                    int staffId, ArrayList<String> mListUri, ArrayList<String> mListIdDelete, int startTime, int endTime,
                    ArrayList<Integer> mListPerson);
}
