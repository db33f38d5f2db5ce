package com.cydaro.ui.fragment;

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
import com.cydaro.base.BasePresenter;
import com.cydaro.ui.adapter.PickAdapter;

import java.util.ArrayList;

/**
 * Common part of the list pickers (ListQuarterFragment, ListRegionFragment, ListStaffFragment),
 * which their hosts add over android.R.id.content with addToBackStack: a title bar with back and,
 * for a multiple choice, done, over a list of names. A single choice calls onPick and closes; done
 * calls onDone with the checked positions and closes; back closes without a choice.
 */
public abstract class PickListFragment<P extends BasePresenter> extends BaseFragment<P> {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_done)
    TextView btnDone;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /** The shown names; a subclass fills it beside its own list of items, in the same order. */
    protected final ArrayList<String> names = new ArrayList<>();
    protected PickAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_pick;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        txtTitle.setText(getTitle());
        btnDone.setVisibility(isMultiple() ? View.VISIBLE : View.GONE);
        adapter = new PickAdapter(getContext(), names, isMultiple());
        adapter.setOnItemClickListener(new PickAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                if (!isMultiple()) {
                    onPick(position);
                    close();
                }
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(adapter);
        load();
    }

    @OnClick({R.id.img_back, R.id.btn_done})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_done) {
            onDone(adapter.getChecked());
        }
        close();
    }

    private void close() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    protected abstract int getTitle();

    /** Starts loading the items; the subclass then fills names and calls adapter.notifyDataSetChanged(). */
    protected abstract void load();

    protected abstract void onPick(int position);

    protected boolean isMultiple() {
        return false;
    }

    protected void onDone(ArrayList<Integer> positions) {
    }
}
