/*
 * Declares one call that takes a template id as an int.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;

public interface TemplateDetailPresenter extends BasePresenter {
    void callApiGetTemplateDetail(int id);
}
