package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.ListLostFoundPresenter;
import com.cydaro.ui.activity.ListLostFoundView;

/**
 * Presenter for the lost and found list; it adds nothing to the base presenter.
 */
public class ListLostFoundPresenterImpl extends BasePresenterImpl<ListLostFoundView> implements ListLostFoundPresenter {
    public ListLostFoundPresenterImpl(ListLostFoundView view) {
        super(view);
    }
}
