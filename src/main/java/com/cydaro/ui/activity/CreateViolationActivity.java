/*
 * Screen for recording a violation. The user types the staff name, staff id, description and
 * result, picks a quarter from a dialog, and picks a date and time through two chained pickers,
 * then saves. The quarter list arrives through onGetListQuarter, which fills both the
 * QuarterDetail list and a parallel array of names shown by the dialog. save hands the values to
 * the presenter only when all six are present. The outcome comes back through onCreateSuccess,
 * which returns RESULT_OK and closes the screen, or through onCreateFail.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.QuarterDetail;
import com.cydaro.presenter.CreateViolationPresenter;
import com.cydaro.presenter.impl.CreateViolationPresenterImpl;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CreateViolationActivity extends BaseActivity<CreateViolationPresenter> implements CreateViolationView{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_department)
    LinearLayout btnDepartment;
    @BindView(R.id.edt_describe)
    EditText edtDescribe;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.edt_staff_name)
    EditText edtStaffName;
    @BindView(R.id.edt_staff_id)
    EditText edtStaffId;
    @BindView(R.id.btn_time)
    LinearLayout btnTime;
    @BindView(R.id.edt_result)
    EditText edtResult;
    @BindView(R.id.txt_department)
    TextView txtDepartment;

    /**
     * Index-aligned with quarterNames: the dialog's selected index reads the name from the array
     * and the id from this list.
     */
    private ArrayList<QuarterDetail> quarters;
    /**
     * Id of the chosen quarter. The default 0 means no choice has been made, and save refuses to
     * proceed while it is 0.
     */
    private int departmentId;
    /**
     * Picked date and time in yyyy-MM-dd HH:mm form. It stays empty until the time picker
     * completes, and save treats empty as not picked.
     */
    private String date = "";
    /**
     * Filled by onGetListQuarter; it is null before the first delivery.
     */
    private String[] quarterNames;


    @Override
    public void initializeComponents() {
        // Binding must run before any bound field is read. The list is created here so
        // onGetListQuarter can append to it.
        ButterKnife.bind(this);
        quarters = new ArrayList<>();
    }

    @Override
    public CreateViolationPresenter createPresenter() {
        return new CreateViolationPresenterImpl(this);
    }

    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.img_back, R.id.btn_save, R.id.btn_time, R.id.btn_department})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_time:
                showDateTimePicker();
                break;
            case R.id.btn_department:
                // Shows the names as a plain list. Picking entry which sets the label from
                // quarterNames[which] and departmentId from quarters.get(which); for example,
                // which 2 takes both the name and the id at index 2.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.select_quarter))
                        .setItems(quarterNames, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txtDepartment.setText(quarterNames[which]);
                                departmentId = quarters.get(which).getId();
                            }
                        })
                        .create().show();
                break;
        }
    }

    private void save() {
        String staffName = edtStaffName.getText().toString();
        String staffId = edtStaffId.getText().toString();
        String describe = edtDescribe.getText().toString();
        String result = edtResult.getText().toString();
        // These are plain emptiness tests on untrimmed text. If any of the six values is missing,
        // a message is shown and nothing is sent to the presenter.
        if (staffId.isEmpty() || staffName.isEmpty() || departmentId == 0 || describe.isEmpty() || date.isEmpty() || result.isEmpty()) {
            Util.showMessenger(getString(R.string.info_not_enough), this);
        } else {
            getPresenter().createViolation(staffId, staffName, departmentId, describe, date, result);
        }
    }


    private void showDateTimePicker() {
        // The date picker's Calendar is carried into the time callback, which sets the hour and
        // minute on it. date and txtTime only change inside that inner callback, after both
        // pickers have reported.
        Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
            @Override
            public void onDateSet(int dayOfMonth, int monthOfYear, int year, final Calendar calendar) {
                Toolbox.showTimePickerDialog(CreateViolationActivity.this, new Toolbox.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        // The stored form is year-month-day, a space, then 24-hour time with
                        // leading zeros; for example, hour 9 and minute 5 give 09:05 after the
                        // date. The visible label uses a separate Toolbox formatting.
                        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm");
                        date = fmt.format(calendar.getTime());
                        txtTime.setText(Toolbox.formatDateHour(CreateViolationActivity.this, calendar.getTime()));
                    }
                });
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_violation;
    }

    @Override
    public void onGetListQuarter(List<QuarterDetail> data) {
        // Names are copied in the order of data, the same order in which the items are appended to
        // quarters. Index i of the array and the matching QuarterDetail therefore share a position
        // for the dialog.
        quarters.addAll(data);
        quarterNames = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            quarterNames[i] = data.get(i).getName();
        }
    }

    @Override
    public void onCreateSuccess() {
        // The result is set before finish so the launching activity receives RESULT_OK.
        setResult(RESULT_OK);
        Toast.makeText(this, getString(R.string.create_violation_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onCreateFail() {
        // Shows a generic error text, since this callback carries no detail about the failure.
        Util.showMessenger(getString(R.string.error), this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
