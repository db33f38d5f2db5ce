package com.cydaro.manager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * The application: holds the application context for code that has no screen (network, Pusher,
 * push messages) and registers ApplicationObserver, which joins the online-presence channel while
 * the app is in the foreground.
 */
public class App extends Application {
    private static Context appContext;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new LocaleManager().setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * True while one of the app's screens is in the foreground.
     */
    public static boolean isActivityVisible() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }
}
