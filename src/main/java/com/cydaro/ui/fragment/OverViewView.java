/*
 * Callbacks for an inspection overview: a Context, the loaded Inspection, the id of a created
 * review, or a load failure.
 */
package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.base.BaseView;
import com.cydaro.model.Inspection;
import com.cydaro.presenter.OverViewPresenter;

public interface OverViewView extends BaseView<OverViewPresenter> {
    Context gContext();
    void onGetInspectionDetail(Inspection inspection);
    void onCreateReviewInspectionSuccess(Integer inspectionID);
    void onGetDataFail();
}
