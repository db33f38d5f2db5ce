/*
 * Callbacks a SearchPresenter uses to deliver the Staff it found and to get a Context from its
 * screen.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Staff;
import com.cydaro.presenter.SearchPresenter;

import java.util.List;

public interface SearchView extends BaseView<SearchPresenter> {
    void onGetData(List<Staff> staffs);

    Context gContext();
}
