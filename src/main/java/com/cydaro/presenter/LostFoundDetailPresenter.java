/*
 * Presenter contract that loads one lost and found record and offers two return calls, each keyed
 * by the record's id.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface LostFoundDetailPresenter extends BasePresenter {
    void getLostFoundDetail(int lostFoundId);

    void returnUserLost(int lostFoundId);

    void returnUserPick(int lostFoundId);
}
