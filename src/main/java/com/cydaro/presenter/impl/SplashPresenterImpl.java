/*
 * Connects a SplashView to the shared BasePresenterImpl base; beyond the constructor it only
 * declares a log tag string.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.presenter.SplashPresenter;
import com.cydaro.ui.activity.SplashView;

public class SplashPresenterImpl extends BasePresenterImpl<SplashView> implements SplashPresenter {
    private final String TAG = "Splash";

    public SplashPresenterImpl(SplashView view) {
        super(view);
    }
}
