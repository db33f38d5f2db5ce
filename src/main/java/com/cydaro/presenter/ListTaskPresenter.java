package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Task;

import java.util.ArrayList;

public interface ListTaskPresenter extends BasePresenter {
    /**
     * The three list calls with a date range share one signature: String start and end dates.
     */
    void callApiGetListTask4(int departmentId, int regionId, int status, String startDate, String endDate, int isInspection, boolean isRefresh);

    void callApiGetListTask5(int status, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isRefresh);

    /**
     * Unlike the other list calls, this takes a single String date and no date range.
     */
    void callApiGetListTaskTime(String date, int quarterId, int regionId, int isInspection, boolean isRefresh);

    void callApiGetListTaskType(int taskTypeId, int quarterId, int regionId, String startDate, String endDate, int isInspection, boolean isRefresh);

    ArrayList<Task> getListTask();
}
