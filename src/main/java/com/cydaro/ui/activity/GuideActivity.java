/*
 * Shows the guide layout, and its one action, the back button, closes the screen. The presenter is
 * created but not called in this class.
 */
package com.cydaro.ui.activity;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.GuidePresenter;
import com.cydaro.presenter.impl.GuidePresenterImpl;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * A static guide to the app's pages.
 */
public class GuideActivity extends BaseActivity<GuidePresenter> implements GuideView {

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public GuidePresenter createPresenter() {
        return new GuidePresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    /**
     * Bound by id, with no view argument, because there is one handler for one button.
     */
    @OnClick(R.id.img_back)
    public void onBack() {
        finish();
    }
}
