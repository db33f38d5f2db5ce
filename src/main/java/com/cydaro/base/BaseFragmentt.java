/*
 * Abstract Fragment base whose only addition is a call to getView() after the activity is created,
 * with the result ignored.
 */
package com.cydaro.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragmentt extends Fragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView();
    }
}
