/*
 * Presenter contract with one call that sends an inspection update: checklist ids and their
 * statuses, image paths keyed by checklist, deleted image ids, finish date and times, notes keyed
 * by checklist, and a signature bitmap.
 */
package com.cydaro.presenter;

import android.graphics.Bitmap;

import com.cydaro.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

public interface MainPresenter extends BasePresenter {
    /**
     * Like ChecklistActionPresenter.updateInspection with the stored entity's id first.
     */
    void updateInspection(int entityId, int id, ArrayList<Integer> checklistIds, ArrayList<String> statusIds, HashMap<Integer, ArrayList<String>> images, ArrayList<Integer> deletedImageIds, String dateFinish, String startTime, String endTime, HashMap<Integer, String> notes, Bitmap signature);
}
