/*
 * Shows the profile of the user whose id comes in the launching intent, by one of two paths. When
 * the id matches the user stored in preferences, the fields are filled directly from that stored
 * record and the edit button shows. Otherwise the call button shows, a loading indicator opens and
 * the presenter fetches the user, which comes back through onGetUserData. That callback fills the
 * same fields and keeps the user for the call button. For the own profile it also rewrites the
 * stored record with the existing token. A RESULT_OK return from the edit screen triggers a new
 * fetch through refresh.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.ProfilePresenter;
import com.cydaro.presenter.impl.ProfilePresenterImpl;
import com.cydaro.util.PhoneCall;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ProfileView so the presenter made in createPresenter can send results back through
 * onGetUserData and reach a Context through gContext.
 */
public class ProfileActivity extends BaseActivity<ProfilePresenter> implements ProfileView {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_phone)
    TextView txtPhone;

    @BindView(R.id.txt_email)
    TextView txtEmail;

    @BindView(R.id.txt_birthday)
    TextView txtBirthday;

    @BindView(R.id.txt_quarter)
    TextView txtQuarter;

    @BindView(R.id.txt_position)
    TextView txtPosition;

    @BindView(R.id.txt_area)
    TextView txtArea;

    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.btn_edit)
    ImageView btnEdit;

    @BindView(R.id.btn_call)
    ImageView btnCall;

    /**
     * Taken from the intent extra "id", or 0 when that extra is absent. It is compared with the
     * stored user's id to choose the path, and refresh reuses it.
     */
    private int userId;
    /**
     * Passed to startActivityForResult for the edit screen and matched again in onActivityResult.
     */
    private final int REQUEST_CODE_UPDATE = 111;
    /**
     * Last user delivered by onGetUserData, null until the first fetch answers.
     */
    private User user;

    @Override
    public void initializeComponents() {
        // Views are bound here, so every use of the bound fields must come after this call.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        userId = intent.getIntExtra("id", 0);
        // Requires a stored record holding a user, since its id is read without a null check.
        if (userId == PrefUtil.getDataUser(this).getUser().getId()) {
            //Hien thong tin cua ban than
            btnEdit.setVisibility(View.VISIBLE);
            btnCall.setVisibility(View.GONE);
            // A local variable, so this path fills the views from the stored record and leaves the
            // user field unset.
            User user = PrefUtil.getDataUser(this).getUser();
            // The avatar URL is the static host prefix joined directly to the user's image path.
            Glide.with(this).load(BuildConfig.staticHost() + user.getImage()).into(imgAvatar);
            txtName.setText(user.getName() == null ? "" : user.getName());
            txtPhone.setText(user.getPhone() == null ? "" : user.getPhone());
            txtEmail.setText(user.getEmail() == null ? "" : user.getEmail());
            txtBirthday.setText(user.getBirthday() == null ? "" : user.getBirthday());
            // Only the department's name is shown, and a missing department gives empty text.
            txtQuarter.setText(user.getDepartment() == null ? "" : user.getDepartment().getName());
            // Names are joined with ", " and no separator after the last one, so names A, B, C
            // give "A, B, C". An empty list gives "", the same as a null list.
            if (user.getLocations() != null) {
                String areas = "";
                for (int i = 0; i < user.getLocations().size(); i++) {
                    if (i != user.getLocations().size() - 1) {
                        areas = areas + user.getLocations().get(i).getName() + ", ";
                    } else {
                        areas = areas + user.getLocations().get(i).getName();
                    }
                }
                txtArea.setText(areas);
            } else {
                txtArea.setText("");
            }
            txtPosition.setText(user.getTitle() == null ? "" : user.getTitle());


        } else {
            btnEdit.setVisibility(View.GONE);
            btnCall.setVisibility(View.VISIBLE);
            // The indicator opened here is closed in onGetUserData or in onStop.
            Util.getIns().showLoadding(this);
            getPresenter().callApiGetUserDetail(userId);
        }
        //Neu la ban than thi chinh sua, neu khong thi goi dien
    }

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenterImpl(this);
    }

    /**
     * Fetches the same userId again without opening the loading indicator, though onGetUserData
     * still calls hideLoadding.
     */
    private void refresh() {
        getPresenter().callApiGetUserDetail(userId);
    }

    @Override
    public void onGetUserData(User user) {
        this.user = user;
        Glide.with(this).load(BuildConfig.staticHost() + user.getImage()).into(imgAvatar);
        txtName.setText(user.getName() == null ? "" : user.getName());
        txtPhone.setText(user.getPhone() == null ? "" : user.getPhone());
        txtEmail.setText(user.getEmail() == null ? "" : user.getEmail());
        txtBirthday.setText(user.getBirthday() == null ? "" : user.getBirthday());
        txtQuarter.setText(user.getDepartment() == null ? "" : user.getDepartment().getName());
        if (user.getLocations() != null) {
            String areas = "";
            for (int i = 0; i < user.getLocations().size(); i++) {
                if (i != user.getLocations().size() - 1) {
                    areas = areas + user.getLocations().get(i).getName() + ", ";
                } else {
                    areas = areas + user.getLocations().get(i).getName();
                }
            }
            txtArea.setText(areas);
        } else {
            txtArea.setText("");
        }
        txtPosition.setText(user.getTitle() == null ? "" : user.getTitle());
        // For the own profile, the fresh user is paired with the token already stored and saved
        // back, so later PrefUtil reads see the edited data under the same token.
        if (userId == PrefUtil.getDataUser(this).getUser().getId()) {
            //Neu la ban than
            String token =PrefUtil.getDataUser(this).getToken();
            Data data = new Data(user, token);
            PrefUtil.saveDataUser(data, ProfileActivity.this);
        }
        Util.getIns().hideLoadding();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_profile;
    }

    @OnClick({R.id.img_back, R.id.btn_edit, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_edit:
                // The edit screen gets no extras; a RESULT_OK return reloads this profile through
                // onActivityResult.
                startActivityForResult(new Intent(this, UpdateProfileActivity.class), REQUEST_CODE_UPDATE);
                break;
            case R.id.btn_call:
                // user is set only after onGetUserData runs, so a tap before the fetch answers
                // does nothing.
                if (user != null) {
                    PhoneCall.dialPhoneNumber(this, user.getPhone());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled edit leave the screen as it is.
        if (requestCode == REQUEST_CODE_UPDATE && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    protected void onStop() {
        // Closes a loading indicator still open, for example when the screen stops before the
        // fetch answers.
        Util.getIns().hideLoadding();
        super.onStop();
    }
}
