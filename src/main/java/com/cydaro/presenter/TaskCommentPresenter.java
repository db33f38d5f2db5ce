/*
 * Declares task comment operations, and getListComments is overloaded as a fetch by task id and as
 * an ArrayList getter.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Comment;

import java.util.ArrayList;

public interface TaskCommentPresenter extends BasePresenter {
    void getListComments(int taskId, boolean show);
    void deleteComment(int commentId, int position);
    void sendComment(int taskId, String content, ArrayList<String> files);
    ArrayList<Comment> getListComments();
}
