package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.presenter.LoginPresenter;
import com.cydaro.presenter.impl.LoginPresenterImpl;
import com.cydaro.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * One identifier field and a password. The identifier is sent as the e-mail when it holds an '@',
 * as the phone when it is all digits, and as the username otherwise.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.edt_account)
    EditText edtAccount;
    @BindView(R.id.edt_password)
    EditText edtPassword;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.btn_login, R.id.txt_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.txt_forget_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    private void login() {
        String account = edtAccount.getText().toString().trim();
        String password = edtPassword.getText().toString();
        if (account.isEmpty()) {
            edtAccount.setError(getString(R.string.khong_duoc_de_trong));
            return;
        }
        if (password.isEmpty()) {
            edtPassword.setError(getString(R.string.khong_duoc_de_trong));
            return;
        }
        String username = null, email = null, phone = null;
        if (account.contains("@")) {
            email = account;
        } else if (account.matches("\\+?[0-9]+")) {
            phone = account;
        } else {
            username = account;
        }
        getPresenter().login(username, email, phone, password);
    }

    /**
     * The presenter has saved the user already. The main screen starts a fresh task, so screens
     * left under a login opened by logout or token expiry go too.
     */
    @Override
    public void onLoginSuccess() {
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void onLoginFail(String message) {
        Util.showMessenger(message, this);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
