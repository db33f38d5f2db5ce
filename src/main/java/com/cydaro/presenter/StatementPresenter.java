/*
 * Declares a no-argument statement fetch, a getter for the ArrayList of Statement, and refresh.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Statement;

import java.util.ArrayList;

public interface StatementPresenter extends BasePresenter {

    void callApiGetListStatement();
    ArrayList<Statement> getListStatement();
    void refresh();
}
