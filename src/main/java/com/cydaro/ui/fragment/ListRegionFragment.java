/*
 * Shows the regions loaded by ListRegionPresenter as text rows in a ListView and returns the
 * tapped RegionDetail through an optional listener. initializeComponents builds an empty adapter
 * and then starts the load. onGetListRegion later fills two parallel lists: regions holds the
 * objects and the adapter holds their labels, in the same order, so one row position indexes both.
 * Back and a pick both pop the back stack.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.RegionDetail;
import com.cydaro.presenter.ListRegionPresenter;
import com.cydaro.presenter.impl.ListRegionPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Area picker of project 6: every area of the project in one list, added over the screen with a
 * back-stack entry; a tap hands one to the listener and closes it.
 */
public class ListRegionFragment extends BaseFragment<ListRegionPresenter> implements ListRegionView {
    /**
     * Row objects in adapter order; index i here is row i on screen.
     */
    private final ArrayList<RegionDetail> regions = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_picker;
    }

    @Override
    public void initializeComponents(View view) {
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.vui_long_chon_khu_vuc);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Starts empty; rows arrive only through onGetListRegion.
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_region_auto_complete, R.id.txt_name, new ArrayList<String>());
        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener is optional; with none set, a tap still closes the picker.
                if (onItemClickListener != null) onItemClickListener.onClick(regions.get(position));
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Called after the adapter exists, because the result callback writes into it.
        getPresenter().callAPIGetListRegion();
    }

    @Override
    public ListRegionPresenter createPresenter() {
        return new ListRegionPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListRegion(List<RegionDetail> list) {
        // Replaces rather than appends, so a repeated result does not duplicate rows.
        regions.clear();
        regions.addAll(list);
        adapter.clear();
        // The parent's name tells apart areas of the same name on different floors.
        for (RegionDetail region : regions)
            adapter.add(region.getParentName() == null ? region.getName() : region.getName() + " - " + region.getParentName());
    }

    /**
     * A failed load changes nothing, so on a first load the list stays empty.
     */
    @Override
    public void onGetDataFail() {
    }

    /**
     * The listener is read at tap time, so one set after the view is built still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(RegionDetail regionDetail);
    }
}
