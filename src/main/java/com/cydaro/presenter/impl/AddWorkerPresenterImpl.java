/*
 * Binds an AddWorkerView to the base presenter through its constructor and adds no requests or
 * state of its own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.AddWorkerPresenter;
import com.cydaro.ui.fragment.AddWorkerView;

public class AddWorkerPresenterImpl extends BasePresenterImpl<AddWorkerView> implements AddWorkerPresenter {
    private static final String TAG = "AddWorker";

    public AddWorkerPresenterImpl(AddWorkerView view) {
        super(view);
    }
}
