/*
 * A form for building one worker entry: a department (QuarterDetail), a region, a task type, one
 * assignee and a list of supporters. It can be prefilled from a "worker" Serializable argument.
 * Each picker is a list fragment added over android.R.id.content on the back stack, so this form
 * stays underneath with its state, and the choice comes back through a callback that updates both
 * a field and its TextView. The type, assignee and supporter pickers all need the chosen
 * department's id, so they refuse to open until one is set. Save checks that department and region
 * are set, passes every selection to OnItemClickListener and pops the form.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.QuarterDetail;
import com.cydaro.model.RegionDetail;
import com.cydaro.model.Staff;
import com.cydaro.model.TaskType;
import com.cydaro.model.Worker;
import com.cydaro.presenter.AddWorkerPresenter;
import com.cydaro.presenter.impl.AddWorkerPresenterImpl;
import com.cydaro.ui.adapter.SupporterAdapter;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import java.util.ArrayList;
import java.util.Objects;

public class AddWorkerFragment extends BaseFragment<AddWorkerPresenter> implements AddWorkerView {
    private static final int REQUEST_CODE_SEARCH= 100;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.txt_title) TextView txtTitle;
    @BindView(R.id.txt_department) TextView txtDepartment;
    @BindView(R.id.btn_department) LinearLayout btnDepartment;
    @BindView(R.id.txt_location) TextView txtLocation;
    @BindView(R.id.btn_location) LinearLayout btnLocation;
    @BindView(R.id.txt_type_title) LinearLayout txtTypeTitle;
    @BindView(R.id.txt_type) TextView txtType;
    @BindView(R.id.btn_type) LinearLayout btnType;
    @BindView(R.id.txt_assign_title) TextView txtAssignTitle;
    @BindView(R.id.txt_assign) TextView txtAssign;
    @BindView(R.id.txt_supporter) TextView txtSupporter;
    @BindView(R.id.btn_add_supporter) TextView btnAddSupporter;
    @BindView(R.id.supporter) RelativeLayout supporter;
    @BindView(R.id.rcv_supporter) RecyclerView rcvSupporter;
    @BindView(R.id.btn_save) Button btnSave;


    private SupporterAdapter supporterAdapter;
    /**
     * The adapter was built on this same instance, so the list is only changed in place (addAll,
     * clear, add) and then followed by notifyDataSetChanged(). Replacing the list would leave the
     * adapter showing the old one.
     */
    private ArrayList<Staff> supporters;
    /**
     * Optional at save time: it may still be null when the listener is called.
     */
    private Staff assignTo;
    /**
     * Gates the type, assignee, supporter and save actions; its id is the quarterId argument given
     * to the task-type and staff pickers.
     */
    private QuarterDetail quarterDetail;
    /**
     * Required at save, but not reset when the department changes.
     */
    private RegionDetail region;
    private TaskType taskType;
    /**
     * Receives the result of Save; if it is never set, Save still validates but neither reports
     * nor closes the form.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_add_worker;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // Created before the adapter because the adapter holds this instance for its whole life.
        supporters=new ArrayList<>();
        supporterAdapter=new SupporterAdapter(getContext(),supporters,true);
        rcvSupporter.setAdapter(supporterAdapter);
        Bundle b=getArguments();
        if(b!=null){
            Worker worker= (Worker) b.getSerializable("worker");
            if(worker!=null){
                if(worker.getQuarterDetail()!=null){
                    txtDepartment.setText(worker.getQuarterDetail().getName());
                    quarterDetail=worker.getQuarterDetail();
                }
                if(worker.getRegion()!=null){
                    txtLocation.setText(worker.getRegion().getName());
                    region=worker.getRegion();
                }
                if(worker.getTaskType()!=null){
                    txtType.setText(worker.getTaskType().getName());
                    taskType=worker.getTaskType();
                }
                if(worker.getAssign()!=null){
                    txtAssign.setText(worker.getAssign().getName());
                    assignTo=worker.getAssign();
                }
                if(worker.getSupporters()!=null){
                    // Appended without the id check that selectSupporter does; the list is empty
                    // at this point, so the worker's own entries are the only source of
                    // duplicates.
                    supporters.addAll(worker.getSupporters());
                    supporterAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public AddWorkerPresenter createPresenter() {
        return new AddWorkerPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_department, R.id.btn_location, R.id.btn_type, R.id.txt_assign, R.id.btn_add_supporter, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                break;
            case R.id.btn_department:
                ListQuarterFragment listQuarterFragment=new ListQuarterFragment();
                listQuarterFragment.setOnItemClickListener(new ListQuarterFragment.OnItemClickListener() {
                    @Override
                    public void onClick(QuarterDetail quarterDetail) {
                        txtDepartment.setText(quarterDetail.getName());
                        AddWorkerFragment.this.quarterDetail=quarterDetail;
                        // Task types, assignees and supporters are listed per quarterId, so those
                        // chosen under the previous department are cleared.
                        taskType=null;
                        txtType.setText("");
                        assignTo=null;
                        txtAssign.setText("");
                        supporters.clear();
                        supporterAdapter.notifyDataSetChanged();
                    }
                });
                Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                        .beginTransaction()
                        .add(android.R.id.content,listQuarterFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.btn_location:
                // The user's project id decides which of two region pickers opens; both report a
                // RegionDetail the same way, so the rest of the form does not care which one ran.
                if(PrefUtil.getDataUser(getContext()).getUser().getProjectId().intValue()== Key.INTERCON_PROJECT_ID){
                    ListRegionFragment listRegionFragment=new ListRegionFragment();
                    listRegionFragment.setOnItemClickListener(new ListRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail region) {
                            txtLocation.setText(region.getName());
                            AddWorkerFragment.this.region=region;
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content,listRegionFragment)
                            .addToBackStack(null)
                            .commit();
                }else{
                    SelectRegionFragment selectRegionFragment=new SelectRegionFragment();
                    selectRegionFragment.setOnItemClickListener(new SelectRegionFragment.OnItemClickListener() {
                        @Override
                        public void onClick(RegionDetail region) {
                            txtLocation.setText(region.getName());
                            AddWorkerFragment.this.region=region;
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content,selectRegionFragment)
                            .addToBackStack(null)
                            .commit();
                }
                break;
            case R.id.btn_type:
                // The task-type list is fetched per department, so without quarterDetail there is
                // no quarterId to pass and only a message is shown.
                if(quarterDetail==null){
                    Util.showMessenger(getString(R.string.vui_long_chon_bo_phan),getContext());
                    return;
                }else{
                    ListTaskTypeFragment listTaskTypeFragment=new ListTaskTypeFragment();
                    Bundle b=new Bundle();
                    b.putInt("quarterId",quarterDetail.getId());
                    listTaskTypeFragment.setArguments(b);
                    listTaskTypeFragment.setOnItemClickListener(new ListTaskTypeFragment.OnItemClickListener() {
                        @Override
                        public void onClick(TaskType type) {
                            txtType.setText(type.getName());
                            taskType=type;
                        }
                    });
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                            .beginTransaction()
                            .add(android.R.id.content,listTaskTypeFragment)
                            .addToBackStack(null)
                            .commit();
                }
                break;
            case R.id.txt_assign:
                if(quarterDetail==null){
                    Util.showMessenger(getString(R.string.vui_long_chon_bo_phan),getContext());
                    return;
                }else{
                    assign();
                }
                break;
            case R.id.btn_add_supporter:
                if(quarterDetail==null){
                    Util.showMessenger(getString(R.string.vui_long_chon_bo_phan),getContext());
                    return;
                }else{
                    selectSupporter();
                }
                break;
            case R.id.btn_save:
                // Checks run in order, so with both department and region missing only the
                // department message appears. Task type, assignee and supporters are not required.
                if(quarterDetail==null){
                    Util.showMessenger(getString(R.string.vui_long_chon_bo_phan),getContext());
                    return;
                }else if(region==null){
                    Util.showMessenger(getString(R.string.vui_long_chon_khu_vuc),getContext());
                    return;
                }
                if(onItemClickListener!=null){
                    // Hands over the fragment's own supporters list rather than a copy, and closes
                    // the form only after the listener has run.
                    onItemClickListener.onClick(quarterDetail,region,taskType,assignTo,supporters);
                    Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
                }
                break;
        }
    }
    /**
     * Opens the staff picker with type 1 and listens only to onClick. Each pick replaces the
     * previous assignee, so there is at most one.
     */
    private void assign(){
        ListStaffFragment listStaffFragment=new ListStaffFragment();
        Bundle b=new Bundle();
        b.putInt("quarterId",quarterDetail.getId());
        b.putInt("type",1);
        listStaffFragment.setArguments(b);
        listStaffFragment.setOnItemClickListener(new ListStaffFragment.OnItemClickListener() {
            @Override
            public void onClick(Staff staff) {
                txtAssign.setText(staff.getName());
                assignTo=staff;
            }

            @Override
            public void onDone(ArrayList<Staff> staffs) {

            }
        });
        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .add(android.R.id.content,listStaffFragment)
                .commit();
    }
    /**
     * Opens the staff picker with type 0 and listens only to onDone, which delivers the whole
     * chosen list at once.
     */
    private void selectSupporter(){
        ListStaffFragment listStaffFragment=new ListStaffFragment();
        Bundle b=new Bundle();
        b.putInt("quarterId",quarterDetail.getId());
        b.putInt("type",0);
        listStaffFragment.setArguments(b);
        listStaffFragment.setOnItemClickListener(new ListStaffFragment.OnItemClickListener() {
            @Override
            public void onClick(Staff staff) {

            }

            @Override
            public void onDone(ArrayList<Staff> staffs) {
                // Merges by id instead of replacing: with supporters holding ids {1,2} and the
                // picker returning {2,3}, the result is {1,2,3}. Entries already present but not
                // returned are kept, so this path only ever adds.
                for (Staff staff:staffs){
                    boolean check=false;
                    for(Staff staff1:supporters){
                        // Ids are compared with equals(), so two Staff objects with equal id
                        // values count as the same person even when they are different instances.
                        if(staff.getId().equals(staff1.getId())){
                            check=true;
                        }
                    }
                    // The flag is set by any match in the inner loop, so a staff member is added
                    // only when no existing supporter shares the id.
                    if(!check)
                        supporters.add(staff);
                }
                supporterAdapter.notifyDataSetChanged();
            }

        });
        Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .add(android.R.id.content,listStaffFragment)
                .commit();
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    /**
     * Called once per successful Save with the department and region (never null at that point)
     * plus the possibly null type and assignee and the live supporters list.
     */
    public interface OnItemClickListener {
        void onClick(QuarterDetail quarterDetail,RegionDetail region,TaskType type,Staff staff,ArrayList<Staff> supporters);
    }
}
