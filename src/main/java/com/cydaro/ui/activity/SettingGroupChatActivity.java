/*
 * Shows a group conversation's settings screen: it asks the presenter for the conversation by the
 * id passed in the intent, then fills the avatar, name, member count and member list from the
 * answer. User actions (collapsing the list, leaving, adding or removing members, admin changes,
 * renaming, picking a new avatar, toggling the two setting switches) become presenter calls, and
 * successful add or delete answers trigger a fresh fetch that rebuilds the list. The fields
 * isVisible and allowChat hold the current setting values shared between presenter callbacks and
 * the switch listeners. showAll decides whether the list holds everyone or only the first three
 * members.
 */
package com.cydaro.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Conversation;
import com.cydaro.model.Participant;
import com.cydaro.network.BuildConfig;
import com.cydaro.presenter.SettingGroupChatPresenter;
import com.cydaro.presenter.impl.SettingGroupChatPresenterImpl;
import com.cydaro.ui.adapter.MemberAdapter;
import com.cydaro.util.PrefUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SettingGroupChatActivity extends BaseActivity<SettingGroupChatPresenter> implements SettingGroupChatView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_member)
    TextView txtMember;
    @BindView(R.id.btn_show)
    TextView btnShow;
    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;
    @BindView(R.id.btn_leave)
    TextView btnLeave;
    @BindView(R.id.btn_add)
    LinearLayout btnAdd;
    @BindView(R.id.switchCanSee)
    Switch switchCanSee;
    @BindView(R.id.switchCanAnswer)
    Switch switchCanAnswer;
    @BindView(R.id.rlCanSee)
    RelativeLayout rlCanSee;
    @BindView(R.id.rlCanAnswer)
    RelativeLayout rlCanAnswer;

    /**
     * Created anew on every conversation fetch and null until the first onGetConversation, which
     * is why btn_show is guarded by the conversation null check.
     */
    private MemberAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance, holding either all participants or the first three.
     */
    private ArrayList<Participant> participants;
    private Conversation conversation;
    private int conversationId;
    /**
     * Starts true, so the first fetch lists every member and the first btn_show click collapses
     * the list.
     */
    private boolean showAll = true;
    private static final int REQUEST_CODE_ADD_MEMBER = 555;

    private String imgPath = "";
    /**
     * Both values are sent as strings to updateConversationSetting on every switch change, so the
     * untouched setting is resent with its last stored value.
     */
    private int isVisible = 0;
    private int allowChat = 0;

    /**
     * Set by checkAdmin when the stored user's id matches an admin participant, then read by
     * showRoleOfAdmin.
     */
    private boolean isUser = false;

    @Override
    public void initializeComponents() {
        ButterKnife.bind(this);
        participants = new ArrayList<>();
        // Falls back to 0 when the extra is missing; this id is used in every presenter call
        // below.
        conversationId = getIntent().getIntExtra("conversationID", 0);
        getPresenter().callAPIGetConversation(conversationId);
        // Any change, whether from the user or from setChecked in showRoleOfAdmin, pushes both
        // settings to the presenter.
        switchCanSee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isVisible = 1;
                } else {
                    isVisible = 0;
                }
                getPresenter().updateConversationSetting(conversationId, String.valueOf(isVisible), String.valueOf(allowChat));
            }
        });
        switchCanAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to 1 and unchecked to 2 here, unlike the 1/0 pair used by
                // switchCanSee.
                if (isChecked){
                    allowChat = 1;
                } else {
                    allowChat = 2;
                }
                getPresenter().updateConversationSetting(conversationId, String.valueOf(isVisible), String.valueOf(allowChat));
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_chat_setting;
    }

    @Override
    public SettingGroupChatPresenter createPresenter() {
        return new SettingGroupChatPresenterImpl(this);
    }

    @OnClick({R.id.img_back, R.id.btn_show, R.id.btn_leave, R.id.btn_add, R.id.img_avatar, R.id.txt_name, R.id.switchCanSee, R.id.switchCanAnswer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_show:
                // Before the first fetch there is neither an adapter nor a participant list to
                // toggle.
                if (conversation == null) {
                    break;
                }
                // Example: with 5 members, a click from the expanded state leaves members 0, 1 and
                // 2; lists of 3 or fewer stay whole in both states.
                showAll = !showAll;
                participants.clear();
                if (showAll) {
                    btnShow.setText(getString(R.string.thu_gon));
                    participants.addAll(conversation.getParticipants());
                } else {
                    btnShow.setText(getString(R.string.all));
                    if (conversation != null && conversation.getParticipants().size() > 3) {
                        participants.add(conversation.getParticipants().get(0));
                        participants.add(conversation.getParticipants().get(1));
                        participants.add(conversation.getParticipants().get(2));
                    } else {
                        participants.addAll(conversation.getParticipants());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_leave:
                // The screen closes only when the presenter reports success through
                // onLeaveSuccess.
                getPresenter().leave(conversationId);
                break;
            case R.id.btn_add:
                Intent intent = new Intent(SettingGroupChatActivity.this, AddMemberGroupChatActivity.class);
                // The picked member ids come back in onActivityResult under
                // REQUEST_CODE_ADD_MEMBER.
                intent.putExtra("isCreateGroup", false);
                startActivityForResult(intent, REQUEST_CODE_ADD_MEMBER);
                break;
            case R.id.img_avatar:
                // Limited to one image; the result is picked up in onActivityResult through
                // ImagePicker.shouldHandle.
                ImagePicker.create(this).limit(1).theme(R.style.ImagePickerTheme).language("vi").start();
                break;
            case R.id.txt_name:
                // The rename dialog prefills the current name, so it needs a loaded conversation.
                if (conversation == null) {
                    break;
                }
                showDialogUpdateName();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carries the listMember extra; a cancelled picker adds nobody.
        if (requestCode == REQUEST_CODE_ADD_MEMBER && resultCode == RESULT_OK) {
            ArrayList<Integer> listMember = data.getIntegerArrayListExtra("listMember");
            getPresenter().addMember(conversationId, listMember);
        }

        // Checked independently of the add-member branch; the picker's own request code decides
        // whether this branch runs.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            // Only the first image is used, matching limit(1); the preview shows before the server
            // call, and the currently displayed name is sent along with the new path.
            imgPath = images.get(0).getPath();
            Glide.with(SettingGroupChatActivity.this).load(images.get(0).getPath()).into(imgAvatar);
            String groupName = txtName.getText().toString();
            getPresenter().updateConversation(conversationId, groupName, imgPath);
        }
    }


    /**
     * Returns this activity as the view's Context.
     */
    public Context gContext() {
        return this;
    }

    @Override
    public void onGetDataFail() {

    }

    @Override
    public void onGetConversation(Conversation conversation) {
        this.conversation = conversation;
        // The stored image path is appended to the chat host to form the URL; the placeholder
        // shows while loading.
        Glide.with(this)
                .load(BuildConfig.chatHost() + this.conversation.getInfo().getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_default_avatar))
                .into(imgAvatar);
        txtName.setText(this.conversation.getInfo().getName());
        // The count uses the full participant list, not the possibly collapsed one.
        txtMember.setText(getString(R.string.member) + "(" + this.conversation.getParticipants().size() + ")");

        participants.clear();
        if (showAll) {
            participants.addAll(this.conversation.getParticipants());
        } else {
            if (this.conversation.getParticipants().size() > 3) {
                participants.add(this.conversation.getParticipants().get(0));
                participants.add(this.conversation.getParticipants().get(1));
                participants.add(this.conversation.getParticipants().get(2));
            } else {
                participants.addAll(this.conversation.getParticipants());
            }
        }

        // The same canDelete flag given to the adapter also decides btnAdd's visibility at the end
        // of this method.
        adapter = new MemberAdapter(this, participants, this.conversation.getInfo().getCanDelete());

        adapter.setOnItemClickListener(new MemberAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(SettingGroupChatActivity.this, ProfileActivity.class);
                // participants is the displayed list, so position maps directly to the tapped row.
                intent.putExtra("id", participants.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void onDelete(int position) {
                new AlertDialog.Builder(SettingGroupChatActivity.this)
                        .setTitle(getString(R.string.confirm))
                        .setMessage(R.string.xoa_thanh_vien)
                        .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ArrayList<Integer> listMember = new ArrayList<>();
                                // Indexes the full list rather than the displayed one; positions
                                // agree because the collapsed list keeps the first three members
                                // in order.
                                listMember.add(conversation.getParticipants().get(position).getId());
                                // A successful delete comes back through onDeleteSuccess, which
                                // re-fetches and rebuilds the list.
                                getPresenter().deleteMember(conversationId, listMember);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .create().show();
            }

            @Override
            public void onSetAdmin(int position) {
                getPresenter().setAdmin(conversationId, conversation.getParticipants().get(position).getId());
            }

            @Override
            public void onRemoveAdmin(int position) {
                getPresenter().removeAdmin(conversationId, conversation.getParticipants().get(position).getId());
            }
        });

        rcvMember.setLayoutManager(new LinearLayoutManager(this));
        rcvMember.setAdapter(adapter);

        if (conversation.getInfo().getCanDelete()) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDeleteSuccess() {
        // Re-fetching replaces conversation and builds a new adapter while keeping the current
        // showAll state.
        getPresenter().callAPIGetConversation(conversationId);
    }

    @Override
    public void onLeaveSuccess() {
        // RESULT_OK lets the calling screen react to the user having left.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddSuccess() {
        getPresenter().callAPIGetConversation(conversationId);
    }

    @Override
    public void onUpdateSuccess() {
        // Closes the screen once the presenter reports an update.
        finish();
    }

    @Override
    public void onShowRoleOfAdmin(int isVisible, int allowChat) {
        // Only stores the values; showRoleOfAdmin presets the switches from them, so they take
        // effect only if stored before it runs.
        this.isVisible = isVisible;
        this.allowChat = allowChat;
    }

    public void showDialogUpdateName() {
        Dialog dialog = new Dialog(SettingGroupChatActivity.this);
        dialog.setContentView(R.layout.dialog_updte_name_group);
        EditText edtName = dialog.findViewById(R.id.edt_name);
        edtName.setText(conversation.getInfo().getName());
        TextView txtCancel = dialog.findViewById(R.id.txtCancle);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        // Set on the window after the content view so the dialog spans the screen width.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty avatar path is sent with the new name, and the title changes before the
                // server answers.
                String avatar = "";
                String groupName = edtName.getText().toString();
                txtName.setText(groupName);
                getPresenter().updateConversation(conversationId, groupName, avatar);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void checkAdmin(List<Participant> listParticipants) {
        // Compares the stored user's id against the id of each admin participant.
        int userId = PrefUtil.getDataUser(this).getUser().getId();
        for (int i = 0; i < listParticipants.size(); i++) {
            if (listParticipants.get(i).getAdmin()) {
                // getId returns an Integer, so intValue compares numbers rather than object
                // references.
                if (userId == listParticipants.get(i).getId().intValue()) {
                    Log.d("abcde", "checkAdmin: " + listParticipants.get(i).getId());
                    isUser = true;
                    // Runs at the moment of the match, so a later non-admin entry that resets
                    // isUser does not hide panels already shown.
                    showRoleOfAdmin();
                }
            } else {
                isUser = false;
            }
        }
    }

    @Override
    public void updateSuccessful(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showRoleOfAdmin() {
        Log.d("abcde", "showRoleOfAdmin: " + isUser);
        // Non-admins keep the panels' layout visibility; switches are only ever checked here,
        // never unchecked, and setChecked fires the listeners that resend both settings.
        if (isUser) {
            rlCanSee.setVisibility(View.VISIBLE);
            rlCanAnswer.setVisibility(View.VISIBLE);
            if (isVisible == 1) {
                switchCanSee.setChecked(true);
            }
            if (allowChat == 1) {
                switchCanAnswer.setChecked(true);
            }
        }
    }
}
