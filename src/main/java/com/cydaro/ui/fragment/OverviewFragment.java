/*
 * Shows the summary of one inspection and the actions allowed on it. On setup it reads the
 * inspection id from the hosting CheckDetailActivity and asks the presenter for the detail. The
 * presenter answers through onGetInspectionDetail, which fills the text rows and picks which
 * buttons and rows to show from the finish state and the signed-in user stored in PrefUtil. The
 * buttons open the checklist screen, confirm a review request, or open the report. Results coming
 * back from those screens either reload the detail or hide the review button.
 */
package com.cydaro.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.model.Inspection;
import com.cydaro.presenter.OverViewPresenter;
import com.cydaro.presenter.impl.OverViewPresenterImpl;
import com.cydaro.ui.activity.CheckDetailActivity;
import com.cydaro.ui.activity.ChecklistActionActivity;
import com.cydaro.ui.activity.ReportDetailActivity;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Toolbox;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public class OverviewFragment extends BaseFragment<OverViewPresenter> implements OverViewView {

    /**
     * Result for this code reloads the inspection detail, so progress made on the checklist screen
     * shows up here.
     */
    private final int REQUEST_CODE_CHECKLIST_ACTION = 147;
    /**
     * Result for this code only hides the review button; the detail is not fetched again.
     */
    private final static int REQUEST_CODE_REVIEW = 123;
    /**
     * Set once in initializeComponents; the reload path and every button handler use this value.
     */
    private int inspectionId;
    private final String TAG = "OverviewFragment";
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.tv_checklist_count)
    TextView tvChecklistCount;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_finish_at)
    TextView tvFinishAt;
    @BindView(R.id.view_finish)
    LinearLayout viewFinish;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.view_address)
    LinearLayout viewAddress;
    @BindView(R.id.btn_continue_inspect)
    TextView btnContinueInspect;
    @BindView(R.id.btn_review)
    TextView btnReview;
    @BindView(R.id.btn_detail)
    TextView btnDetail;
    Unbinder unbinder;
    @BindView(R.id.ln_finish)
    LinearLayout lnFinish;
    private Inspection inspection;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_overview;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The cast requires the host to be CheckDetailActivity; any other host throws
        // ClassCastException here.
        inspectionId = ((CheckDetailActivity) getActivity()).getInspectionId();
        getPresenter().callAPIGetInspectionDetail(inspectionId);

    }

    @Override
    public OverViewPresenter createPresenter() {
        return new OverViewPresenterImpl(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled checklist screen also triggers a reload.
        if (requestCode == REQUEST_CODE_CHECKLIST_ACTION)
            getPresenter().callAPIGetInspectionDetail(inspectionId);
        // Hidden whatever the result code, so backing out of the review screen also removes the
        // button until the next detail load.
        if (requestCode == REQUEST_CODE_REVIEW)
            btnReview.setVisibility(View.GONE);
    }

    /**
     * Failures are ignored, so the views keep whatever they showed before.
     */
    @Override
    public void onGetDataFail() {

    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onGetInspectionDetail(Inspection inspection) {
        this.inspection = inspection;
        // Server timestamps in the pattern "yyyy-MM-dd HH:mm:ss" are parsed with the first format
        // and printed with the second as "HH:mm dd/MM/yyyy".
        SimpleDateFormat dfGetDate = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        SimpleDateFormat dfDateFormat = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");
        try {
            tvStartTime.setText(" " + dfDateFormat.format(dfGetDate.parse(inspection.getDateStart())));
        } catch (ParseException e) {
            // On a parse failure the start time row keeps its previous text and the rest of the
            // binding still runs.
            e.printStackTrace();
        }
        txtName.setText(inspection.getName());
        // The address row is shown only for a non-null, non-empty location.
        if (inspection.getLocation() != null && !inspection.getLocation().isEmpty()) {
            viewAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(inspection.getLocation());
        } else viewAddress.setVisibility(View.GONE);

        tvTotalTime.setText(" " + Toolbox.getTimeAgo(getContext(), 0L, Integer.valueOf(inspection.getDuration())));
        // Rendered as selected over total with padding spaces, e.g. selected 7 and score 10 give "
        // 7/10 ".
        tvScore.setText(" " + inspection.getScoreSelected() + "/" + inspection.getScore() + " ");
        tvChecklistCount.setText(" " + inspection.getChecklistCount() + " ");
        int userId = PrefUtil.getDataUser(getContext()).getUser().getId();
        // A null finish date marks an open inspection. Only its owner (matching user id) may
        // continue it, and the finish rows stay hidden.
        if (inspection.getDateFinish() == null) {
            if (inspection.getUserId() == userId) btnContinueInspect.setVisibility(View.VISIBLE);
            else btnContinueInspect.setVisibility(View.GONE);
            lnFinish.setVisibility(View.GONE);
            viewFinish.setVisibility(View.GONE);
        } else {
            lnFinish.setVisibility(View.VISIBLE);
            btnContinueInspect.setVisibility(View.GONE);
            viewFinish.setVisibility(View.VISIBLE);
            // Review is offered only when the current user's priority is strictly higher than the
            // inspector's and the review status is 0, e.g. 3 against 2 shows the button and 2
            // against 2 hides it.
            if (PrefUtil.getDataUser(getContext()).getUser().getPriority() > inspection.getInspector().getPriority() && inspection.getReviewStatus() == 0) {
                btnReview.setVisibility(View.VISIBLE);
            } else btnReview.setVisibility(View.GONE);
            try {
                tvFinishAt.setText(" " + dfDateFormat.format(dfGetDate.parse(inspection.getDateFinish())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The host's menu icon is visible to admin-type users and to the inspection's owner, and
        // hidden for everyone else.
        if (PrefUtil.getDataUser(getContext()).getUser().getType() == Key.ADMIN
                || inspection.getUserId() == userId)
            ((CheckDetailActivity) getActivity()).getImgMenu().setVisibility(View.VISIBLE);
        else
            ((CheckDetailActivity) getActivity()).getImgMenu().setVisibility(View.GONE);
    }

    @Override
    public void onCreateReviewInspectionSuccess(Integer inspectionID) {
        // Posted as sticky both before and after the review screen is started. EventBus keeps the
        // latest sticky event of each type, so subscribers that register later still receive a
        // refresh.
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        Intent intent = new Intent(getContext(), ChecklistActionActivity.class);
        intent.putExtra("inspectionId", inspectionID);
        // The id comes from the presenter's success callback, not from inspectionId. Returning
        // from this screen reaches onActivityResult with REQUEST_CODE_REVIEW.
        startActivityForResult(intent, REQUEST_CODE_REVIEW);
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));

    }

    /**
     * Butter Knife's generated binding routes clicks on these three ids here.
     */
    @OnClick({R.id.btn_continue_inspect, R.id.btn_review, R.id.btn_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_continue_inspect:
                Intent intent = new Intent(getContext(), ChecklistActionActivity.class);
                intent.putExtra("inspectionId", inspectionId);
                startActivityForResult(intent, REQUEST_CODE_CHECKLIST_ACTION);
                break;
            case R.id.btn_review:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Only the positive button calls reviewInspection. On success the presenter calls
                // onCreateReviewInspectionSuccess, which opens the review screen.
                builder.setTitle(getString(R.string.confirm))
                        .setMessage(R.string.ban_muon_cham_lai)
                        .setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().reviewInspection(inspectionId);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.btn_detail:
                // Started without a request code, so returning from the report does not reload
                // anything.
                Intent intent1 = new Intent(getContext(), ReportDetailActivity.class);
                intent1.putExtra("inspectionId", inspectionId);
                startActivity(intent1);
                break;
        }
    }



}
