/*
 * initializeComponents binds the pager and tab bar, sets the page adapter, and lets the tab bar
 * build its tabs from the pager; then it starts the offline upload. Each saved inspection row
 * becomes one presenter request carrying the row's id. onUpdateSuccess deletes the row whose id it
 * receives, while onUpdateFail and onTimeout delete nothing. The adapter and the badge code share
 * PAGE_MESSAGES, so page order and TITLES must stay in step.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Answer;
import com.cydaro.model.ChecklistImage;
import com.cydaro.model.ChecklistModel;
import com.cydaro.model.InspectionModel;
import com.cydaro.model.WorkType;
import com.cydaro.presenter.MainPresenter;
import com.cydaro.presenter.impl.MainPresenterImpl;
import com.cydaro.room.AppDatabase;
import com.cydaro.room.InspectionEntity;
import com.cydaro.ui.fragment.CheckFragment;
import com.cydaro.ui.fragment.SettingFragment;
import com.cydaro.ui.fragment.EmptyFragment;
import com.cydaro.ui.fragment.HomeFragment;
import com.cydaro.ui.fragment.StatementFragment;
import com.cydaro.ui.fragment.MessageFragment;
import com.cydaro.ui.fragment.ReportFragment;
import com.cydaro.util.Logout;
import com.cydaro.util.NetUtil;
import com.cydaro.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The hub: a pager of five pages over a bottom tab bar. Page 2 is the messages page, whose tab
 * shows the unread count. Pages not written yet are empty. On start it uploads the inspections
 * that the checklist screen saved while offline.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    /**
     * Index of the messages page in both getItem and the tab bar; it must equal the position of
     * R.string.tin_nhan in TITLES, which is 2.
     */
    public static final int PAGE_MESSAGES = 2;
    /**
     * One title per page; its length sets the page count, 5, and so the offscreen limit, 4.
     */
    private static final int[] TITLES = {R.string.task, R.string.kiem_tra, R.string.tin_nhan, R.string.bao_cao, R.string.cai_dat};

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        // Every page stays alive, so the messages page keeps the unread count current.
        vpContent.setOffscreenPageLimit(TITLES.length - 1);
        vpContent.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        tabBar.setupWithViewPager(vpContent);
        uploadSavedInspections();
    }

    /**
     * One request per saved inspection, built as the checklist screen builds it. A saved signature
     * means the user had finished, so the finish time is sent; without one it was a pause.
     */
    private void uploadSavedInspections() {
        // With no network nothing is sent, and every row stays saved until a later start.
        if (!NetUtil.isNetworkAvailable(this)) {
            return;
        }
        for (InspectionEntity entity : AppDatabase.getInstance(this).diaryDao().getAllInspection()) {
            // The row content is JSON of an InspectionModel; a model with no work types still gets
            // a request, with empty lists.
            InspectionModel model = new Gson().fromJson(entity.getContent(), InspectionModel.class);
            ArrayList<Integer> ids = new ArrayList<>();
            ArrayList<String> states = new ArrayList<>();
            HashMap<Integer, ArrayList<String>> images = new HashMap<>();
            HashMap<Integer, String> notes = new HashMap<>();
            for (WorkType workType : model.getWorkType() == null ? new ArrayList<WorkType>() : model.getWorkType()) {
                for (ChecklistModel checklist : workType.getChecklists()) {
                    // Only checklists marked as updated are sent; the rest add nothing to any of
                    // the four collections.
                    if (!checklist.isUpdate()) {
                        continue;
                    }
                    ids.add(checklist.getId());
                    String selected = "";
                    String value = "";
                    if (checklist.getType() == Key.TEXT_ANSWER) {
                        value = checklist.getAnswerContent() == null ? "" : checklist.getAnswerContent();
                    } else {
                        for (Answer answer : checklist.getAnswer()) {
                            if (answer.getIsSelected()) {
                                // Selected answer ids are joined by commas: with answers 4 and 9
                                // selected and 7 not, selected becomes "4,9"; with none selected
                                // it stays empty.
                                selected += (selected.isEmpty() ? "" : ",") + answer.getId();
                            }
                        }
                    }
                    // Gson quotes and escapes the value, so text containing quotes stays valid
                    // JSON. For answers 4 and 9 with no text the entry is
                    // {"ids":"4,9","value":""}. ids and states grow together, so index i of each
                    // is the same checklist.
                    states.add("{\"ids\":\"" + selected + "\",\"value\":" + new Gson().toJson(value) + "}");
                    ArrayList<String> newImages = new ArrayList<>();
                    for (ChecklistImage image : checklist.getChecklistImages()) {
                        // Only images with id 0 are sent; a checklist with none still gets an
                        // empty list under its id.
                        if (image.getId() == 0) {
                            newImages.add(image.getImage());
                        }
                    }
                    images.put(checklist.getId(), newImages);
                    // A text answer is sent both in its state value and here; a null answer
                    // content adds no note.
                    if (checklist.getAnswerContent() != null) {
                        notes.put(checklist.getId(), checklist.getAnswerContent());
                    }
                }
            }
            // The pattern uses the default locale and time zone. One time is taken per row and
            // sent after the start time. It is also sent as the finish time, but only when a
            // signature is saved.
            String now = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss").format(new Date());
            // entity.getId() is the local row id that comes back in onUpdateSuccess; model.getId()
            // is the id read from the saved JSON.
            getPresenter().updateInspection(entity.getId(), model.getId(), ids, states, images, entity.getDeleteImages(),
                    entity.getSignature() != null ? now : null, entity.getStartTime(), now, notes, entity.getSignature());
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_main;
    }

    public ViewPager getmContent() {
        return vpContent;
    }

    /**
     * Needs initializeComponents to have run, since the tab comes from the bar set up there. Null,
     * zero or a negative number removes the badge, and 3 shows a badge of 3.
     */
    public void setNumberMessageUnread(Integer number) {
        TabLayout.Tab tab = tabBar.getTabAt(PAGE_MESSAGES);
        if (number != null && number > 0) {
            tab.getOrCreateBadge().setNumber(number);
        } else {
            tab.removeBadge();
        }
    }

    @OnClick({R.id.btn_logout, R.id.btn_lost_found, R.id.btn_statement})
    public void onViewClicked(View view) {
        // btn_logout is the only bound id left for the default branch, which logs out.
        switch (view.getId()) {
            case R.id.btn_lost_found:
                startActivity(new Intent(this, ListLostFoundActivity.class));
                break;
            case R.id.btn_statement:
                // The list is shown over this screen; back returns here.
                getSupportFragmentManager().beginTransaction()
                        .add(android.R.id.content, new StatementFragment())
                        .addToBackStack(null)
                        .commit();
                break;
            default:
                Logout.logout(this);
        }
    }

    @Override
    public void onUpdateSuccess(int entityId) {
        // Only a successful upload removes the row, so a row is sent again on each start until one
        // upload of it succeeds.
        AppDatabase.getInstance(this).diaryDao().deleteInspection(entityId);
    }

    /**
     * The row stays for the next start.
     */
    @Override
    public void onUpdateFail(String message) {
        Util.showMessenger(message, this);
    }

    /**
     * The row stays for the next start.
     */
    @Override
    public void onTimeout() {
    }

    @Override
    public Context gContext() {
        return this;
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            // Only the page on screen is resumed; the neighbours kept alive stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new CheckFragment();
                case PAGE_MESSAGES:
                    return new MessageFragment();
                case 3:
                    return ReportFragment.newInstance();
                case 4:
                    return new SettingFragment();
                default:
                    return new EmptyFragment();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Also supplies the tab labels, since setupWithViewPager names the tabs from these
            // titles.
            return getString(TITLES[position]);
        }
    }
}
