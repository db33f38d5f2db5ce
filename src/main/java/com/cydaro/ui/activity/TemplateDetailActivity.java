/*
 * Shows one template's details as a pull-to-refresh list of work types, and lets the user start an
 * inspection from that template. initializeComponents reads the template id and name from the
 * launching intent and asks the presenter to load the details. The presenter answers through
 * onGetData, which builds the adapter, or through notifyData, which only redraws an adapter that
 * already exists. Pulling to refresh repeats the same request. The start button opens the
 * inspection-creation screen for a result; if that screen succeeds, this screen passes the success
 * to its own caller and closes.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Checklist;
import com.cydaro.model.TemplateDetail;
import com.cydaro.model.TemplateModel;
import com.cydaro.presenter.TemplateDetailPresenter;
import com.cydaro.presenter.impl.TemplateDetailPresenterImpl;
import com.cydaro.ui.adapter.WorkTypeAdapter;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.util.ArrayList;

public class TemplateDetailActivity extends BaseActivity<TemplateDetailPresenter> implements TemplateDetailView, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "TemplateDetail";
    private FusedLocationProviderClient mFusedLocationClient;
    private int REQUEST_LOCATION = 123;
    /**
     * Request code for the CreateInspectionActivity launch, so onActivityResult reacts only to
     * that screen's result.
     */
    private int REQUEST_CODE = 129;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.empty_state)
    LinearLayout emptyState;
    @BindView(R.id.rcv)
    RecyclerViewEmptySupport rcv;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.txt)
    TextView txt;
    @BindView(R.id.btn_start)
    TextView btnStart;

    private int id;
    private WorkTypeAdapter workTypeAdapter;
    private ArrayList<TemplateDetail> templateDetails;
    private ArrayList<Checklist> checklists;
    private int idDepart;
    private String templateName;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // If the intent has no "templateid" extra, id stays -1, and -1 is still sent to the
        // presenter, used on every refresh and passed to the next screen.
        id = getIntent().getIntExtra("templateid", -1);
        templateName = getIntent().getStringExtra("templateName");
        idDepart = 0;
        // The loaded data comes back through onGetData or notifyData.
        getPresenter().callApiGetTemplateDetail(id);
        Log.d(TAG, "initializeComponents: " + id);
        // Pull gestures go to onRefresh, which repeats the same request with the same id.
        sw.setOnRefreshListener(this);
    }

    @Override
    public TemplateDetailPresenter createPresenter() {
        return new TemplateDetailPresenterImpl(this);
    }

    @Override
    public void notifyData() {
        // Stops the refresh spinner whether this load came from a pull or from the first request.
        if (sw != null)
            sw.setRefreshing(false);
        // notifyData must come after onGetData, because the adapter is created only there.
        workTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetData(TemplateModel templateModel) {
        if (sw != null)
            sw.setRefreshing(false);
        // A new adapter is built on every delivery, including each refresh. The raw cast needs
        // getWorkType to return an ArrayList at runtime.
        workTypeAdapter = new WorkTypeAdapter((ArrayList) templateModel.getWorkType(), this);
        rcv.setEmptyView(emptyState);
        rcv.setAdapter(workTypeAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        getPresenter().callApiGetTemplateDetail(id);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_template_detail;
    }

    @OnClick({R.id.img_back, R.id.btn_start})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, and the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_start:
                createInspection();
                break;
        }
    }

    private void createInspection() {
        Intent intent = new Intent(TemplateDetailActivity.this, CreateInspectionActivity.class);
        // Passes on the same template id and name this screen received, so the next screen works
        // on the same template.
        intent.putExtra("templateid", id);
        intent.putExtra("templateName", templateName);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. After a successful creation this screen reports success upward
        // and finishes, so the user goes back past the template details. A cancel or any other
        // request code leaves this screen open.
        if (requestCode == REQUEST_CODE && resultCode == -1) {
            setResult(-1);
            finish();
        }
    }
}
