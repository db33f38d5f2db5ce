package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.LostFound;

import java.util.ArrayList;

public interface LostFoundPresenter extends BasePresenter {
    ArrayList<LostFound> getListData();

    /**
     * The search takes a keyword, a type, statuses and a refresh flag.
     */
    void getListLostFound(String keyword, int type, ArrayList<Integer> statuses, boolean isRefresh);
}
