/*
 * Shows one lost-and-found item. It reads an item id from the launching intent, asks the presenter
 * to load it, and fills the screen when onGetData delivers the detail. The item's status, and for
 * the storage status also its type, decides which action buttons and which person cards appear.
 * Buttons either open an update fragment over the whole content area or ask the presenter to
 * record a return. A successful update reported through a fragment listener or onUpdateSuccess
 * reloads the detail and sets the activity result to OK. The loaded detail is kept in a field
 * because the update-lost button reads it to pick its action.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.LostFounDetail;
import com.cydaro.presenter.LostFoundDetailPresenter;
import com.cydaro.presenter.impl.LostFoundDetailPresenterImpl;
import com.cydaro.ui.adapter.ImageViewPagerAdapter;
import com.cydaro.ui.adapter.TimelineLostFoundAdapter;
import com.cydaro.ui.fragment.LostFoundFragment;
import com.cydaro.ui.fragment.UpdateUserLostFragment;
import com.cydaro.ui.fragment.UpdateUserPickFragment;
import com.cydaro.widget.SlideImageMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * Acts as the view half of a presenter pair: the presenter built in createPresenter loads and
 * updates the item and calls back into the LostFoundDetailView methods below.
 */
public class LostFoundDetailActivity extends BaseActivity<LostFoundDetailPresenter> implements LostFoundDetailView {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.vp_image)
    ViewPager vpImage;
    @BindView(R.id.indicator_task)
    CircleIndicator indicatorTask;
    @BindView(R.id.view_image_task)
    RelativeLayout viewImageTask;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_storage)
    TextView txtStorage;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.img_avatar_lost)
    CircleImageView imgAvatarLost;
    @BindView(R.id.txt_lost_name)
    TextView txtLostName;
    @BindView(R.id.txt_lost_room)
    TextView txtLostRoom;
    @BindView(R.id.txt_lost_address)
    TextView txtLostAddress;
    @BindView(R.id.txt_lost_mail)
    TextView txtLostMail;
    @BindView(R.id.txt_lost_phone)
    TextView txtLostPhone;
    @BindView(R.id.view_lost)
    CardView viewLost;
    @BindView(R.id.img_found_avatar)
    CircleImageView imgFoundAvatar;
    @BindView(R.id.txt_found_name)
    TextView txtFoundName;
    @BindView(R.id.txt_found_address)
    TextView txtFoundAddress;
    @BindView(R.id.txt_found_room)
    TextView txtFoundRoom;
    @BindView(R.id.txt_found_mail)
    TextView txtFoundMail;
    @BindView(R.id.txt_found_phone)
    TextView txtFoundPhone;
    @BindView(R.id.view_found)
    CardView viewFound;

    /**
     * Replaced by a new adapter on every onGetData call that has images, so a reload shows the
     * fresh image list.
     */
    private ImageViewPagerAdapter imageTaskAdapter;
    @BindView(R.id.rcv_timeline)
    RecyclerView rcvTimeline;
    private TimelineLostFoundAdapter adapter;
    @BindView(R.id.menu_action)
    FloatingActionMenu menuAction;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.view_desc)
    CardView viewDesc;
    /**
     * Item id taken from the intent extra "id". It is 0 when the extra is absent, and then nothing
     * is loaded. It is passed to every presenter call and to both update fragments.
     */
    private int id = 0;
    @BindView(R.id.btn_update_user_found)
    FloatingActionButton btnUpdateUserFound;
    @BindView(R.id.btn_update_user_lost)
    FloatingActionButton btnUpdateUserLost;
    @BindView(R.id.btn_return_user_found)
    FloatingActionButton btnReturnUserFound;
    /**
     * Last detail delivered to onGetData. It stays null until the first load completes, and the
     * update-lost click checks it to choose between opening a fragment and returning directly.
     */
    private LostFounDetail data;

    @Override
    public void initializeComponents() {
        // Binding must come before the first use of any bound field, or view below would still be
        // null.
        ButterKnife.bind(this);
        // The whole content container stays hidden until onGetData has data to show. With an id of
        // 0 it is never revealed.
        view.setVisibility(View.GONE);
        id = getIntent().getIntExtra("id" ,0);
        if (id != 0){
            getPresenter().getLostFoundDetail(id);
        }
    }

    @Override
    public LostFoundDetailPresenter createPresenter() {
        // Passes this activity as the view the presenter reports back to.
        return new LostFoundDetailPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_lost_found_detail;
    }

    @OnClick({R.id.btn_back, R.id.btn_update_user_found,R.id.btn_update_user_lost, R.id.btn_return_user_found})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_update_user_found:
                menuAction.close(true);
                UpdateUserPickFragment fragment = new UpdateUserPickFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                // After the pick-user update succeeds, the detail is fetched again so statuses and
                // cards refresh. RESULT_OK tells a caller that started this screen for a result
                // that the item changed.
                fragment.setOnUpdateSuccessListener(new UpdateUserPickFragment.OnUpdateSuccessListener() {
                    @Override
                    public void onSuccess() {
                        getPresenter().getLostFoundDetail(id);
                        setResult(RESULT_OK);
                    }
                });

                // Replacing android.R.id.content lays the fragment over the whole activity
                // content. Adding it to the back stack lets Back pop it and return to the detail.
                getSupportFragmentManager().beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case R.id.btn_update_user_lost:
                menuAction.close(true);
                // Only a loaded item whose type equals Key.FOUND opens the lost-user fragment. In
                // every other case, including data still being null before the first load, the
                // presenter is asked to return the item to the lost user directly.
                if (data != null && data.getType() == Key.FOUND){
                    UpdateUserLostFragment fragmentLost = new UpdateUserLostFragment();
                    bundle = new Bundle();
                    bundle.putInt("id", id);
                    fragmentLost.setArguments(bundle);
                    fragmentLost.setOnUpdateSuccessListener(new UpdateUserLostFragment.OnUpdateSuccessListener() {
                        @Override
                        public void onSuccess() {
                            getPresenter().getLostFoundDetail(id);
                            setResult(RESULT_OK);
                        }
                    });

                    getSupportFragmentManager().beginTransaction()
                            .replace(android.R.id.content, fragmentLost)
                            .addToBackStack(null)
                            .commit();
                }else {
                    getPresenter().returnUserLost(id);
                }
                break;
            case R.id.btn_return_user_found:
                menuAction.close(true);
                getPresenter().returnUserPick(id);
                break;
        }
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetData(final LostFounDetail data) {
        view.setVisibility(View.VISIBLE);
        this.data = data;

        // With an empty image list the whole image area is hidden and the pager keeps whatever
        // adapter it had before.
        if (data.getImages().size() == 0){
            viewImageTask.setVisibility(View.GONE);
        }else {
            // The cast requires getImages to return an ArrayList at runtime; any other List type
            // throws ClassCastException here.
            imageTaskAdapter = new ImageViewPagerAdapter(this, (ArrayList<String>) data.getImages());
            imageTaskAdapter.setOnItemClickListener(new ImageViewPagerAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Tapping a page opens the full-screen image slider with the whole list under
                    // "arrimg" and the tapped index under "position".
                    Intent intent = SlideImageMessage.getCallingIntent(LostFoundDetailActivity.this);
                    intent.putExtra("arrimg", (ArrayList<String>) data.getImages());
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            vpImage.setAdapter(imageTaskAdapter);
            viewImageTask.setVisibility(View.VISIBLE);
            indicatorTask.setViewPager(vpImage);
        }

        txtName.setText(data.getItemName());
        txtLocation.setText(data.getLocation());
        txtStorage.setText(data.getLocationStorage());
        txtCode.setText(data.getCode());

        // A null or empty description hides its card instead of showing a blank one.
        if (data.getDesc() == null || data.getDesc().isEmpty()){
            viewDesc.setVisibility(View.GONE);
        }else {
            viewDesc.setVisibility(View.VISIBLE);
            txtDesc.setText(data.getDesc());
        }

        // Each status sets the status text and chooses the visible actions and cards. RECEIVED
        // shows only the update-found button and the lost-person card. STORAGE shows update-lost
        // and return-found, and the lost-person card too unless the type is Key.FOUND. Both return
        // statuses hide the whole action menu. No case shows the menu again, and a status matching
        // no case changes no visibility.
        switch (data.getStatus()){
            case LostFoundFragment.STATUS_RECEIVED:
                txtStatus.setText(getString(R.string.da_tiep_nhan));
                btnUpdateUserLost.setVisibility(View.GONE);
                btnUpdateUserFound.setVisibility(View.VISIBLE);
                btnReturnUserFound.setVisibility(View.GONE);
                viewFound.setVisibility(View.GONE);
                viewLost.setVisibility(View.VISIBLE);
                break;
            case LostFoundFragment.STATUS_STORAGE:
                txtStatus.setText(getString(R.string.luu_kho));
                if (data != null && data.getType() == Key.FOUND){
                    btnUpdateUserLost.setVisibility(View.VISIBLE);
                    btnUpdateUserFound.setVisibility(View.GONE);
                    btnReturnUserFound.setVisibility(View.VISIBLE);
                    viewLost.setVisibility(View.GONE);
                    viewFound.setVisibility(View.VISIBLE);
                }else {
                    btnUpdateUserLost.setVisibility(View.VISIBLE);
                    btnUpdateUserFound.setVisibility(View.GONE);
                    btnReturnUserFound.setVisibility(View.VISIBLE);
                    viewLost.setVisibility(View.VISIBLE);
                    viewFound.setVisibility(View.VISIBLE);
                }
                break;
            case LostFoundFragment.STATUS_RETURN_LOST:
                txtStatus.setText(getString(R.string.da_tra_nguoi_mat));
                menuAction.setVisibility(View.GONE);
                break;
            case LostFoundFragment.STATUS_RETURN_PICK:
                txtStatus.setText(R.string.da_tra_nguoi_nhat_duoc);
                menuAction.setVisibility(View.GONE);
                // For a pick-up return the lost-person card appears only when a lost-person name
                // exists, for example a blank name hides it.
                if (data.getUserLostName() == null || data.getUserLostName().isEmpty()){
                    viewLost.setVisibility(View.GONE);
                }else {
                    viewLost.setVisibility(View.VISIBLE);
                }
                viewFound.setVisibility(View.VISIBLE);
                break;
        }

        // Each contact line below is hidden when its value is null or empty, so a card shows only
        // the fields that have data. Whether the card itself shows was decided in the status
        // switch above.
        if (data.getUserLostName() == null || data.getUserLostName().isEmpty()){
            txtLostName.setVisibility(View.GONE);
        }else {
            txtLostName.setVisibility(View.VISIBLE);
            txtLostName.setText(data.getUserLostName());
        }

        if (data.getUserLostRoom() == null || data.getUserLostRoom().isEmpty()){
            txtLostRoom.setVisibility(View.GONE);
        }else {
            txtLostRoom.setVisibility(View.VISIBLE);
            txtLostRoom.setText(data.getUserLostRoom());
        }

        if (data.getUserLostAddress() == null || data.getUserLostAddress().isEmpty()){
            txtLostAddress.setVisibility(View.GONE);
        }else {
            txtLostAddress.setVisibility(View.VISIBLE);
            txtLostAddress.setText(data.getUserLostAddress());
        }

        if (data.getUserLostMail() == null || data.getUserLostMail().isEmpty()){
            txtLostMail.setVisibility(View.GONE);
        }else {
            txtLostMail.setVisibility(View.VISIBLE);
            txtLostMail.setText(data.getUserLostMail());
        }

        if (data.getUserLostPhone() == null || data.getUserLostPhone().isEmpty()){
            txtLostPhone.setVisibility(View.GONE);
        }else {
            txtLostPhone.setVisibility(View.VISIBLE);
            txtLostPhone.setText(data.getUserLostPhone());
        }

        if (data.getUserPickName() == null || data.getUserPickName().isEmpty()){
            txtFoundName.setVisibility(View.GONE);
        }else {
            txtFoundName.setVisibility(View.VISIBLE);
            txtFoundName.setText(data.getUserPickName());
        }

        if (data.getUserPickRoom() == null || data.getUserPickRoom().isEmpty()){
            txtFoundRoom.setVisibility(View.GONE);
        }else {
            txtFoundRoom.setVisibility(View.VISIBLE);
            txtFoundRoom.setText(data.getUserPickRoom());
        }

        if (data.getUserPickAddress() == null || data.getUserPickAddress().isEmpty()){
            txtFoundAddress.setVisibility(View.GONE);
        }else {
            txtFoundAddress.setVisibility(View.VISIBLE);
            txtFoundAddress.setText(data.getUserPickAddress());
        }

        if (data.getUserPickMail() == null || data.getUserPickMail().isEmpty()){
            txtFoundMail.setVisibility(View.GONE);
        }else {
            txtFoundMail.setVisibility(View.VISIBLE);
            txtFoundMail.setText(data.getUserPickMail());
        }

        if (data.getUserPickPhone() == null || data.getUserPickPhone().isEmpty()){
            txtFoundPhone.setVisibility(View.GONE);
        }else {
            txtFoundPhone.setVisibility(View.VISIBLE);
            txtFoundPhone.setText(data.getUserPickPhone());
        }

        // A new adapter is built for each load. The raw ArrayList cast has the same runtime
        // requirement on getTimeline as the image cast above.
        adapter = new TimelineLostFoundAdapter(this, (ArrayList) data.getTimeline());
        rcvTimeline.setAdapter(adapter);
        rcvTimeline.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void onUpdateSuccess() {
        getPresenter().getLostFoundDetail(id);
        setResult(RESULT_OK);
    }

    @Override
    public void onUpdateFail(String error) {
        // Shows the presenter's message briefly; the screen state is left as it was.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
