/*
 * Lets the user walk a region tree one level at a time and pick a region. Each presenter answer
 * arrives in onGetListRegion, which replaces the sub-region list shown vertically and the
 * breadcrumb path shown horizontally, and toggles the delete and select buttons. Tapping a
 * sub-region requests its children, and delete requests the level above. Select passes the last
 * breadcrumb entry to the registered OnItemClickListener and pops this fragment off the back
 * stack.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.RegionResponse;
import com.cydaro.presenter.SelectRegionPresenter;
import com.cydaro.presenter.impl.SelectRegionPresenterImpl;
import com.cydaro.ui.adapter.RegionAdapter2;
import com.cydaro.ui.adapter.RegionNameAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class SelectRegionFragment extends BaseFragment<SelectRegionPresenter> implements SelectRegionView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_select)
    TextView btnSelect;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.rvc_region_selected)
    RecyclerView rvcRegionSelected;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rcv_region)
    RecyclerView rcvRegion;
    private RegionAdapter2 regionAdapter;
    /**
     * Sub-regions of the current level. The list is refilled in place rather than replaced, since
     * the adapter was built on this list object.
     */
    private ArrayList<RegionDetail> regionDetails;
    /**
     * Breadcrumb from the last answer. Its last entry is treated as the current region and the one
     * before it as that region's parent.
     */
    private ArrayList<RegionDetail> regionParents;
    private RegionNameAdapter regionNameAdapter;
    private OnItemClickListener onItemClickListener;

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // Id 0 asks for the top level, the same request delete makes at depth one.
        getPresenter().callAPIGetListRegion(0);
        regionDetails = new ArrayList<>();
        regionAdapter = new RegionAdapter2(getContext(), regionDetails);
        regionAdapter.setOnItemClickListener(new RegionAdapter2.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Drills down by using the tapped region's id as the next parent.
                getPresenter().callAPIGetListRegion(regionDetails.get(position).getId());
            }
        });
        rcvRegion.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvRegion.setAdapter(regionAdapter);

        regionParents = new ArrayList<>();
        regionNameAdapter = new RegionNameAdapter(getContext(), regionParents);
        regionNameAdapter.setOnItemClickListener(new RegionNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        });
        rvcRegionSelected.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvcRegionSelected.setAdapter(regionNameAdapter);
    }

    @Override
    public SelectRegionPresenter createPresenter() {
        return new SelectRegionPresenterImpl(this);
    }

    @OnClick({R.id.btn_delete, R.id.btn_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Goes up one level. With breadcrumb [A, B, C] it requests B's id, showing B's
                // sub-regions; with [A] it requests the top level; with an empty breadcrumb it
                // does nothing.
                if (regionParents.size() > 1) {
                    getPresenter().callAPIGetListRegion(regionParents.get(regionParents.size() - 2).getId());
                } else if (regionParents.size() == 1) {
                    getPresenter().callAPIGetListRegion(0);
                }
                break;
            case R.id.btn_select:
                if (regionParents.size() > 0) {
                    // Without a listener nothing happens and the fragment stays open; with one,
                    // the callback runs before the pop.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(regionParents.get(regionParents.size() - 1));
                        Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                    }
                }
                break;
            case R.id.img_back:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onGetListRegion(RegionResponse regionResponse) {
        regionDetails.clear();
        regionDetails.addAll(regionResponse.getSub());
        regionAdapter.notifyDataSetChanged();

        regionParents.clear();
        regionParents.addAll(regionResponse.getBreadcrumb());
        regionNameAdapter.notifyDataSetChanged();

        // At the top level the breadcrumb is empty, so delete becomes INVISIBLE, keeping its space
        // in the layout, while select is GONE.
        if (regionResponse.getBreadcrumb().size() > 0) {
            btnDelete.setVisibility(View.VISIBLE);
            btnSelect.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.INVISIBLE);
            btnSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_select_region;
    }


    /**
     * Receives the chosen region; register it with setOnItemClickListener before the user can
     * press select.
     */
    public interface OnItemClickListener {
        void onClick(RegionDetail regionDetail);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
