/*
 * Settings page of four clickable entries plus a nested language section. initializeComponents
 * wires the clicks through ButterKnife and puts a LanguageFragment into language_container.
 * onViewClicked then starts the profile, password or guide activity, or hands the activity to
 * Logout.
 */
package com.cydaro.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.presenter.SettingPresenter;
import com.cydaro.presenter.impl.SettingPresenterImpl;
import com.cydaro.ui.activity.ChangePasswordActivity;
import com.cydaro.ui.activity.GuideActivity;
import com.cydaro.ui.activity.ProfileActivity;
import com.cydaro.util.Logout;
import com.cydaro.util.PrefUtil;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The main screen's settings page: own profile, password, language (LanguageFragment inline),
 * guide and logout.
 */
public class SettingFragment extends BaseFragment<SettingPresenter> implements SettingView {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initializeComponents(View view) {
        // ButterKnife.bind looks up SettingFragment_ViewBinding by name, and that class wires the
        // four entries to onViewClicked.
        ButterKnife.bind(this, view);
        // replace rather than add keeps at most one fragment in the container if this runs again,
        // and the child manager ties the language section's lifecycle to this fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.language_container, new LanguageFragment()).commit();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenterImpl(this);
    }

    @OnClick({R.id.txt_profile, R.id.txt_change_password, R.id.txt_guide, R.id.txt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_profile:
                // Only the own id makes ProfileActivity offer its edit button.
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                // The id is read from the user data that PrefUtil returns for this context.
                intent.putExtra("id", PrefUtil.getDataUser(getContext()).getUser().getId());
                startActivity(intent);
                break;
            case R.id.txt_change_password:
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;
            case R.id.txt_guide:
                startActivity(new Intent(getActivity(), GuideActivity.class));
                break;
            case R.id.txt_logout:
                Logout.logout(getActivity());
                break;
        }
    }
}
