/*
 * Reads the inspection id from the intent, fills a view pager and its tab strip through
 * CheckDetailPagerAdapter, and wires the back and menu images. The menu's single item hands the id
 * to the presenter for deletion. The presenter answers through onDeleteSuccess or onFail, and both
 * hide the shared loader first. Success also posts a sticky refresh event before the screen
 * closes.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.viewpager.widget.ViewPager;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.CreateInspectionEvent;
import com.cydaro.presenter.CheckDetailPresenter;
import com.cydaro.presenter.impl.CheckDetailPresenterImpl;
import com.cydaro.ui.adapter.CheckDetailPagerAdapter;
import com.cydaro.util.Util;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * One inspection from the lists: overview and related tasks in two tabs. The menu image (shown by
 * OverviewFragment to admins and the inspector) deletes the inspection.
 */
public class CheckDetailActivity extends BaseActivity<CheckDetailPresenter> implements CheckDetailView {
    private int inspectionId;
    private ImageView imgMenu;

    @Override
    public void initializeComponents() {
        // -1 when the extra is absent; that value still reaches deleteInspection unchanged.
        inspectionId = getIntent().getIntExtra("inspectionId", -1);
        imgMenu = findViewById(R.id.img_menu);
        ViewPager pager = findViewById(R.id.view_pager);
        // The adapter is handed this activity itself along with the fragment manager.
        pager.setAdapter(new CheckDetailPagerAdapter(getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(pager);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        imgMenu.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            // Only one item is ever added, so any click on the menu means delete.
            menu.getMenu().add(R.string.delete);
            menu.setOnMenuItemClickListener(item -> {
                // Reads the field when the item is clicked, not when the menu is built.
                getPresenter().deleteInspection(inspectionId);
                return true;
            });
            menu.show();
        });
    }

    public int getInspectionId() {
        return inspectionId;
    }

    public View getImgMenu() {
        return imgMenu;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_check_detail;
    }

    @Override
    public CheckDetailPresenter createPresenter() {
        return new CheckDetailPresenterImpl(this);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onDeleteSuccess() {
        Util.getIns().hideLoadding();
        // Sticky, so a subscriber registered after this post still receives the "refresh" event.
        EventBus.getDefault().postSticky(new CreateInspectionEvent("refresh"));
        finish();
    }

    @Override
    public void onFail(String message) {
        Util.getIns().hideLoadding();
        Util.showMessenger(message, this);
    }
}
