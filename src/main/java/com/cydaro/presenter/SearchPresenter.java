/*
 * Overloads getListStaff: the two-argument form takes a quarter id and user types, and the
 * no-argument form returns a List of Staff.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Staff;

import java.util.ArrayList;
import java.util.List;

public interface SearchPresenter extends BasePresenter {
    void getListStaff(int quarterId, ArrayList<Integer> userTypes);
    List<Staff> getListStaff();
}
