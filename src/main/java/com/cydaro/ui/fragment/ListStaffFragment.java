package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.R;
import com.cydaro.model.Staff;
import com.cydaro.presenter.ListStaffPresenter;
import com.cydaro.presenter.impl.ListStaffPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff picker. Arguments: quarterId (0 or absent = the whole project) and type: 1 picks one
 * (onClick), 0 checks several and hands them over with done (onDone).
 */
public class ListStaffFragment extends PickListFragment<ListStaffPresenter> implements ListStaffView {

    private final ArrayList<Staff> staffs = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public ListStaffPresenter createPresenter() {
        return new ListStaffPresenterImpl(this);
    }

    @Override
    protected int getTitle() {
        return R.string.choose_staff;
    }

    @Override
    protected boolean isMultiple() {
        return getArguments() == null || getArguments().getInt("type", 0) == 0;
    }

    @Override
    protected void load() {
        int quarterId = getArguments() == null ? 0 : getArguments().getInt("quarterId", 0);
        getPresenter().getListStaff(quarterId, new ArrayList<Integer>());
    }

    @Override
    protected void onPick(int position) {
        if (onItemClickListener != null) onItemClickListener.onClick(staffs.get(position));
    }

    @Override
    protected void onDone(ArrayList<Integer> positions) {
        ArrayList<Staff> picked = new ArrayList<>();
        for (int position : positions) picked.add(staffs.get(position));
        if (onItemClickListener != null) onItemClickListener.onDone(picked);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetData(List<Staff> list) {
        staffs.clear();
        staffs.addAll(list);
        names.clear();
        for (Staff s : list) names.add(s.getName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
    }

    public interface OnItemClickListener {
        void onClick(Staff staff);

        void onDone(ArrayList<Staff> staffs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
