/*
 * Contract between the signature screen and its SignaturePresenter; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.SignaturePresenter;

public interface SignatureView extends BaseView<SignaturePresenter> {
}
