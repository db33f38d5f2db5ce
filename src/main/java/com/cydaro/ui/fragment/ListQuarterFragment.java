/*
 * Keeps the department models in quarters and only their names in the ArrayAdapter, in the same
 * order, so a tapped row's position indexes straight into quarters. Data comes either from the
 * arguments at once or later from the presenter; both paths go through onGetListQuarter. With no
 * listener set, a tap only closes the picker.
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
import com.cydaro.model.QuarterDetail;
import com.cydaro.presenter.ListQuarterPresenter;
import com.cydaro.presenter.impl.ListQuarterPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Department picker, added over the screen with a back-stack entry. It lists the departments given
 * as "list_quarter", else the project's departments; a tap hands one to the listener and closes it.
 */
public class ListQuarterFragment extends BaseFragment<ListQuarterPresenter> implements ListQuarterView {
    /**
     * Runs parallel to the adapter's rows: element i here is list row i.
     */
    private final ArrayList<QuarterDetail> quarters = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_picker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initializeComponents(View view) {
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.select_quarter);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Built over a modifiable ArrayList because clear and add are called on the adapter later;
        // an adapter over a fixed array would throw on them.
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_region_auto_complete, R.id.txt_name, new ArrayList<String>());
        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The model at the tapped position is handed over before popping, so the listener
                // runs while this picker is still on the back stack.
                if (onItemClickListener != null) onItemClickListener.onClick(quarters.get(position));
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // With no arguments or no such key, given is null and the list is fetched instead; the
        // unchecked cast assumes the key holds a List of QuarterDetail.
        List<QuarterDetail> given = getArguments() == null ? null : (List<QuarterDetail>) getArguments().getSerializable("list_quarter");
        if (given != null) {
            onGetListQuarter(given);
        } else {
            getPresenter().callAPIGetListQuarter();
        }
    }

    @Override
    public ListQuarterPresenter createPresenter() {
        return new ListQuarterPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListQuarter(List<QuarterDetail> list) {
        // Both lists are rebuilt together, so a second delivery replaces the rows rather than
        // appending to them.
        quarters.clear();
        quarters.addAll(list);
        adapter.clear();
        for (QuarterDetail quarter : quarters) adapter.add(quarter.getName());
    }

    /**
     * A failed fetch leaves the list as it was, which is empty on first load.
     */
    @Override
    public void onGetDataFail() {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(QuarterDetail quarterDetail);
    }
}
