/*
 * Reads the request object and the current deadline from the intent, shows both times and the
 * request's reason, then waits for the approver. Accept and reject both go through one presenter
 * call, acceptExtend, told apart by a flag of 1 or 0. Accept carries the picked deadline and no
 * reason; reject carries the typed reason and no deadline. The presenter reports back through
 * onAcceptSuccess or onAcceptFail.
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
import com.cydaro.model.RequestExtend;
import com.cydaro.presenter.ExtendAcceptPresenter;
import com.cydaro.presenter.impl.ExtendAcceptPresenterImpl;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Decides the extension request of the "request extend" extra: accept (optionally with a deadline
 * of one's own instead of the asked one) or reject with a reason. "deadline" is the task's current
 * deadline. On success it returns RESULT_OK and closes.
 */
public class ExtendAcceptActivity extends BaseActivity<ExtendAcceptPresenter> implements ExtendAcceptView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_deadline)
    TextView txtDeadline;
    @BindView(R.id.txt_extend_time)
    TextView txtExtendTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_director_deadline)
    TextView txtDirectorDeadline;
    @BindView(R.id.edt_reason_reject)
    EditText edtReasonReject;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_reject)
    Button btnReject;

    /**
     * Must be in the intent, since its time and reason are read at once in initializeComponents.
     */
    private RequestExtend requestExtend;
    /** The deadline the approver picked, "yyyy-MM-dd HH:mm:ss"; empty keeps the asked time. */
    private String directorDeadline = "";
    /**
     * Parses with the device's default locale.
     */
    private SimpleDateFormat formatFrom = new SimpleDateFormat("HH:mm' 'dd/MM/yyyy");

    @Override
    public int getContentViewId() {
        return R.layout.activity_extend_accept;
    }

    @Override
    public ExtendAcceptPresenter createPresenter() {
        return new ExtendAcceptPresenterImpl(this);
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        requestExtend = (RequestExtend) getIntent().getSerializableExtra("request extend");
        showTime(txtDeadline, getIntent().getStringExtra("deadline"));
        showTime(txtExtendTime, requestExtend.getExtendTime());
        txtReason.setText(requestExtend.getReasonExtend());
    }

    /** Task times arrive as "HH:mm dd/MM/yyyy"; one that does not parse is shown as sent. */
    private void showTime(TextView view, String time) {
        // Set raw first; a null time makes parse throw NullPointerException, which the catch also
        // takes, leaving the view empty.
        view.setText(time);
        try {
            view.setText(Toolbox.formatDateHour(this, formatFrom.parse(time)));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_back, R.id.txt_director_deadline, R.id.btn_accept, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_director_deadline:
                // A date, then a time of day on it; seconds are zeroed, so hour 9 and minute 5 end
                // in "09:05:00".
                Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int day, final Calendar calendar) {
                        Toolbox.showTimePickerDialog(ExtendAcceptActivity.this, new Toolbox.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(int hour, int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hour);
                                calendar.set(Calendar.MINUTE, minute);
                                calendar.set(Calendar.SECOND, 0);
                                // Locale.US keeps the digits ASCII in the string that is sent.
                                directorDeadline = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
                                txtDirectorDeadline.setText(Toolbox.formatDateHour(ExtendAcceptActivity.this, calendar.getTime()));
                            }
                        });
                    }
                });
                break;
            case R.id.btn_accept:
                // Flag 1 accepts with an empty reason and whatever deadline was picked, which may
                // still be empty.
                getPresenter().acceptExtend(requestExtend.getId(), 1, "", directorDeadline);
                break;
            case R.id.btn_reject:
                // Flag 0 rejects; the reason is sent untrimmed and the deadline is always empty,
                // even if one was picked.
                getPresenter().acceptExtend(requestExtend.getId(), 0, edtReasonReject.getText().toString(), "");
                break;
        }
    }

    @Override
    public void onAcceptSuccess() {
        // Tells the calling screen the decision was stored.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAcceptFail(String message) {
        // The screen stays open, so the approver can try again.
        Util.showMessenger(message, this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
