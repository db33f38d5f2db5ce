/*
 * Declares a no-argument fetch of template types and a getter that returns an ArrayList of
 * TemplateType.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.TemplateType;

import java.util.ArrayList;

public interface TemplatesPresenter extends BasePresenter {

    void getListTemplateType();
    ArrayList<TemplateType> getTemplateTypes();
}
