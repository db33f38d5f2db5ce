/*
 * Marker view contract linking the lost-found screen to its presenter type; it adds no methods.
 */
package com.cydaro.ui.activity;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.ListLostFoundPresenter;

public interface ListLostFoundView extends BaseView<ListLostFoundPresenter>{
}
