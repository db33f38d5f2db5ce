/*
 * Asks the presenter once for the staff of the department in the "quarter" extra, keeps the reply
 * in staffs, and puts in shown only those that match the search box. filter() rebuilds shown on
 * every text change and on every reply, so text typed before the data arrives still applies. A
 * tapped row is read from shown, because that is the list the adapter draws, and is returned to
 * the caller.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Staff;
import com.cydaro.presenter.SearchPresenter;
import com.cydaro.presenter.impl.SearchPresenterImpl;
import com.cydaro.ui.adapter.Supporter2Adapter;
import com.cydaro.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Assignee search: the staff of the department given as "quarter" (the whole project when 0),
 * narrowed by the typed text. A pick returns RESULT_OK with the staff id as "a", the name as "b"
 * and the staff's department id as "c".
 */
public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchView {
    @BindView(R.id.rcvAssign)
    RecyclerView rcvAssign;
    @BindView(R.id.edtSearch)
    EditText edtSearch;

    /**
     * The full reply from the presenter; it is never drawn directly.
     */
    private final ArrayList<Staff> staffs = new ArrayList<>();
    /**
     * The adapter was built on this list, so filter() refills it in place; a new list object would
     * not reach the adapter.
     */
    private final ArrayList<Staff> shown = new ArrayList<>();
    private Supporter2Adapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        adapter = new Supporter2Adapter(this, shown, false);
        adapter.setOnItemClickListener(new Supporter2Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Staff staff = shown.get(position);
                Intent data = new Intent();
                // The id and the department id are cast to int for the extras, and a staff with no
                // department sends 0.
                data.putExtra("a", (int) staff.getId());
                data.putExtra("b", staff.getName());
                data.putExtra("c", staff.getQuarterId() == null ? 0 : (int) staff.getQuarterId());
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onDelete(int position) {
            }
        });
        rcvAssign.setLayoutManager(new LinearLayoutManager(this));
        rcvAssign.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });
        // A caller that sets no "quarter" extra gets 0 here.
        getPresenter().getListStaff(getIntent().getIntExtra("quarter", 0), new ArrayList<Integer>());
    }

    /** Shows the staff whose name holds the typed text, ignoring case and Vietnamese marks. */
    private void filter() {
        // An empty box gives an empty key, which every name contains, so all staff show.
        // String.valueOf keeps a null name from throwing, and that name is matched as the text
        // "null". For example, the key "an" matches "Lan" once both are lowercased.
        String key = Util.removeAccent(edtSearch.getText().toString().trim().toLowerCase());
        shown.clear();
        for (Staff staff : staffs) {
            if (Util.removeAccent(String.valueOf(staff.getName()).toLowerCase()).contains(key)) shown.add(staff);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenterImpl(this);
    }

    @Override
    public void onGetData(List<Staff> list) {
        // The reply replaces the list rather than being appended, so a repeated reply does not
        // duplicate rows.
        staffs.clear();
        staffs.addAll(list);
        filter();
    }

    @Override
    public Context gContext() {
        return this;
    }
}
