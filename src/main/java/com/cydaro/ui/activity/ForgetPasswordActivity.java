package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.ForgetPasswordPresenter;
import com.cydaro.presenter.impl.ForgetPasswordPresenterImpl;
import com.cydaro.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Asks the server to mail a password reset to the given address. Reached from the login screen.
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> implements ForgetPassowrdView {

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @OnClick({R.id.img_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_send:
                String email = edtEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    edtEmail.setError(getString(R.string.khong_duoc_de_trong));
                    return;
                }
                getPresenter().resetPassword(email);
                break;
        }
    }

    /**
     * Back to the login screen once the user has read the message.
     */
    @Override
    public void onSuccess() {
        Util.showMessenger(getString(R.string.gui_email_thanh_cong), this, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                finish();
            }
        });
    }

    /**
     * The presenter hides its loader only on completion, which an error never reaches.
     */
    @Override
    public void onFail() {
        Util.getIns().hideLoadding();
        Util.showMessenger(getString(R.string.error), this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
