/*
 * Marker view for the guide screen; it adds no callbacks.
 */
package com.cydaro.ui.activity;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.GuidePresenter;

public interface GuideView extends BaseView<GuidePresenter> {
}
