package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.GuidePresenter;
import com.cydaro.ui.activity.GuideView;

/**
 * Presenter for the guide screen; it adds nothing to the base presenter.
 */
public class GuidePresenterImpl extends BasePresenterImpl<GuideView> implements GuidePresenter {

    public GuidePresenterImpl(GuideView view) {
        super(view);
    }
}
