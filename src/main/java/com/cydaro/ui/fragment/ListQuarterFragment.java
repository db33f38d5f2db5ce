package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.R;
import com.cydaro.model.QuarterDetail;
import com.cydaro.presenter.ListQuarterPresenter;
import com.cydaro.presenter.impl.ListQuarterPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Department ("quarter") picker. The argument list_quarter (a Serializable List of QuarterDetail)
 * is shown as given; without it the project's departments are fetched.
 */
public class ListQuarterFragment extends PickListFragment<ListQuarterPresenter> implements ListQuarterView {

    private final ArrayList<QuarterDetail> quarters = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public ListQuarterPresenter createPresenter() {
        return new ListQuarterPresenterImpl(this);
    }

    @Override
    protected int getTitle() {
        return R.string.select_quarter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void load() {
        if (getArguments() != null && getArguments().getSerializable("list_quarter") != null) {
            onGetListQuarter((List<QuarterDetail>) getArguments().getSerializable("list_quarter"));
        } else {
            getPresenter().callAPIGetListQuarter();
        }
    }

    @Override
    protected void onPick(int position) {
        if (onItemClickListener != null) onItemClickListener.onClick(quarters.get(position));
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListQuarter(List<QuarterDetail> list) {
        quarters.clear();
        quarters.addAll(list);
        names.clear();
        for (QuarterDetail q : list) names.add(q.getName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
    }

    public interface OnItemClickListener {
        void onClick(QuarterDetail quarterDetail);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
