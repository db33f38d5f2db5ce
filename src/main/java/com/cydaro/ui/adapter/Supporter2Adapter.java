package com.cydaro.ui.adapter;

import android.content.Context;

import com.cydaro.model.Staff;

import java.util.ArrayList;

/** The same staff rows as SupporterAdapter; its hosts answer taps through OnItemClickListener. */
public class Supporter2Adapter extends SupporterAdapter {
    public Supporter2Adapter(Context context, ArrayList<Staff> arrayList, boolean isDelete) {
        super(context, arrayList, isDelete);
    }
}
