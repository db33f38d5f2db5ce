/*
 * Lists templates of the type given by the templateType extra. The presenter fetches them into a
 * list that the adapter displays, and a swipe refetches them. Tapping a template opens
 * CreateInspectionActivity for that template. If that screen returns RESULT_OK, this screen passes
 * RESULT_OK to its own caller and closes.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Template;
import com.cydaro.presenter.ListTemplatePresenter;
import com.cydaro.presenter.impl.ListTemplatePresenterImpl;
import com.cydaro.ui.adapter.TemplateAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

public class ListTemplateActivity extends BaseActivity<ListTemplatePresenter> implements ListTemplateView {

    /**
     * Request code for the create-inspection screen. onActivityResult checks it.
     */
    private static final int REQUEST_CODE_CREATE_INSPECTION = 222;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    private TemplateAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_list_template;
    }

    @Override
    public void initializeComponents() {

        ButterKnife.bind(this);

        // Final so the refresh listener can capture it. When the extra is absent the type is 0.
        final int type = getIntent().getIntExtra("templateType", 0);


        getPresenter().getListTemplate(type);

        // The adapter wraps the presenter's template list. onGetData redraws it after each fetch.
        adapter = new TemplateAdapter(getPresenter().getTemplates(), this);

        adapter.setOnClickItem(new TemplateAdapter.OnClickItem() {
            @Override
            public void onClick(Template t) {
                Intent intent = new Intent(ListTemplateActivity.this, CreateInspectionActivity.class);
                intent.putExtra("templateid", t.getId());
                // Started for a result, so that a successful creation can also close this list.
                startActivityForResult(intent, REQUEST_CODE_CREATE_INSPECTION);
            }
        });

        rcv.setAdapter(adapter);
        rcv.setEmptyView(emptyState);
        rcv.setLayoutManager(new LinearLayoutManager(this));

        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getListTemplate(type);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the create screen closes this screen. Cancelling there
        // leaves the list open.
        if (requestCode == REQUEST_CODE_CREATE_INSPECTION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public ListTemplatePresenter createPresenter() {
        return new ListTemplatePresenterImpl(this);
    }


    /**
     * A failure only stops the spinner. The message goes unused and the list is not redrawn.
     */
    @Override
    public void onFail(String message) {
        sw.setRefreshing(false);

    }

    /**
     * Called after a fetch fills the presenter's list. Redraws the rows and ends the refresh.
     */
    @Override
    public void onGetData() {
        adapter.notifyDataSetChanged();
        sw.setRefreshing(false);
    }

    @Override
    public Context gContext() {
        return this;
    }

    /**
     * Back button handler, which behaves like the system back press.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
