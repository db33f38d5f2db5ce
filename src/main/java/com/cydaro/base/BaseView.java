/*
 * Contract for views that own a BasePresenter subtype: one getter and one factory method.
 */
package com.cydaro.base;

public interface BaseView<BPresenter extends BasePresenter> {
        BPresenter getPresenter();
        BPresenter createPresenter();
}
