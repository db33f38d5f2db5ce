/*
 * Declares the callbacks a CompletedPresenter calls on its view: redraw the shown data and supply
 * a Context.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.CompletedPresenter;

public interface CompletedView extends BaseView<CompletedPresenter> {

    void notifyData();
    
    Context gContext();
}
