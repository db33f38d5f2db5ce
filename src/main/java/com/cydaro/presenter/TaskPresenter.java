/*
 * Declares a new-task fetch by type with a show flag, two refresh variants, loadmore, and an
 * ArrayList getter.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Task;

import java.util.ArrayList;

public interface TaskPresenter extends  BasePresenter{
    public void callApiGetListNewTask( int type, boolean show);
    void refresh();
    void refreshNoLoading();
    void loadmore();
    public ArrayList<Task> getListNewTask();

}
