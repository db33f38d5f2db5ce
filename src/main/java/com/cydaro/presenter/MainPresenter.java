package com.cydaro.presenter;

import android.graphics.Bitmap;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public interface MainPresenter extends BasePresenter {
    /**
     * Like ChecklistActionPresenter.updateInspection with an extra overall status first. The
     * status list is named status2.
     */
    void updateInspection(int id, int status, ArrayList<Integer> checklistId, ArrayList<String> note, HashMap<Integer, ArrayList<String>> checklistId2, ArrayList<Integer> status2, String lat, String lon, String address, HashMap<Integer, String> description, Bitmap bitmap);
}
