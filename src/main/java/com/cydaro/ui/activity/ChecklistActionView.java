/*
 * Callbacks a ChecklistActionPresenter sends to its screen: the loaded inspection, a timeout
 * carrying a signature bitmap, and the success or failure of updating the inspection or one
 * checklist item with its image.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.cydaro.base.BaseView;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionModel;
import com.cydaro.presenter.ChecklistActionPresenter;

public interface ChecklistActionView extends BaseView<ChecklistActionPresenter> {
    Context gContext();
    void onGetInspection(InspectionModel inspectionModel);
    void onTimeout(Bitmap signature);
    void onUpdateSuccess();
    void onUpdateInspectionFail(String message);
    void onUpdateChecklistSuccess(ChecklistModel item, ChecklistImage image);
    void onUpdateChecklistFail(String message);
}
