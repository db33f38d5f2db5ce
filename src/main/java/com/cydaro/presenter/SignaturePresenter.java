package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

/**
 * Adds no methods, so implementers only need to satisfy BasePresenter.
 */
public interface SignaturePresenter extends BasePresenter {

}
