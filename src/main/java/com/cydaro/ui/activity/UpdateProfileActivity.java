/*
 * Profile editor. initializeComponents binds the fields and fills them from the user stored by
 * PrefUtil, and save sends the trimmed field values through the presenter. The presenter answers
 * with onUpdateSuccess, which returns RESULT_OK and closes, or onUpdateFail, which shows an error
 * and keeps the form open for another try.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.User;
import com.cydaro.presenter.UpdateProfilePresenter;
import com.cydaro.presenter.impl.UpdateProfilePresenterImpl;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Edits the own profile, filled from the saved user; RESULT_OK makes ProfileActivity reload it.
 */
public class UpdateProfileActivity extends BaseActivity<UpdateProfilePresenter> implements UpdateProfileView {

    @BindView(R.id.edt_name)
    EditText edtName;

    @BindView(R.id.edt_phone)
    EditText edtPhone;

    @BindView(R.id.edt_birthday)
    EditText edtBirthday;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @Override
    public void initializeComponents() {
        // Must come before the setText calls, because the @BindView fields are null until bound.
        ButterKnife.bind(this);
        // Expects a saved user; a null from getDataUser would throw here.
        User user = PrefUtil.getDataUser(this).getUser();
        edtName.setText(user.getName());
        edtPhone.setText(user.getPhone());
        edtBirthday.setText(user.getBirthday());
        edtEmail.setText(user.getEmail());
    }

    @Override
    public UpdateProfilePresenter createPresenter() {
        return new UpdateProfilePresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_update_profile;
    }

    @OnClick({R.id.img_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // The argument order is id, an empty string, name, email, birthday, phone, which
                // differs from the on-screen field order; keep it matched to update's parameters
                // when editing.
                getPresenter().update(PrefUtil.getDataUser(this).getUser().getId(), "",
                        edtName.getText().toString().trim(), edtEmail.getText().toString().trim(),
                        edtBirthday.getText().toString().trim(), edtPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onUpdateSuccess() {
        // Set before finish so that the caller's result carries RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUpdateFail() {
        Util.showMessenger(getString(R.string.error), this);
    }
}
