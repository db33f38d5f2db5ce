/*
 * Shows lost-and-found items on two pager tabs and lets the user choose which item statuses count,
 * through a filter dialog. The activity owns one status list, which starts with the received and
 * storage statuses. Pressing OK in the dialog rebuilds that list from the checkboxes and then asks
 * the fragments on the LOST and PICK pages to refresh. getStatus and setStatus give other code
 * access to that same list.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.ListLostFoundPresenter;
import com.cydaro.presenter.impl.ListLostFoundPresenterImpl;
import com.cydaro.ui.adapter.LostFoundPagerAdapter;
import com.cydaro.ui.fragment.LostFoundFragment;

import java.util.ArrayList;

public class ListLostFoundActivity extends BaseActivity<ListLostFoundPresenter> implements ListLostFoundView {
    private static final int REQUEST_CODE_ADD = 1258;
    private static final int REQUEST_CODE_DETAIL = 1236;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_action_bar)
    RelativeLayout viewActionBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private LostFoundPagerAdapter lostFoundPagerAdapter;
    /**
     * Current status filter. It is empty until initializeComponents adds the two default statuses.
     * The dialog's OK button clears and refills it in place, and setStatus swaps it for another
     * list.
     */
    private ArrayList<Integer> status = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_list_lost_found;
    }

    @Override
    public void initializeComponents() {
        // Binding has to happen first, because viewpager and tablayout stay null until ButterKnife
        // fills them in.
        ButterKnife.bind(this);
        status.add(LostFoundFragment.STATUS_RECEIVED);
        status.add(LostFoundFragment.STATUS_STORAGE);
        lostFoundPagerAdapter = new LostFoundPagerAdapter(getSupportFragmentManager(), this, viewpager);
        viewpager.setAdapter(lostFoundPagerAdapter);
        // The adapter is set before setupWithViewPager, so the tabs are built from the adapter's
        // pages.
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    public ListLostFoundPresenter createPresenter() {
        return new ListLostFoundPresenterImpl(this);
    }

    /**
     * Back and filter share one handler, which picks the action from the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_filter:
                showDialogFilter();
                break;
        }
    }

    /**
     * Builds the filter dialog from its layout and checks each box whose status is already in the
     * list. With the default list, receive and storage start checked and both return boxes start
     * unchecked, so reopening the dialog shows the filter that is in effect.
     */
    public void showDialogFilter() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_filter_lost_found, null);
        builder.setView(view);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        final CheckBox cbReceive, cbStorage, cbReturnLost, cbReturnPick;
        cbReceive = view.findViewById(R.id.cb_receive);
        cbStorage = view.findViewById(R.id.cb_storage);
        cbReturnLost = view.findViewById(R.id.cb_return_lost);
        cbReturnPick = view.findViewById(R.id.cb_return_pick);
        if (status.contains(LostFoundFragment.STATUS_RECEIVED)) {
            cbReceive.setChecked(true);
        }
        if (status.contains(LostFoundFragment.STATUS_STORAGE)) {
            cbStorage.setChecked(true);
        }
        if (status.contains(LostFoundFragment.STATUS_RETURN_LOST)) {
            cbReturnLost.setChecked(true);
        }
        if (status.contains(LostFoundFragment.STATUS_RETURN_PICK)) {
            cbReturnPick.setChecked(true);
        }
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is cleared before it is refilled, so statuses that were unchecked drop
                // out. If no box is checked, the list ends up empty. After the rebuild, the LOST
                // and PICK pages are refreshed and the dialog closes.
                status.clear();
            
            if(cbReceive.isChecked())
                status.add(LostFoundFragment.STATUS_RECEIVED);
            if(cbStorage.isChecked())
                status.add(LostFoundFragment.STATUS_STORAGE);
            if(cbReturnLost.isChecked())
                status.add(LostFoundFragment.STATUS_RETURN_LOST);
            if(cbReturnPick.isChecked())
                status.add(LostFoundFragment.STATUS_RETURN_PICK);

            ((LostFoundFragment)lostFoundPagerAdapter.getItem(LostFoundPagerAdapter.LOST)).refresh();
            ((LostFoundFragment)lostFoundPagerAdapter.getItem(LostFoundPagerAdapter.PICK)).refresh();

            dialog.dismiss();
            
            }
        });

        // Cancel only closes the dialog. The status list is untouched, so any checkbox changes are
        // thrown away.
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the live list itself, so callers see later edits made through the dialog.
     */
    public ArrayList<Integer> getStatus() {
        return status;
    }

    /**
     * Replaces the list reference. Later dialog edits and getStatus calls work on the new list.
     */
    public void setStatus(ArrayList<Integer> status) {
        this.status = status;
    }
}
