package com.cydaro.presenter;

import android.graphics.Bitmap;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionChecklist;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * updateChecklist carries images as Bitmaps. Deleted images are given as
 * Integer ids.
 */
public interface ChecklistActionPresenter extends BasePresenter {
    void callApiGetListChecklist(int inspectionId);

    ArrayList<InspectionChecklist> getListChecklist();

    void updateChecklist(int inspectionId, int workTypeId, int checklistId,
                         ArrayList<Integer> choiceIds, String note,
                         ArrayList<Bitmap> images, ArrayList<Integer> deletedImageIds,
                         String value, ChecklistModel checklistModel, ChecklistImage checklistImage);

    /**
     * Notes and per-checklist image paths are Integer-keyed maps. The date and times are passed
     * as Strings.
     */
    void updateInspection(int id, ArrayList<Integer> checklistIds, ArrayList<String> statusIds, HashMap<Integer, ArrayList<String>> images, ArrayList<Integer> deletedImageIds, String dateFinish, String startTime, String endTime, HashMap<Integer, String> notes, Bitmap signature);
}
