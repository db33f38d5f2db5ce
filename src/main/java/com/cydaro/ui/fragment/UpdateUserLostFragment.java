/*
 * Form for the owner's details. initializeComponents binds seven text fields and sets the title,
 * and save sends the item id with the trimmed field texts to UpdateUserLostPresenter. The
 * presenter answers through onUpdateSuccess or onUpdateFail, and back and success both pop the
 * fragment manager's back stack.
 */
package com.cydaro.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.UpdateUserLostPresenter;
import com.cydaro.presenter.impl.UpdateUserLostPresenterImpl;
import com.cydaro.util.Util;

/**
 * Form over LostFoundDetailActivity for item "id": the owner's details; the server then marks the item returned to its owner. On success it tells the listener and
 * closes.
 */
public class UpdateUserLostFragment extends BaseFragment<UpdateUserLostPresenter> implements UpdateUserLostView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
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
    private OnUpdateSuccessListener onUpdateSuccessListener;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_update_user;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
        // The layout is shared with UpdateUserPickFragment; only this title tells the two forms
        // apart.
        txtTitle.setText(R.string.action_update_owner);
    }

    @Override
    public UpdateUserLostPresenter createPresenter() {
        return new UpdateUserLostPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // popBackStack removes this form only if it was the last entry added to the back
                // stack.
                getFragmentManager().popBackStack();
                break;
            // The arguments must hold an int "id", and Bundle.getInt gives 0 when the key is
            // absent. Empty fields are sent as empty strings because nothing is checked here.
            case R.id.btn_save:
                // The presenter puts its arguments on the request's fields by position: name,
                // phone, room, arrival, departure, address, mail.
                getPresenter().updateUserLost(getArguments().getInt("id"), text(edtName), text(edtPhone), text(edtRoom),
                        text(edtArrival), text(edtDeparture), text(edtAddress), text(edtMail));
                break;
        }
    }

    private static String text(EditText edt) {
        // Trimming means a field holding only spaces is sent as "", and "  Ann " is sent as "Ann".
        return edt.getText().toString().trim();
    }

    public void setOnUpdateSuccessListener(OnUpdateSuccessListener onUpdateSuccessListener) {
        this.onUpdateSuccessListener = onUpdateSuccessListener;
    }

    @Override
    public Context gContext() {
        return getContext();
    }

    @Override
    public void onUpdateSuccess() {
        // The listener runs before the pop, so it sees this fragment still attached; with no
        // listener set the form just closes.
        if (onUpdateSuccessListener != null) {
            onUpdateSuccessListener.onSuccess();
        }
        getFragmentManager().popBackStack();
    }

    @Override
    public void onUpdateFail(String message) {
        // The form stays open with its input, so the user can correct it and save again.
        Util.showMessenger(message, getContext());
    }

    public interface OnUpdateSuccessListener {
        void onSuccess();
    }
}
