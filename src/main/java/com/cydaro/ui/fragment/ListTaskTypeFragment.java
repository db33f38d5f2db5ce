/*
 * Lists task types from ListTaskTypePresenter in a ListView and returns the tapped TaskType to an
 * optional listener. initializeComponents wires the back and tap handling, then reads quarterId
 * from the arguments and starts the load. onGetListTaskType rebuilds the taskTypes list and the
 * adapter labels together, so one row position indexes both. A pick or a back press pops the back
 * stack.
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
import com.cydaro.model.TaskType;
import com.cydaro.presenter.ListTaskTypePresenter;
import com.cydaro.presenter.impl.ListTaskTypePresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Task type picker, added over the screen with a back-stack entry. It lists the types of the
 * department given as "quarterId" (all types when 0); a tap hands one to the listener and closes it.
 */
public class ListTaskTypeFragment extends BaseFragment<ListTaskTypePresenter> implements ListTaskTypeView {
    /**
     * Row objects in adapter order, replaced as a whole on each result.
     */
    private final ArrayList<TaskType> taskTypes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_picker;
    }

    @Override
    public void initializeComponents(View view) {
        ((TextView) view.findViewById(R.id.txt_title)).setText(R.string.choose_task_type);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // Empty at first; its labels are the task type names added in onGetListTaskType.
        adapter = new ArrayAdapter<>(getContext(), R.layout.item_region_auto_complete, R.id.txt_name, new ArrayList<String>());
        ListView lv = view.findViewById(R.id.lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position is valid in taskTypes because the adapter rows were built from that
                // list in order.
                if (onItemClickListener != null) onItemClickListener.onClick(taskTypes.get(position));
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        // A missing Bundle and a missing key both give 0, the all-types case.
        int quarterId = getArguments() == null ? 0 : getArguments().getInt("quarterId", 0);
        // null leaves quarter_id out of the request: the types of every department.
        getPresenter().callAPIGetListTaskTye(quarterId == 0 ? null : quarterId);
    }

    @Override
    public ListTaskTypePresenter createPresenter() {
        return new ListTaskTypePresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetListTaskType(List<TaskType> list) {
        // Clearing first means a second result replaces the list instead of extending it.
        taskTypes.clear();
        taskTypes.addAll(list);
        adapter.clear();
        for (TaskType taskType : taskTypes) adapter.add(taskType.getName());
    }

    /**
     * A failure is ignored, so the last rows shown stay in place.
     */
    @Override
    public void onGetDataFail() {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(TaskType taskType);
    }
}
