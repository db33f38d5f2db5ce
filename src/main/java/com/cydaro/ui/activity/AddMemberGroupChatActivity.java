/*
 * Lets the user pick chat members from a paged contact list held by the presenter, moving each
 * tapped contact into a separate selected list and back. The contact adapter shows the presenter's
 * list directly, so loadmore, refresh and refreshContact change what it shows, and onGetContact
 * only has to notify it. Search text is held back by a Timer and passed to the UI thread through a
 * Handler before refreshContact runs. The add button either opens SetNameAvatarGroupChatActivity
 * with the selected contacts or returns their ids to the caller, depending on the isCreateGroup
 * extra.
 */
package com.cydaro.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Contact;
import com.cydaro.presenter.AddMemberGroupChatPresenter;
import com.cydaro.presenter.impl.AddMemberGroupChatPresenterImpl;
import com.cydaro.ui.adapter.ContactAdapter;
import com.cydaro.ui.adapter.ContactSelectedAdapter;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.util.Util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Màn hình chọn thành viên nhóm chat
 */
public class AddMemberGroupChatActivity extends BaseActivity<AddMemberGroupChatPresenter> implements AddMemberGroupChatView {

    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.rcv_contact_selected)
    RecyclerView rcvContactSelected;
    @BindView(R.id.rcv_employee)
    RecyclerView rcvEmployee;
    @BindView(R.id.sw_phonebook)
    SwipeRefreshLayout swPhonebook;

    private ContactSelectedAdapter contactSelectedAdapter;
    private ContactAdapter adapter;
    /**
     * Holds contacts that taps removed from the presenter's list. Deleting one here puts it back
     * in that list.
     */
    private ArrayList<Contact> listContactSelected;
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * The pending search delay. It is cancelled on each text change and on destroy, and replaced
     * after each edit.
     */
    private Timer timer;
    /**
     * Carries search keywords from the Timer thread to the thread that created the handler, where
     * the presenter is called.
     */
    private Handler handler;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_member_group_chat;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);

        listContactSelected = new ArrayList<>();
        adapter = new ContactAdapter(this, getPresenter().getListContact());
        adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The contact is added before it is removed, so the position still points at it.
                // Both adapters are notified because both lists changed.
                listContactSelected.add(getPresenter().getListContact().get(position));
                getPresenter().getListContact().remove(position);
                contactSelectedAdapter.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvEmployee.setLayoutManager(linearLayoutManager);
        rcvEmployee.setAdapter(adapter);

        contactSelectedAdapter = new ContactSelectedAdapter(this, listContactSelected);
        contactSelectedAdapter.setOnItemClickListener(new ContactSelectedAdapter.OnItemClickListener() {
            @Override
            public void onDelete(int position) {
                // The contact goes back to the end of the presenter's list, and the sort below
                // moves it back into name order.
                getPresenter().getListContact().add(listContactSelected.get(position));
                listContactSelected.remove(position);
                contactSelectedAdapter.notifyDataSetChanged();
                Collections.sort(getPresenter().getListContact(), new Comparator<Contact>() {
                    @Override
                    public int compare(Contact contact, Contact t1) {
                        // Non-null names are compared with String.compareTo. A null name sorts
                        // after any named contact, and two null names count as equal. For example,
                        // (null, "An") gives 1 and ("An", null) gives -1.
                        if(contact.getName() == null || t1.getName() == null) {
                            return contact.getName() == null ? (t1.getName() == null ? 0 : 1) : -1;
                        } else {
                            return contact.getName().compareTo(t1.getName());
                        }
                    }
                });
                adapter.notifyDataSetChanged();
            }
        });
        rcvContactSelected.setAdapter(contactSelectedAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Asks the presenter for the next page when the scroll listener reaches the end.
                // The page and count arguments are not used.
                getPresenter().loadmore();
            }
        };
        rcvEmployee.addOnScrollListener(scrollListener);
        swPhonebook.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the scroll state first lets load-more fire again once the list has
                // been reloaded from the start.
                scrollListener.resetState();
                getPresenter().refresh();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancelling on every change drops the pending search, so only the timer scheduled
                // after the last edit runs.
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // search only after typing has paused for a second
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the Timer thread, so it hands the text to the handler
                        // instead of calling the presenter directly.
                        String keyword = s.toString();
                        Message msg = new Message();
                        msg.what = 1;
                        Bundle args = new Bundle();
                        // The keyword goes under key "abc", the same key handleMessage reads.
                        args.putString("abc", keyword);
                        msg.setData(args);
                        handler.sendMessage(msg);
                    }

                }, 1000);
            }
        });

        // The handler is assigned in the same method that registers the watcher, before any timer
        // can fire a second later.
        handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Only messages with what equal to 1 trigger a search.
                if (msg.what == 1) {
                    String keyword = msg.getData().getString("abc");
                    getPresenter().refreshContact(keyword);
                }
            }
        };
    }

    @Override
    public AddMemberGroupChatPresenter createPresenter() {
        return new AddMemberGroupChatPresenterImpl(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_add:
                // The extra defaults to false, so a caller that does not set it gets the path that
                // returns ids.
                Boolean isCreateGroup = getIntent().getBooleanExtra("isCreateGroup", false);
                // An empty selection only shows a message and keeps the screen open.
                if(listContactSelected.size() == 0) {
                    Util.showMessenger("B\u1ea1n ch\u01b0a ch\u1ecdn th\u00e0nh vi\u00ean n\u00e0o.", this);
                } else if(isCreateGroup) {
                    Intent intent = new Intent(this, SetNameAvatarGroupChatActivity.class);
                    // The full selected contacts go to the next screen. This screen is not
                    // finished, so it stays on the back stack.
                    intent.putExtra("listMember", listContactSelected);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    // Only contact ids go back to the caller, as an ArrayList<Integer> under
                    // listMember with RESULT_OK.
                    ArrayList<Integer> listMember = new ArrayList<>();
                    for (Contact contact: listContactSelected) {
                        listMember.add(contact.getId());
                    }
                    intent.putExtra("listMember", listMember);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onGetContact() {
        // Stops the refresh spinner and redraws the list, whose data the presenter has already
        // changed.
        swPhonebook.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataFail() {
        // On failure only the spinner is stopped, and the list keeps its current contents.
        swPhonebook.setRefreshing(false);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and clearing the handler's queue keeps a pending search from
        // reaching the presenter after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
