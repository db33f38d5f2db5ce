/*
 * Fetches the list of template types and keeps it in a list the view reads through
 * getTemplateTypes. getListTemplateType runs the request on an IO thread and returns the result on
 * the main thread. On status 1 the list is replaced with the reply's data and the view is told to
 * refresh. Any other status, and any network error, leave the list as it was.
 */
package com.cydaro.presenter.impl;

import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.TemplateType;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.TemplatesPresenter;
import com.cydaro.ui.fragment.TemplatesView;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TemplatePresenterImpl extends BasePresenterImpl<TemplatesView> implements TemplatesPresenter {
    /**
     * Handed out by reference, so the view sees each refresh in place; it is changed only in
     * onNext, on the main thread.
     */
    private ArrayList<TemplateType> templateTypes = new ArrayList<>();

    public TemplatePresenterImpl(TemplatesView templatesView) {
        super(templatesView);
    }

    @Override
    public ArrayList<TemplateType> getTemplateTypes() {
        return templateTypes;
    }

    @Override
    public void getListTemplateType() {
        NetworkModule.getService().getTemplateType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<TemplateType>>>() {
                    @Override
                    public void onComplete() {
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onNext(Response<List<TemplateType>> templateTypeResponse) {
                        Util.getIns().hideLoadding();
                        // Clearing before addAll replaces the contents rather than appending, so
                        // two replies of 3 types each still leave 3 entries, not 6.
                        if (templateTypeResponse.getStatus() == 1){
                            templateTypes.clear();
                            templateTypes.addAll(templateTypeResponse.getData());
                            getView().notifyData();
                        }
                    }
                });
    }
}
