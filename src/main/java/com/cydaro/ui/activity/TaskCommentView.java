/*
 * Callbacks the comment presenter uses to report loads, load failure, a sent comment and a deleted
 * position, plus supplying a Context.
 */
package com.cydaro.ui.activity;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Comment;
import com.cydaro.presenter.TaskCommentPresenter;

public interface TaskCommentView extends BaseView<TaskCommentPresenter> {
    void onGetData();

    void onGetDataFail();

    Context gContext();

    void onCommentSuccess(Comment comment);

    void onDeletedComment(int i);
}
