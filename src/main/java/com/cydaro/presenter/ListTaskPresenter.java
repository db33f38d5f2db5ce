package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Task;

import java.util.ArrayList;

public interface ListTaskPresenter extends BasePresenter {
    /**
     * The three list calls with a limit share one signature: a String year and a single staffId.
     */
    void callApiGetListTask4(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);

    void callApiGetListTask5(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);

    /**
     * Unlike the other list calls, staffIds is a single String, year is an int, and there is no
     * limit.
     */
    void callApiGetListTaskTime(String staffIds, int page, int month, int year, boolean isLoadMore);

    void callApiGetListTaskType(int page, int limit, int month, String year, String fromDate, int staffId, boolean isLoadMore);

    ArrayList<Task> getListTask();
}
