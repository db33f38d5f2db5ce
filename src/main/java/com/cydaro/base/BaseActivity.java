package com.cydaro.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.cydaro.manager.LocaleManager;

/**
 * Base of the app's screens: sets the layout of getContentViewId(), creates the presenter, then
 * calls initializeComponents(), where each screen binds its views.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView<P> {
    private P presenter;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new LocaleManager().setLocale(base));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        presenter = createPresenter();
        initializeComponents();
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    public abstract int getContentViewId();

    public abstract void initializeComponents();
}
