package com.cydaro.ui.fragment;

import android.content.Context;

import com.cydaro.R;
import com.cydaro.model.TaskType;
import com.cydaro.presenter.ListTaskTypePresenter;
import com.cydaro.presenter.impl.ListTaskTypePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Task type picker. Argument: quarterId, the department whose types are listed (0 or absent = the
 * types of every department).
 */
public class ListTaskTypeFragment extends PickListFragment<ListTaskTypePresenter> implements ListTaskTypeView {

    private final ArrayList<TaskType> taskTypes = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    @Override
    public ListTaskTypePresenter createPresenter() {
        return new ListTaskTypePresenterImpl(this);
    }

    @Override
    protected int getTitle() {
        return R.string.choose_task_type;
    }

    @Override
    protected void load() {
        int quarterId = getArguments() == null ? 0 : getArguments().getInt("quarterId", 0);
        // null leaves quarter_id out of the request.
        getPresenter().callAPIGetListTaskTye(quarterId == 0 ? null : quarterId);
    }

    @Override
    protected void onPick(int position) {
        if (onItemClickListener != null) onItemClickListener.onClick(taskTypes.get(position));
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListTaskType(List<TaskType> list) {
        taskTypes.clear();
        taskTypes.addAll(list);
        names.clear();
        for (TaskType t : list) names.add(t.getName());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
    }

    public interface OnItemClickListener {
        void onClick(TaskType taskType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
