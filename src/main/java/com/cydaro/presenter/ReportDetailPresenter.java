package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.InspectionChecklist;

import java.util.ArrayList;

public interface ReportDetailPresenter extends BasePresenter {
    /**
     * Export type is a free String that the signature does not restrict.
     */
    void callAPIExportInspection(int inspectionId, ArrayList<String> exportType);
    void callApiGetListChecklist(int inspectionId);
    ArrayList<InspectionChecklist> getListChecklist();
}
