/*
 * Shows the current deadline, lets the user pick a new date and time and type a reason, and sends
 * all three with the task id in one presenter call. The deadline text is reformatted for display
 * if it parses as "HH:mm dd/MM/yyyy" and is left raw otherwise. Replies come back through
 * onRequestSuccess or onRequestFail, and each hides the loader before acting.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.ExtendRequestPresenter;
import com.cydaro.presenter.impl.ExtendRequestPresenterImpl;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Asks to extend the deadline of the task of the "taskId" extra to a picked date and time, with a
 * reason. "deadline" is the current deadline as the task screen shows it. On success it returns
 * RESULT_OK and closes.
 */
public class ExtendRequestActivity extends BaseActivity<ExtendRequestPresenter> implements ExtendRequestView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    @BindView(R.id.txt_extend_time)
    TextView txtExtendTime;
    @BindView(R.id.edt_reason)
    EditText edtReason;
    @BindView(R.id.btn_send)
    Button btnSend;

    private int taskId;
    /** The picked time as sent, "yyyy-MM-dd HH:mm:ss"; empty until one is picked. */
    private String extendTime = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_extend_request;
    }

    @Override
    public ExtendRequestPresenter createPresenter() {
        return new ExtendRequestPresenterImpl(this);
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // 0 when the extra is absent.
        taskId = getIntent().getIntExtra("taskId", 0);
        String deadline = getIntent().getStringExtra("deadline");
        // Raw text first, replaced only if parsing works; a null deadline throws
        // NullPointerException, which is caught, so the view stays empty.
        txtDeadline.setText(deadline);
        try {
            txtDeadline.setText(Toolbox.formatDateHour(this, new SimpleDateFormat("HH:mm' 'dd/MM/yyyy").parse(deadline)));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_back, R.id.txt_extend_time, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_extend_time:
                // A date, then a time of day on it.
                Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, final Calendar calendar) {
                        Toolbox.showTimePickerDialog(ExtendRequestActivity.this, new Toolbox.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(int hour, int minute) {
                                // Seconds are zeroed, so hour 17 and minute 0 end in "17:00:00".
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                // Formats with the device's default locale.
                                extendTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
                                txtExtendTime.setText(Toolbox.formatDateHour(ExtendRequestActivity.this, calendar.getTime()));
                            }
                        });
                    }
                });
                break;
            case R.id.btn_send:
                // extendTime is still "" if nothing was picked, and the reason is sent as typed,
                // without trimming.
                getPresenter().requestExtend(taskId, extendTime, edtReason.getText().toString());
                break;
        }
    }

    @Override
    public void onRequestSuccess() {
        // The presenter leaves its loader up on a reply.
        Util.getIns().hideLoadding();
        // Tells the calling screen the request was sent.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestFail(String message) {
        // The screen stays open, so the user can correct and send again.
        Util.getIns().hideLoadding();
        Util.showMessenger(message, this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
