package com.cydaro.presenter;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.InspectionChecklist;

import java.util.ArrayList;

public interface ReportDetailPresenter extends BasePresenter {
    /**
     * Mails the inspection's report to each of the addresses.
     */
    void callAPIExportInspection(int inspectionId, ArrayList<String> emails);
    void callApiGetListChecklist(int inspectionId);
    ArrayList<InspectionChecklist> getListChecklist();
}
