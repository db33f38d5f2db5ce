/*
 * Chooses the first screen. initializeComponents sets the resource locale first, then does one of
 * two things. Offline, it shows a dialog that cannot be cancelled and whose OK closes the
 * activity. Online, it posts a one-second callback that calls showLoginActivity or login,
 * depending on whether PrefUtil holds a saved user. Both routes start the next activity and call
 * finish, so the splash never stays below it in the back stack.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.manager.LocaleManager;
import com.cydaro.presenter.SplashPresenter;
import com.cydaro.presenter.impl.SplashPresenterImpl;
import com.cydaro.util.NetUtil;
import com.cydaro.util.PrefUtil;

import java.util.Locale;

/**
 * The launcher. Applies the saved language, stops at a warning when offline, else after one second opens the
 * login screen when no user is saved, else the main screen, or the chat or task that a tapped push
 * names in its String extras "id" and "type".
 */
public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    @Override
    public void initializeComponents() {
        // Runs first so that strings loaded afterwards, including the offline dialog's title and
        // message, come from the chosen language.
        setAppLocale(new LocaleManager().getLanguage(this));

        if (!NetUtil.isNetworkAvailable(this)) {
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
            // Returning here means the delayed routing never runs while offline; the only way out
            // is the dialog's OK button, which finishes the activity.
            return;
        }

        // new Handler() binds to the calling thread's looper, so run executes on that thread after
        // the 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PrefUtil.getDataUser(SplashActivity.this) == null) {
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
        return R.layout.activity_splash;
    }

    @Override
    public void login() {
        Intent intent = getIntent();
        Intent next = new Intent(this, MainActivity.class);
        // A launch from the home screen carries no extras, and if either key is missing the intent
        // stays on MainActivity. Both values must be decimal strings: a value of another type
        // throws ClassCastException and non-digits throw NumberFormatException.
        if (intent != null && intent.getExtras() != null
                && intent.getExtras().get("id") != null && intent.getExtras().get("type") != null) {
            int id = Integer.parseInt((String) intent.getExtras().get("id"));
            int type = Integer.parseInt((String) intent.getExtras().get("type"));
            // Type 5 is a chat message; type 6 opens the inspection form with id as the template id;
            // any other type names a task.
            if (type == Key.MESSAGE) {
                next = ChatActivity.getCallingIntent(this);
                next.putExtra("conversationID", id);
            } else if (type == Key.REMIND) {
                next = new Intent(this, CreateInspectionActivity.class);
                next.putExtra("templateid", id);
            } else {
                next = new Intent(this, TaskDetailActivity.class);
                next.putExtra("taskId", id);
            }
        }
        // Calling finish after startActivity removes the splash from the back stack, so back from
        // the opened screen does not return here.
        startActivity(next);
        finish();
    }

    @Override
    public void showLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        android.content.res.Configuration conf = resources.getConfiguration();
        // The code is lower-cased before the Locale is built, so a saved value such as EN selects
        // the en resources.
        conf.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(conf, dm);
    }

    @Override
    public Context gContext() {
        return this;
    }
}
