/*
 * Picks staff from a list in one of two modes, chosen from the arguments when the view is built.
 * In multi mode the ListView keeps the checked positions, and Done maps them back to Staff objects
 * by index. In single mode a row tap returns one Staff. Both modes keep staffs and the adapter's
 * labels in the same order, and onGetData rebuilds both on each result from ListStaffPresenter.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.Staff;
import com.cydaro.presenter.ListStaffPresenter;
import com.cydaro.presenter.impl.ListStaffPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff picker, added over the screen with a back-stack entry, listing the staff of the department
 * given as "quarterId" (the whole project when 0). Its callers pass "type" 0 to tick several and
 * confirm them with Done (onDone), and 1 to pick one with a tap (onClick); either closes it.
 */
public class ListStaffFragment extends BaseFragment<ListStaffPresenter> implements ListStaffView {
    /**
     * Default for the type argument, so a missing key or a missing Bundle gives multi mode.
     */
    private static final int TYPE_MULTI = 0;
    private final ArrayList<Staff> staffs = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lv;
    private OnItemClickListener onItemClickListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list_picker;
    }

    @Override
    public void initializeComponents(View view) {
        // Example: with no arguments, quarterId is 0 and multi is true, so the screen shows check
        // boxes and a Done button.
        int quarterId = getArguments() == null ? 0 : getArguments().getInt("quarterId", 0);
        boolean multi = getArguments() == null || getArguments().getInt("type", TYPE_MULTI) == TYPE_MULTI;
        TextView txtTitle = view.findViewById(R.id.txt_title);
        txtTitle.setText(multi ? R.string.add_supporter : R.string.choose_staff);
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
        lv = view.findViewById(R.id.lv);
        if (multi) {
            // The platform multiple-choice row shows a check mark for each checked position.
            adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<String>());
            lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            View btnDone = view.findViewById(R.id.btn_done);
            btnDone.setVisibility(View.VISIBLE);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<Staff> chosen = new ArrayList<>();
                    // Holds only positions that have been touched, and get(i) is false for any
                    // other index, so every index up to the size of staffs is tested. Example:
                    // with three staff and rows 0 and 2 checked, chosen is staff 0 and staff 2;
                    // with none checked, onDone gets an empty list.
                    SparseBooleanArray checked = lv.getCheckedItemPositions();
                    for (int i = 0; i < staffs.size(); i++) {
                        if (checked.get(i)) chosen.add(staffs.get(i));
                    }
                    if (onItemClickListener != null) onItemClickListener.onDone(chosen);
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            });
        } else {
            // Single mode uses the plain text row, with no check marks and no Done button.
            adapter = new ArrayAdapter<>(getContext(), R.layout.item_region_auto_complete, R.id.txt_name, new ArrayList<String>());
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    if (onItemClickListener != null) onItemClickListener.onClick(staffs.get(position));
                    requireActivity().getSupportFragmentManager().popBackStack();
                }
            });
        }
        // Set in both branches, after the branch has chosen the row layout.
        lv.setAdapter(adapter);
        getPresenter().getListStaff(quarterId, new ArrayList<Integer>());
    }

    @Override
    public ListStaffPresenter createPresenter() {
        return new ListStaffPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetData(List<Staff> list) {
        staffs.clear();
        staffs.addAll(list);
        // Old checks are cleared first; otherwise checked positions would carry over to the rows
        // of the new list.
        lv.clearChoices();
        adapter.clear();
        for (Staff staff : staffs) adapter.add(staff.getName());
    }

    /**
     * On failure the rows from the last success stay on screen.
     */
    @Override
    public void onGetDataFail() {
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A caller implements both methods. Multi mode calls only onDone and single mode only onClick.
     */
    public interface OnItemClickListener {
        void onClick(Staff staff);

        void onDone(ArrayList<Staff> staffs);
    }
}
