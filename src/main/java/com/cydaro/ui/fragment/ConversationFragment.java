/*
 * Lists the user's conversations from the presenter, refreshing on swipe, loading more pages on
 * scroll and showing an empty-state view. A Pusher channel listener stores each event payload in
 * mess and posts to a main-thread Handler. The handler may show a system notification for the
 * message and then asks the presenter to reload the list and unread count; the count reaches
 * MainActivity's badge through setConversationUnread. Tapping a row opens ChatActivity, and
 * deleting asks for confirmation first, then removes the row locally while the presenter deletes
 * it remotely. A sticky ReadMessageEvent on EventBus, registered from onAttach to onDetach,
 * triggers the same reload.
 */
package com.cydaro.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.ReadMessageEvent;
import com.cydaro.manager.App;
import com.cydaro.manager.PusherManager;
import com.cydaro.manager.PusherVariable;
import com.cydaro.model.Conversation;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.ConversationPresenter;
import com.cydaro.presenter.impl.ConversationPresenterImpl;
import com.cydaro.ui.activity.ChatActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.adapter.ConversationAdapter;
import com.cydaro.ui.adapter.EndlessRecyclerViewScrollListener;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.RecyclerViewEmptySupport;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationFragment extends BaseFragment<ConversationPresenter> implements ConversationView, View.OnClickListener, ConversationAdapter.OnMesengerClick, SwipeRefreshLayout.OnRefreshListener {


    //  Constructors

    public static ConversationFragment newInstance() {
        // Creates a new fragment on every call and keeps the latest one in a static field.
        conversationFragment = new ConversationFragment();
        return conversationFragment;
    }

    public ConversationFragment() {

    }

    @BindView(R.id.rscv_mes)
    RecyclerViewEmptySupport rscvMes;

    @BindView(R.id.empty_state)
    LinearLayout empty;
    @BindView(R.id.sw_phonebook)
    SwipeRefreshLayout swPhonebook;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls it once to null the bound view fields.
     */
    Unbinder unbinder;
    ConversationAdapter adapter;
    /**
     * The signed-in user's id as a string, read from stored user data in initializeComponents.
     */
    String id;
    /**
     * Built with no Looper argument, so it runs on the thread that creates it, the main thread in
     * initializeComponents; Pusher events arrive on another thread and reach the views only
     * through it.
     */
    private Handler handler;
    private EndlessRecyclerViewScrollListener scrollListener;


    @SuppressLint("HandlerLeak")
    @Override
    public void initializeComponents(View v) {
        unbinder = ButterKnife.bind(this, v);

        id = PrefUtil.getDataUser(getContext()).getUser().getId().toString();

        // The adapter shares the presenter's conversation list, so changes the presenter makes
        // appear after notifyDataSetChanged.
        adapter = new ConversationAdapter(getContext(), getPresenter().getListConversation());
        adapter.setOnMesengerClick(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rscvMes.setLayoutManager(layoutManager);
        rscvMes.setNestedScrollingEnabled(true);
        rscvMes.setAdapter(adapter);
        rscvMes.setEmptyView(empty);
        rscvMes.setFocusable(false);
        swPhonebook.setOnRefreshListener(this);
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Page numbers from the listener are ignored; the presenter decides what the next
                // page is.
                getPresenter().loadmore();
            }
        };
        rscvMes.addOnScrollListener(scrollListener);

        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // An event that arrives while the fragment is detached is dropped entirely,
                // including the list and badge reload below.
                if (getContext() != null) {
                    ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
                    // Only the top task is requested; no notification is posted while ChatActivity
                    // is the top activity.
                    List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
                    Log.d("topActivity", "CURRENT Activity ::"
                            + taskInfo.get(0).topActivity.getClassName());
                    ComponentName componentInfo = taskInfo.get(0).topActivity;
                    if (!componentInfo.getClassName().equals("com.cydaro.ui.activity.ChatActivity")) {
                        // No notification either when the main pager is on PAGE_MESSAGES, and one is
                        // shown only while App reports the app visible. The cast requires
                        // MainActivity as the host.
                        if (((MainActivity) getActivity()).getmContent().getCurrentItem() != MainActivity.PAGE_MESSAGES && App.isActivityVisible()){
                            // mess holds only the payload of the latest event, because each event
                            // overwrites it before posting to the handler.
                            Gson gson = new Gson();
                            com.cydaro.model.Message message = gson.fromJson(mess, com.cydaro.model.Message.class);
                            Log.d(TAG, "handleMessage: "+ message);
                            Log.d(TAG, "handleMessage: "+ componentInfo.getClassName());
                            String CHANNEL_ID = getString(R.string.default_notification_channel_id);

                            Intent intent = ChatActivity.getCallingIntent(getContext());
                            intent.putExtra("conversationID",message.getConversationId());
                            // FLAG_ONE_SHOT lets this pending intent be sent only once;
                            // FLAG_UPDATE_CURRENT puts this message's conversation into one not yet sent.
                            PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                            // The notification is built only after Glide loads the logo bitmap for
                            // the large icon; if that load fails, onResourceReady is not called
                            // and no notification appears.
                            Glide
                                    .with(getContext())
                                    .asBitmap()
                                    .load(BuildConfig.logoUrl())
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            NotificationCompat.Builder notificationBuilder =
                                                    new NotificationCompat.Builder(getContext(), CHANNEL_ID)
                                                            .setSmallIcon(R.drawable.ic_notification)
                                                            .setColor(getResources().getColor(R.color.colorPrimary))
                                                            .setContentTitle(getString(R.string.ban_co_tin_nhan_moi))
                                                            .setContentText(message.getContent())
                                                            .setAutoCancel(true)
                                                            .setSound(defaultSoundUri)
                                                            .setLargeIcon(resource)
                                                            .setContentIntent(pendingIntent);

                                            NotificationManager notificationManager =
                                                    (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

                                            // Since android Oreo notification channel is needed.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                // Creating a channel whose id already exists does
                                                // not add a second one, so this may run for every
                                                // message.
                                                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                                                        "Channel human readable title",
                                                        NotificationManager.IMPORTANCE_DEFAULT);
                                                notificationManager.createNotificationChannel(channel);
                                            }

                                            // Every message uses notification id 0, so a new
                                            // notification replaces the one before instead of
                                            // stacking.
                                            notificationManager.notify(0, notificationBuilder.build());
                                        }
                                    });
                        }
                    }
                    // Runs for every event while attached, whether or not a notification was
                    // shown, to reload the list and the unread badge.
                    getPresenter().update();
                    getPresenter().getConversationUnread();
                }
            }
        };

        // Must come after handler is assigned, because the listener posts to it as soon as an
        // event arrives.
        setupPusher();
    }

    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void onclick(Conversation conversation) {
        Intent intent = ChatActivity.getCallingIntent(getActivity());
        intent.putExtra("conversationID", conversation.getInfo().getId());
        // The result code only tags the request; onActivityResult below just passes the result to
        // the superclass.
        startActivityForResult(intent, REQUEST_CODE_CHAT);
    }

    @Override
    public void onDelete(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.xac_nhan));

        builder.setMessage(getString(R.string.ban_muon_xoa_hoi_thoai));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The id is read before the row is removed below, and the local removal does not
                // wait for the server result that onDeletedConversation reports.
                getPresenter().deleteConversation(getPresenter().getListConversation().get(position).getInfo().getId(), position);
                dialog.dismiss();
                getPresenter().getListConversation().remove(position);
                adapter.notifyDataSetChanged();
            }

        });
        // There is no negative button; closing the dialog any other way leaves the list unchanged.
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onGetDataFail() {
        // Null-checked because the presenter can report after onDestroyView has unbound the views.
        if (swPhonebook != null) {
            swPhonebook.setRefreshing(false);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public Context gContext() {
        // Returns null while the fragment is detached.
        return getContext();
    }

    @Override
    public void onGetListConversation() {
        if (swPhonebook != null) {
            swPhonebook.setRefreshing(false);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A count that arrives once the fragment is detached is dropped. The host must be MainActivity.
     */
    @Override
    public void setConversationUnread(Integer unreadConversation) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setNumberMessageUnread(unreadConversation);
        }
    }

    @Override
    public void onDeletedConversation(int position) {
        // Only shows a toast, because the row was already removed when the delete was confirmed.
        Toast.makeText(getContext(), getString(R.string.xoa_thanh_cong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // The endless-scroll counters are reset before the presenter reloads, so scrolling can
        // load more pages of the fresh list.
        scrollListener.resetState();
        getPresenter().refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views and then removes the same listener instance bound in setupPusher, so
        // no further events post to this handler.
        unbinder.unbind();
        channel.unbind(PusherVariable.EVENT_CHAT, newMessageListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so an older instance does not
        // drop a newer one.
        if (conversationFragment == this) {
            conversationFragment = null;
        }
    }

    /**
     * Written on the Pusher thread by the listener and read later on the main thread by the
     * handler.
     */
    private String mess;

    /** The channel and listener bound for this view; onDestroyView unbinds them. */
    private Channel channel;
    private SubscriptionEventListener newMessageListener;

    private void setupPusher(){
        // The channel comes from the PusherManager singleton; this fragment binds and later
        // unbinds only its own listener.
        channel = PusherManager.getInstance().getChannel();
        newMessageListener = new SubscriptionEventListener() {
            @Override
            public void onEvent(String channelName, String eventName, final String data) {
                Log.d(TAG, "onEvent: Received event with data: " + data);
                // The Pusher client calls this off the main thread, so the payload is handed to
                // the handler rather than touching views here; the handler never reads obj.
                mess= data;
                android.os.Message message = handler.obtainMessage();
                message.obj = "updateUI";
                handler.sendMessage(message);
            }
        };
        channel.bind(PusherVariable.EVENT_CHAT, newMessageListener);
    }

    public void searchListConversation(String key) {
        // Does nothing for a null key or before the presenter exists.
        if (key != null && getPresenter() != null) {
            getPresenter().refreshConversation(key);
        }
    }

    /**
     * Because it is sticky, the last posted ReadMessageEvent is delivered on registration in
     * onAttach, so a read that happened while detached still triggers a reload.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReadMessageEvent event){
        Log.d(TAG, "onEvent: ");
        getPresenter().update();
        getPresenter().getConversationUnread();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so events arrive only while the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private static final String TAG = "Conversation";

    /**
     * Tags the ChatActivity launch in onclick.
     */
    private static final int REQUEST_CODE_CHAT = 555;

    //  static instance
    public static ConversationFragment conversationFragment;

}
