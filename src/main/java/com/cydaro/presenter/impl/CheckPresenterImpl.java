/*
 * Binds the check screen's view through the base presenter and adds no requests or state of its
 * own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.CheckPresenter;
import com.cydaro.ui.fragment.CheckView;

public class CheckPresenterImpl extends BasePresenterImpl<CheckView> implements CheckPresenter {
    public CheckPresenterImpl(CheckView view) {
        super(view);
    }
}
