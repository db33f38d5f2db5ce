/*
 * Connects a SignatureView to the shared BasePresenterImpl base; the class adds no fields or
 * methods of its own.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.SignaturePresenter;
import com.cydaro.ui.fragment.SignatureView;

public class SignaturePresenterImpl extends BasePresenterImpl<SignatureView> implements SignaturePresenter {
    public SignaturePresenterImpl(SignatureView view) {
        super(view);
    }
}
