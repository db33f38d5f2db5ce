package com.cydaro.ui.activity;

import android.content.Intent;

/**
 * The well-check build's login: the same screen, leading to the well-check main screen.
 */
public class LoginWellCheckActivity extends LoginActivity {

    @Override
    public void onLoginSuccess() {
        startActivity(MainWellCheckActivity.getCallingIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
