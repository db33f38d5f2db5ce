/*
 * Sends the old and new password, exactly as typed, to the presenter's resetPassword when Save is
 * tapped; Back only finishes. No check is made here, so empty or identical values reach the
 * presenter unchanged. The fields are bound through Butter Knife in initializeComponents.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.ChangePasswordPresenter;
import com.cydaro.presenter.impl.ChangePasswordPresenterImpl;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Changes the own password; on success the presenter logs out, so the new one is needed to log in.
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter> implements ChangePasswordView {

    @BindView(R.id.edt_old_password)
    EditText edtOldPassword;

    @BindView(R.id.edt_new_password)
    EditText edtNewPassword;

    @Override
    public void initializeComponents() {
        // Fills the @BindView fields and attaches the @OnClick handler for back and save.
        ButterKnife.bind(this);
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_password;
    }

    @OnClick({R.id.img_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_save:
                // Both texts go untrimmed, so leading or trailing spaces are part of the password
                // sent.
                getPresenter().resetPassword(edtOldPassword.getText().toString(), edtNewPassword.getText().toString());
                break;
        }
    }

    /**
     * The Activity itself: Logout finishes it after a change.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
