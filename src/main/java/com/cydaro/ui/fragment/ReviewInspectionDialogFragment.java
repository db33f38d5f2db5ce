/*
 * Shows a layout of inspection fields in a dialog window and closes on either of its two buttons.
 * ButterKnife fills the annotated fields when onCreateView binds the inflated view, and
 * onDestroyView releases them, so the fields are valid only between those two calls.
 */
package com.cydaro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cydaro.R;

/**
 * An inspection's summary in a dialog, the same rows as the report screen's; either button closes
 * it. Nothing in the app shows it.
 */
public class ReviewInspectionDialogFragment extends DialogFragment {
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_nguoi_kiem_tra)
    TextView txtNguoiKiemTra;
    @BindView(R.id.txt_ngay_kiem_tra)
    TextView txtNgayKiemTra;
    @BindView(R.id.txt_so_gio_kiem_tra)
    TextView txtSoGioKiemTra;
    @BindView(R.id.btn_timeline)
    LinearLayout btnTimeline;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_quarter)
    TextView txtQuarter;
    @BindView(R.id.txt_toa_do)
    TextView txtToaDo;
    @BindView(R.id.txt_task_number)
    TextView txtTaskNumber;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_ok)
    Button btnOk;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view in its dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_review_inspection, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields; each newly created
        // view gets a fresh binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        // Both buttons land here and the clicked view is not read, so cancel and OK act the same.
        dismiss();
    }
}
