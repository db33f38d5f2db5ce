package com.cydaro.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. The presenter is created in onAttach, once getContext() is set and
 * before subclasses register for sticky events that use it; it is kept across re-attach.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {
    private P presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (presenter == null) {
            presenter = createPresenter();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        initializeComponents(view);
        return view;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    public abstract int getContentViewId();

    public abstract void initializeComponents(View view);
}
