/*
 * Maps each language button to a Key language code and applies it only when it differs from the
 * saved language.
 */
package com.cydaro.ui.fragment;

import android.view.View;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.manager.LocaleManager;
import com.cydaro.presenter.LanguagePresenter;
import com.cydaro.presenter.impl.LanguagePresenterImpl;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Language choice: saves it through LocaleManager and recreates the screen so it takes effect.
 */
public class LanguageFragment extends BaseFragment<LanguagePresenter> implements LanguageView {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_language;
    }

    @Override
    public void initializeComponents(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public LanguagePresenter createPresenter() {
        return new LanguagePresenterImpl(this);
    }

    @OnClick({R.id.btn_vietnamese, R.id.btn_english})
    public void onViewClicked(View view) {
        // Any click other than btn_english selects Vietnamese; only the two bound buttons call
        // this method.
        String language = view.getId() == R.id.btn_english ? Key.ENGLISH : Key.VIETNAMESE;
        LocaleManager localeManager = new LocaleManager();
        // Skipping an unchanged choice avoids a recreate that would rebuild the activity and its
        // fragments for nothing.
        if (!language.equals(localeManager.getLanguage(getContext()))) {
            localeManager.setNewLocale(getContext(), language);
            // setNewLocale must come first, so the recreated activity loads with the saved choice.
            requireActivity().recreate();
        }
    }
}
