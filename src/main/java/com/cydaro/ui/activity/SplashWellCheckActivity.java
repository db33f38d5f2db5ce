/*
 * Start-up screen that sets the saved app language, blocks with a dialog when there is no network,
 * and otherwise waits one second before routing. With no stored user it opens the login screen.
 * With a stored user it opens either the chat or task named by the id and type extras, or the main
 * screen. Each route finishes this activity, so back does not return here.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.manager.LocaleManager;
import com.cydaro.presenter.SplashPresenter;
import com.cydaro.presenter.impl.SplashPresenterImpl;
import com.cydaro.util.NetUtil;
import com.cydaro.util.PrefUtil;

import java.util.Locale;

public class SplashWellCheckActivity extends BaseActivity<SplashPresenter> implements SplashView {

    /**
     * Applies the saved language first, stops at a warning when offline, else after one second routes to login
     * or onward.
     */
    @Override
    public void initializeComponents() {

        //ngon ngu
        setAppLocale(new LocaleManager().getLanguage(this));

        if (!NetUtil.isNetworkAvailable(this)) {
            // Not cancelable, so only OK closes it, and OK also finishes the activity. The delayed
            // routing below is scheduled only when this does not show.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.notification))
                    .setMessage(getString(R.string.vui_long_kiem_tra_ket_noi_mang))
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .create().show();
            return;
        }

        // The stored user is read when the second has passed, not when the task is scheduled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PrefUtil.getDataUser(SplashWellCheckActivity.this) == null) {
                    showLoginActivity();
                } else {
                    login();
                }

            }
        }, 1000);
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_well_check_splash;
    }

    @Override
    public void login() {

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Log.d("Splash", "initializeComponents: id " + intent.getExtras().get("id"));
            Log.d("Splash", "initializeComponents: type " + intent.getExtras().get("type"));
            // Both extras must be present; they are cast to String and parsed, so a non-numeric
            // value fails in parseInt.
            if (intent.getExtras().get("id") != null && intent.getExtras().get("type") != null) {
                int id = Integer.parseInt((String) intent.getExtras().get("id"));
                int type = Integer.parseInt((String) intent.getExtras().get("type"));
                // Example: id "42" with a type equal to Key.MESSAGE opens the chat with
                // conversationID 42; any other type opens task 42.
                if (type == Key.MESSAGE) {
                    Intent intent1 = ChatActivity.getCallingIntent(SplashWellCheckActivity.this);
                    intent1.putExtra("conversationID", id);
                    startActivity(intent1);
                    finish();
                } else {
                    Intent intent1 = new Intent(SplashWellCheckActivity.this, TaskDetailActivity.class);
                    intent1.putExtra("taskId", id);
                    startActivity(intent1);
                    finish();
                }

            } else {
                startActivity(MainWellCheckActivity.getCallingIntent(SplashWellCheckActivity.this));
                finish();
            }
        } else {
            startActivity(MainWellCheckActivity.getCallingIntent(SplashWellCheckActivity.this));
            finish();
        }


    }

    @Override
    public void showLoginActivity() {
        // Opens login and finishes, so back does not return to the splash.
        Intent intent = new Intent(SplashWellCheckActivity.this, LoginWellCheckActivity.class);
        startActivity(intent);
        finish();
    }

    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        android.content.res.Configuration conf = resources.getConfiguration();
        // Lower-cases the saved code before building the Locale; updateConfiguration applies it to
        // this activity's resources.
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
