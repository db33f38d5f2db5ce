package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Staff;

import java.util.ArrayList;
import java.util.List;

public interface ListStaffPresenter extends BasePresenter {
    /**
     * Overloaded. With arguments it requests the list; without arguments it returns a List<Staff>.
     */
    void getListStaff(int quarterId, ArrayList<Integer> userTypes);
    List<Staff> getListStaff();
}
