package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.LanguagePresenter;
import com.cydaro.ui.fragment.LanguageView;

/**
 * Presenter for the language screen; all behaviour comes from the base presenter.
 */
public class LanguagePresenterImpl extends BasePresenterImpl<LanguageView> implements LanguagePresenter {
    public LanguagePresenterImpl(LanguageView view) {
        super(view);
    }
}
