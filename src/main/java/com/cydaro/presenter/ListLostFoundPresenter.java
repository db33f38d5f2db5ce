/*
 * Marker presenter contract that adds nothing beyond the BasePresenter methods.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ListLostFoundPresenter extends BasePresenter {
}
