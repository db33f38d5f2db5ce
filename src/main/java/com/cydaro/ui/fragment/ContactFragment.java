/*
 * Shows a contact list that refreshes on swipe and loads more pages on scroll, with all list data
 * held by the presenter. initializeComponents binds the views, starts the first fetch and builds
 * the adapter on getPresenter().getListContact(), so the presenter fills that list and
 * onGetContact or onGetDataFail only stop the spinner and redraw. Tapping a contact asks the
 * presenter to create a conversation, and onSuccess then opens ChatActivity with its id. The
 * invite button requests READ_CONTACTS when it is missing and otherwise shows InviteFragment,
 * which a grant result also does. The latest instance sits in a static field so search input can
 * reach it.
 */
package com.cydaro.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.Conversation;
import com.cydaro.presenter.ContactPresenter;
import com.cydaro.presenter.impl.ContactPresenterImpl;
import com.cydaro.ui.activity.AddMemberGroupChatActivity;
import com.cydaro.ui.activity.ChatActivity;
import com.cydaro.ui.adapter.ContactAdapter;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class ContactFragment extends BaseFragment<ContactPresenter> implements ContactView {

    //  Constructors

    public static ContactFragment newInstance() {
        // Creates a new fragment on every call and keeps the latest one in a static field.
        contactFragment = new ContactFragment();
        return contactFragment;
    }

    @BindView(R.id.txt_name)
    TextView txtName;

    @BindView(R.id.btn_invite)
    LinearLayout btnInvite;

    @BindView(R.id.rcv_staff)
    RecyclerView rcvStaff;

    @BindView(R.id.sw_phonebook)
    SwipeRefreshLayout swPhonebook;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Reads the presenter's contact list directly, so it shows new data only after
     * notifyDataSetChanged in onGetContact.
     */
    private ContactAdapter contactAdapter;

    /**
     * Created in initializeComponents; a swipe refresh resets its counters so paging starts again
     * from the first page.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    public ContactFragment() {
    }

    //  Override methods

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initializeComponents(View v) {
        ButterKnife.bind(this, v);

        // Fetches with an empty search key before the adapter exists; the rows appear once
        // onGetContact tells the adapter to redraw.
        getPresenter().callAPIGetListContact(true,"");

        contactAdapter = new ContactAdapter(getContext(),getPresenter().getListContact());
        contactAdapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // createConversation takes a list of member ids, so a single tapped contact
                // becomes a one-element list, with empty strings for the two other arguments.
                ArrayList<Integer> list = new ArrayList<>();
                list.add(getPresenter().getListContact().get(position).getId());
                getPresenter().createConversation(list,"","");

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcvStaff.setLayoutManager(layoutManager);
        rcvStaff.setAdapter(contactAdapter);
        rcvStaff.setFocusable(false);
        swPhonebook.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without this reset the listener would still count the pages loaded before the
                // refresh and might not call loadmore for the new first page.
                scrollListener.resetState();
                getPresenter().refresh();
            }
        });
        // onLoadMore fires as scrolling nears the end; its page and count are ignored because the
        // presenter keeps its own paging.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                getPresenter().loadmore();
            }
        };
        rcvStaff.addOnScrollListener(scrollListener);


    }

    @Override
    public Context gContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not drop a newer one made by newInstance.
        if (contactFragment == this) {
            contactFragment = null;
        }
    }

    @Override
    public void onGetDataFail() {
        // Stops the spinner whether the failed load came from the first fetch, a refresh or a
        // loadmore.
        swPhonebook.setRefreshing(false);
    }

    @Override
    public void onGetContact() {
        swPhonebook.setRefreshing(false);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(Conversation conversation) {
        Log.d(TAG, "onSuccess: "+conversation.getInfo().getId());
        Intent intent = ChatActivity.getCallingIntent(getActivity());
        // ChatActivity is handed the conversation id under the "conversationID" extra key.
        intent.putExtra("conversationID",conversation.getInfo().getId());
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), AddMemberGroupChatActivity.class);
        intent.putExtra("isCreateGroup",true);
        startActivity(intent);
    }

    @OnClick(R.id.btn_invite)
    public void onInviteClicked() {
        // With READ_CONTACTS missing, the fragment asks for it and continues in
        // onRequestPermissionsResult; otherwise InviteFragment replaces the whole activity content
        // and goes on the back stack, so Back returns here.
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_CONTACTS);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
        }else {
            InviteFragment inviteFragment = new InviteFragment();
            getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content,inviteFragment).addToBackStack(null).commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for requests this fragment made come back with the code 135 defined below; an
        // empty result array, given when the request is cancelled, or a denial goes to the
        // superclass.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_CONTACTS:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    InviteFragment inviteFragment = new InviteFragment();
                    getActivity().getSupportFragmentManager().beginTransaction().replace(android.R.id.content,inviteFragment).addToBackStack(null).commit();
                } else {
                    super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                }
                // Returns so the handled case does not fall into default and reach the superclass
                // a second time.
                return;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * Only identifies this fragment's permission request when its result comes back.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 135;

    public void searchListContact(String key) {
        // Does nothing for a null key or before the presenter exists; an empty key is still passed
        // on.
        if (key != null && getPresenter() != null) {
            getPresenter().refreshContact(key);
        }
    }

    //  Private constant
    private static final String TAG = "ContactFragment";
    //  static instance
    public static ContactFragment contactFragment;
}
