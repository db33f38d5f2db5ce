package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.R;
import com.cydaro.model.RegionDetail;
import com.cydaro.presenter.ListRegionPresenter;
import com.cydaro.presenter.impl.ListRegionPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Area picker over the project's flat area list (the hosts use it for project 6; the others step
 * through the tree with SelectRegionFragment). A row shows "name - parent name" when it has a parent.
 */
public class ListRegionFragment extends PickListFragment<ListRegionPresenter> implements ListRegionView {

    private final ArrayList<RegionDetail> regions = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public ListRegionPresenter createPresenter() {
        return new ListRegionPresenterImpl(this);
    }

    @Override
    protected int getTitle() {
        return R.string.hint_choose_area;
    }

    @Override
    protected void load() {
        getPresenter().callAPIGetListRegion();
    }

    @Override
    protected void onPick(int position) {
        if (onItemClickListener != null) onItemClickListener.onClick(regions.get(position));
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListRegion(List<RegionDetail> list) {
        regions.clear();
        regions.addAll(list);
        names.clear();
        for (RegionDetail r : list) names.add(r.getParentName() == null ? r.getName() : r.getName() + " - " + r.getParentName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
    }

    public interface OnItemClickListener {
        void onClick(RegionDetail regionDetail);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
