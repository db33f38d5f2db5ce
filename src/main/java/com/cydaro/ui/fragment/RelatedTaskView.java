/*
 * Callbacks the related-task presenter uses to get a Context and to ask the screen to redraw its
 * list.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.presenter.RelatedTaskPresenter;

public interface RelatedTaskView extends BaseView<RelatedTaskPresenter> {
    Context gContext();
    void notifyData();

}
