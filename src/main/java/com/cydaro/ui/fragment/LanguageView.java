/*
 * Marker view for LanguagePresenter; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.LanguagePresenter;

public interface LanguageView extends BaseView<LanguagePresenter> {
}
