package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The well-check build's main screen. It is a MainActivity, since the messages page casts its host
 * to one.
 */
public class MainWellCheckActivity extends MainActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainWellCheckActivity.class);
    }
}
