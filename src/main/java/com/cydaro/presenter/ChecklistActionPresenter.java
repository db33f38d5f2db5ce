package com.cydaro.presenter;

import android.graphics.Bitmap;

import com.cydaro.base.BasePresenter;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionChecklist;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * updateChecklist carries images as Bitmaps with matching times. Deleted images are given as
 * Integer ids.
 */
public interface ChecklistActionPresenter extends BasePresenter {
    void callApiGetListChecklist(int inspectionId);

    ArrayList<InspectionChecklist> getListChecklist();

    void updateChecklist(int inspectionId, int checklistId, int status,
                         ArrayList<Integer> imageDelete, String description,
                         ArrayList<Bitmap> images, ArrayList<Integer> times,
                         String signature, ChecklistModel note, ChecklistImage checklistImage);

    /**
     * Descriptions and per-checklist string lists are Integer-keyed maps. Coordinates are passed
     * as Strings, not doubles.
     */
    void updateInspection(int id, ArrayList<Integer> checklistId, ArrayList<String> note, HashMap<Integer, ArrayList<String>> checklistId2, ArrayList<Integer> status, String lat, String lon, String address, HashMap<Integer, String> description, Bitmap bitmap);
}
