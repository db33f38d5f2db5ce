/*
 * Runs one chat screen on top of a presenter that holds the message list. This activity changes
 * that list directly and then tells the adapter, and it keeps shownCount equal to the list's size
 * after each change. Start-up calls refresh(); onGetConversation then sets the title and names,
 * resets shownCount and requests the messages, and onGetListMessage scrolls and marks them read.
 * The loading flag is set before each fetch and cleared on either answer, and scroll paging also
 * waits for a conversation. Live Pusher events are parsed and filtered by conversation id, then
 * posted to the main thread and de-duplicated by id in append().
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.Gson;
import com.pusher.client.channel.Channel;
import com.pusher.client.channel.SubscriptionEventListener;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.eventbus.ReadMessageEvent;
import com.cydaro.manager.PusherManager;
import com.cydaro.manager.PusherVariable;
import com.cydaro.model.Conversation;
import com.cydaro.model.Message;
import com.cydaro.model.Participant;
import com.cydaro.presenter.ChatPresenter;
import com.cydaro.presenter.impl.ChatPresenterImpl;
import com.cydaro.ui.adapter.MessageAdapter;
import com.cydaro.util.PrefUtil;
import com.cydaro.widget.SlideImageMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One conversation: its messages, oldest at the top, with older pages loaded when the list is
 * scrolled to its top; sends text and images, deletes the user's own messages and images, shows
 * images full screen, and receives new messages live. Group settings open from the title bar.
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatView {
    /**
     * Lets onActivityResult tell the settings screen's answer apart from the image picker's.
     */
    private static final int REQUEST_CODE_SETTING = 556;

    private TextView txtTitle;
    private View imgSetting;
    private RecyclerView rcvMessage;
    private EditText edtMessage;
    private LinearLayoutManager layoutManager;
    private MessageAdapter adapter;

    private int conversationId;
    private Conversation conversation;
    /** True while a page of messages is being fetched, so scrolling asks for one page at a time. */
    private boolean loading;
    /**
     * Rows the adapter was last told about; onGetListMessage subtracts it from the list size to
     * count the rows a page added.
     */
    private int shownCount;
    private Channel channel;
    /**
     * Live events are posted through this main-looper handler, so the list and adapter are only
     * changed on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SubscriptionEventListener liveListener = new SubscriptionEventListener() {
        @Override
        public void onEvent(String channelName, String eventName, String data) {
            Message message = new Gson().fromJson(data, Message.class);
            // Events without a conversation id, or for another conversation, are dropped. The null
            // check comes first because the comparison unboxes the Integer.
            if (message.getConversationId() != null && message.getConversationId() == conversationId) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        append(message);
                    }
                });
            }
        }
    };

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ChatActivity.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_chat;
    }

    @Override
    public ChatPresenter createPresenter() {
        // Read here because the presenter is built with it; a missing extra gives 0.
        conversationId = getIntent().getIntExtra("conversationID", 0);
        return new ChatPresenterImpl(this, conversationId);
    }

    @Override
    public void initializeComponents() {
        txtTitle = findViewById(R.id.txt_title);
        imgSetting = findViewById(R.id.img_setting);
        rcvMessage = findViewById(R.id.rcv_message);
        edtMessage = findViewById(R.id.edt_message);

        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation at the bottom, next to the input field.
        layoutManager.setStackFromEnd(true);
        rcvMessage.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, getPresenter().getListMessage(), getUserFrom());
        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onLongClick(int position) {
                // The adapter position is used directly as an index into the presenter's list.
                Message message = getPresenter().getListMessage().get(position);
                if (isOwn(message)) {
                    confirm(R.string.xoa_tin_nhan, new Runnable() {
                        @Override
                        public void run() {
                            // The position captured at long press is the one onDeletedMessage
                            // later removes.
                            getPresenter().deleteMessage(message.getId(), position);
                        }
                    });
                }
            }

            @Override
            public void onImageClick(int position, int imagePosition) {
                Intent intent = SlideImageMessage.getCallingIntent(ChatActivity.this);
                // Copied into an ArrayList so the image list can travel in the Intent.
                intent.putExtra("arrimg", new ArrayList<>(getPresenter().getListMessage().get(position).getImages()));
                intent.putExtra("position", imagePosition);
                startActivity(intent);
            }

            @Override
            public void onImageLongClick(int position, int imagePosition) {
                Message message = getPresenter().getListMessage().get(position);
                if (isOwn(message)) {
                    confirm(R.string.xoa_anh, new Runnable() {
                        @Override
                        public void run() {
                            getPresenter().deleteMessageImage(message.getId(), position);
                        }
                    });
                }
            }
        });
        rcvMessage.setAdapter(adapter);
        rcvMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The top of the list is in sight: fetch the page before it.
                if (!loading && conversation != null && layoutManager.findFirstVisibleItemPosition() == 0) {
                    // Set before loadmore, so further scroll callbacks at the top do nothing until
                    // onGetListMessage or onGetDataFail clears it.
                    loading = true;
                    getPresenter().loadmore();
                }
            }
        });

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ChatActivity.this, SettingGroupChatActivity.class);
                intent.putExtra("conversationID", conversationId);
                startActivityForResult(intent, REQUEST_CODE_SETTING);
            }
        });
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send(new ArrayList<String>());
            }
        });
        findViewById(R.id.btn_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Up to 10 images can be picked; they arrive in onActivityResult and are sent with
                // the current text.
                ImagePicker.create(ChatActivity.this).limit(10).theme(R.style.ImagePickerTheme).language("vi").start();
            }
        });

        // New messages of this conversation arrive on the user's chat channel.
        channel = PusherManager.getInstance().getChannel();
        // Without a channel no live messages arrive; the screen shows only what it loads.
        if (channel != null) {
            channel.bind(PusherVariable.EVENT_CHAT, liveListener);
        }
        // Set so the scroll listener does not page while the first load is under way.
        loading = true;
        getPresenter().refresh();
    }

    /** Sends the typed text with the images; the ui_id ties the reply to this send. */
    private void send(ArrayList<String> images) {
        // Each send gets a new random UUID.
        getPresenter().sendMessage(conversationId, edtMessage.getText().toString(), "", images, UUID.randomUUID().toString());
    }

    private boolean isOwn(Message message) {
        // Day separators (type 3) carry the user's id too, but are no message.
        Integer type = message.getType();
        // A null type counts as a normal message. Example: a type-3 row with the user's own id
        // returns false, so it cannot be deleted.
        return (type == null || type != 3) && getUserFrom().equals(message.getUserFrom());
    }

    private void confirm(int question, Runnable action) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirm))
                .setMessage(question)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete runs before the dialog closes; the cancel button has no
                        // listener and only closes it.
                        action.run();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show();
    }

    /** Adds a message at the bottom unless it is already shown (a live event of one just sent). */
    private void append(Message message) {
        // A message with a null id never matches, so it is always appended.
        for (Message shown : getPresenter().getListMessage()) {
            if (message.getId() != null && message.getId().equals(shown.getId())) {
                return;
            }
        }
        getPresenter().getListMessage().add(message);
        // Example: a list of 20 becomes 21, so row 20 is announced as inserted and scrolled into
        // view.
        shownCount = getPresenter().getListMessage().size();
        adapter.notifyItemInserted(shownCount - 1);
        rcvMessage.scrollToPosition(shownCount - 1);
    }

    private void messagesRead() {
        // Posted sticky, so a subscriber that registers later still receives the last read event.
        EventBus.getDefault().postSticky(new ReadMessageEvent(String.valueOf(conversationId)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SETTING) {
            // RESULT_OK: the user left the group.
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                // After returning from settings without leaving the group, the conversation is
                // reloaded, since members or name may have changed.
                loading = true;
                getPresenter().refresh();
            }
        }
        // Checked separately from the settings request code, so image results are handled
        // independently.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            ArrayList<String> paths = new ArrayList<>();
            for (Image image : ImagePicker.getImages(data)) {
                paths.add(image.getPath());
            }
            // The picked images are sent with whatever text is in the field at that moment.
            send(paths);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is a field, so the same instance that was bound is the one removed.
        if (channel != null) {
            channel.unbind(PusherVariable.EVENT_CHAT, liveListener);
        }
        super.onDestroy();
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetConversation(Conversation conversation) {
        this.conversation = conversation;
        txtTitle.setText(conversation.getInfo().getName());
        // Boolean.TRUE.equals treats a null group flag as not a group, so the settings icon stays
        // hidden.
        imgSetting.setVisibility(Boolean.TRUE.equals(conversation.getInfo().getGroup()) ? View.VISIBLE : View.GONE);
        Map<Integer, String> names = new HashMap<>();
        for (Participant participant : conversation.getParticipants()) {
            names.put(participant.getId(), participant.getName());
        }
        adapter.setNames(names);
        // Zero marks the next page as the first one, so onGetListMessage scrolls to the newest
        // message.
        shownCount = 0;
        getPresenter().callAPIGetListMessage(conversationId);
    }

    @Override
    public void onGetListMessage(int totalResult) {
        // Computed before shownCount is updated. Example: shownCount 20 and an older page of 20
        // gives size 40 and inserted 20, so the old top row is now at index 20 and is scrolled to.
        int inserted = getPresenter().getListMessage().size() - shownCount;
        // Example for the first page: shownCount 0 and 20 messages, so the list scrolls to row 19.
        boolean first = shownCount == 0;
        shownCount = getPresenter().getListMessage().size();
        adapter.notifyDataSetChanged();
        // The first page opens at the newest message; an older page keeps the row that was on top.
        rcvMessage.scrollToPosition(first ? shownCount - 1 : inserted);
        // Cleared only after the scroll, so paging can resume from the new position.
        loading = false;
        messagesRead();
    }

    @Override
    public void onGetDataFail() {
        // Cleared so a later scroll to the top can try again.
        loading = false;
    }

    @Override
    public void onSuccess(Message message) {
        // The input is cleared only when the send succeeds.
        edtMessage.setText("");
        // Goes through append(), so a live event for the same message does not add it twice.
        append(message);
        messagesRead();
    }

    @Override
    public void onDeletedMessage(int position) {
        // Removes by index; shownCount follows the list so the next page count stays right.
        getPresenter().getListMessage().remove(position);
        shownCount = getPresenter().getListMessage().size();
        adapter.notifyDataSetChanged();
        messagesRead();
    }

    /** The message's images are gone; a message that had nothing else goes too. */
    @Override
    public void onDeletedMessageImage(int position) {
        Message message = getPresenter().getListMessage().get(position);
        // A message with null or empty text has nothing left once its images go, so the whole row
        // is removed.
        if (message.getContent() == null || message.getContent().isEmpty()) {
            onDeletedMessage(position);
        } else {
            message.setImages(new ArrayList<String>());
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public Integer getUserFrom() {
        // The stored user's id, used for ownership checks and handed to the adapter.
        return PrefUtil.getDataUser(this).getUser().getId();
    }
}
