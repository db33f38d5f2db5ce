/*
 * Marker view for InvitePresenter; it adds nothing to BaseView.
 */
package com.cydaro.ui.fragment;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.InvitePresenter;

public interface InviteView extends BaseView<InvitePresenter> {
}
