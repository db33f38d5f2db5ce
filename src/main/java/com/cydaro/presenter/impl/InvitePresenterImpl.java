package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.InvitePresenter;
import com.cydaro.ui.fragment.InviteView;

/**
 * Presenter for the invite screen with no logic beyond the base presenter.
 */
public class InvitePresenterImpl extends BasePresenterImpl<InviteView> implements InvitePresenter {
    public InvitePresenterImpl(InviteView view) {
        super(view);
    }
}
