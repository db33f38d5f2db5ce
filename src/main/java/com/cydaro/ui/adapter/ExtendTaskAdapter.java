package com.cydaro.ui.adapter;

import android.content.Context;

import com.cydaro.model.Task;

import java.util.ArrayList;

/**
 * The extension-request tab's rows (task type 4): the same task card as the processing tab, with
 * the same OnItemClickListener (a tap passes the adapter position).
 */
public class ExtendTaskAdapter extends ProcessingTaskAdapter {

    public ExtendTaskAdapter(Context context, ArrayList<Task> arrayList) {
        super(context, arrayList);
    }
}
