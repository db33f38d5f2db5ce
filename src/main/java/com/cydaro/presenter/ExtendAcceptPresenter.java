package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface ExtendAcceptPresenter extends BasePresenter {
    /**
     * The reject reason and director deadline are Strings.
     */
    void acceptExtend(int extendId, int isAccept, String reasonReject, String directorDeadline);
}
