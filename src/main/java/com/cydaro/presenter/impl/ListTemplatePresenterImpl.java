package com.cydaro.presenter.impl;

import com.cydaro.R;
import com.cydaro.base.BasePresenterImpl;
import com.cydaro.model.Response;
import com.cydaro.model.Template;
import com.cydaro.network.NetworkModule;
import com.cydaro.presenter.ListTemplatePresenter;
import com.cydaro.ui.activity.ListTemplateView;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ListTemplatePresenterImpl extends BasePresenterImpl<ListTemplateView>
        implements ListTemplatePresenter {
    /**
     * Holds only the most recent result, because each successful load replaces the whole contents.
     */
    private ArrayList<Template> templates = new ArrayList<>();

    public ListTemplatePresenterImpl(ListTemplateView view) {
        super(view);
    }

    @Override
    public void getListTemplate(int type) {
        // Templates are loaded for the stored user's project and the given type. Saved user data
        // must exist, because its project id is read first.
        int project_id = PrefUtil.getDataUser(getView().gContext()).getUser().getProjectId();
        Util.getIns().showLoadding(getView().gContext());

        NetworkModule.getService()
                .getListTemplate(project_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<List<Template>>>() {
                    @Override
                    public void onComplete() {
                        Util.getIns().hideLoadding();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Util.getIns().hideLoadding();
                        // A network error shows the generic error string, while a status other
                        // than 1 shows the server's own message.
                        getView().onFail(getView().gContext().getString(R.string.error));
                    }

                    @Override
                    public void onNext(Response<List<Template>> response) {
                        Util.getIns().hideLoadding();
                        if (response.getStatus() == 1) {
                            // Clearing before adding makes the list mirror exactly this response,
                            // never a mix with an earlier index.
                            templates.clear();
                            templates.addAll(response.getData());
                            getView().onGetData();
                        } else {
                            getView().onFail(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns the list itself, so a caller holding it sees each replacement without calling again.
     */
    @Override
    public ArrayList<Template> getTemplates() {
        return templates;
    }
}
