/*
 * Collects a lost or found record in a form and hands it to the presenter in one call. On start it
 * reads the type extra, sets the title and the person label, stamps the current time and asks the
 * presenter for the category list, which comes back through onGetListType. Category, time and
 * photos are gathered from dialogs and the image picker into fields. Save passes all of them, and
 * the presenter answers with onCreateSuccess or a failure callback.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.LostFoundType;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.CreateLostFoundPresenter;
import com.cydaro.presenter.impl.CreateLostFoundPresenterImpl;
import com.cydaro.util.Toolbox;
import com.cydaro.util.Util;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Form that records a lost report (extra "type" 1) or a found item (2): the item, its category,
 * when and where, where it is stored, a description, the owner's or the finder's details and
 * photos. RESULT_OK when the server has stored it.
 */
public class CreateLostFoundActivity extends BaseActivity<CreateLostFoundPresenter> implements CreateLostFoundView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.edt_location)
    EditText edtLocation;
    @BindView(R.id.edt_storage)
    EditText edtStorage;
    @BindView(R.id.edt_desc)
    EditText edtDesc;
    @BindView(R.id.txt_person)
    TextView txtPerson;
    @BindView(R.id.edt_person_name)
    EditText edtPersonName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_room)
    EditText edtRoom;
    @BindView(R.id.edt_arrival)
    EditText edtArrival;
    @BindView(R.id.edt_departure)
    EditText edtDeparture;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.txt_images)
    TextView txtImages;

    /**
     * Any value other than Key.LOST gives the found title and label, but createLostFound receives
     * the raw value.
     */
    private int type;
    /**
     * Empty until onGetListType replaces it, so tapping the category button before then opens a
     * dialog with no items.
     */
    private List<LostFoundType> types = new ArrayList<>();
    /** 0 until a category is picked. */
    private int typeId;
    /**
     * The string sent to the server; setDate keeps it in step with the displayed text.
     */
    private String date;
    /**
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm", Locale.US);
    /**
     * Paths build up across picker runs and nothing removes them, so two picks send both batches.
     */
    private ArrayList<String> images = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_lost_found;
    }

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // Key.FOUND when the extra is absent.
        type = getIntent().getIntExtra("type", Key.FOUND);
        txtTitle.setText(type == Key.LOST ? R.string.title_report_lost : R.string.title_record_found);
        // Type 1 sends the details as the owner's, any other type as the finder's.
        txtPerson.setText(type == Key.LOST ? R.string.label_owner : R.string.label_finder);
        // Now, until another date and time are picked.
        setDate(Calendar.getInstance());
        // The answer comes back through onGetListType or onGetDataFail.
        getPresenter().getListLostFoundType();
    }

    @Override
    public CreateLostFoundPresenter createPresenter() {
        return new CreateLostFoundPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_type, R.id.btn_time, R.id.btn_image, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_type:
                // Names are copied in list order, so the dialog's index `which` also indexes
                // types.
                final String[] names = new String[types.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = types.get(i).getName();
                }
                new AlertDialog.Builder(this)
                        .setTitle(R.string.label_type)
                        .setItems(names, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                txtType.setText(names[which]);
                                // Keeps the category's server id, not its position in the dialog.
                                typeId = types.get(which).getId();
                            }
                        })
                        .create().show();
                break;
            case R.id.btn_time:
                // A date first; that Calendar then takes hour and minute from the time dialog
                // before setDate formats it, so hour 9 and minute 5 end in "09:05".
                Toolbox.showDatePickerDialog(this, null, null, new Toolbox.OnDateSetListener() {
                    @Override
                    public void onDateSet(int dayOfMonth, int monthOfYear, int year, final Calendar calendar) {
                        Toolbox.showTimePickerDialog(CreateLostFoundActivity.this, new Toolbox.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(int hourOfDay, int minute) {
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                                // Seconds are not reset, but the format drops them.
                                setDate(calendar);
                            }
                        });
                    }
                });
                break;
            case R.id.btn_image:
                // The picked images come back through onActivityResult.
                ImagePicker.create(this).start();
                break;
            case R.id.btn_save:
                // The presenter maps its arguments onto the request's parts by position: this
                // order puts each value under its own part name.
                getPresenter().createLostFound(type, text(edtName), typeId, date, text(edtLocation), text(edtStorage),
                        text(edtDesc), images, text(edtPersonName), text(edtPhone), text(edtRoom), text(edtArrival),
                        text(edtDeparture), text(edtAddress), text(edtMail));
                break;
        }
    }

    /**
     * Leading and trailing whitespace is dropped, so "  ab " becomes "ab" and a blank field sends
     * "".
     */
    private static String text(EditText edt) {
        return edt.getText().toString().trim();
    }

    private void setDate(Calendar calendar) {
        date = dateFormat.format(calendar.getTime());
        txtTime.setText(Toolbox.formatDateHour(this, calendar.getTime()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that do not belong to the image picker are ignored.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            for (Image image : ImagePicker.getImages(data)) {
                images.add(image.getPath());
            }
            // Shows the running total, for example 3 after picking two images and then one.
            txtImages.setText(String.valueOf(images.size()));
        }
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetListType(List<LostFoundType> types) {
        // Replaces the list wholesale; later dialogs use the new order.
        this.types = types;
    }

    @Override
    public void onGetDataFail() {
        Util.showMessenger(getString(R.string.error), this);
    }

    @Override
    public void onCreateSuccess() {
        // Tells the calling screen the record was stored.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateFail(String message) {
        Util.showMessenger(message, this);
    }
}
