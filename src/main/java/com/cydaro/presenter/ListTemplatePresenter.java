/*
 * Presenter contract that pairs a request for templates with a getter returning the templates it
 * has loaded.
 */
package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.Template;

import java.util.ArrayList;

public interface ListTemplatePresenter extends BasePresenter {
    ArrayList<Template> getTemplates();

    /**
     * Templates are requested by type.
     */
    void getListTemplate(int type);

}
