/*
 * Lets the user give a new group chat a name and a picture before it is created. It reads the
 * chosen members from the launching Intent's "listMember" extra and lists them. On Done it passes
 * their ids, the typed name and the picked image path to the presenter's createConversation. The
 * image comes back from ImagePicker through onActivityResult, which fills imgPath. When the
 * presenter calls onSuccess, the activity opens ChatActivity for the new conversation and finishes
 * itself.
 */
package com.cydaro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.cydaro.R;
import com.cydaro.base.BaseActivity;
import com.cydaro.model.Contact;
import com.cydaro.model.Conversation;
import com.cydaro.presenter.SetNameAvatarGroupChatPresenter;
import com.cydaro.presenter.impl.SetNameAvatarGroupChatPresenterImpl;
import com.cydaro.ui.adapter.ContactAdapter;
import com.cydaro.util.Util;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SetNameAvatarGroupChatActivity extends BaseActivity<SetNameAvatarGroupChatPresenter> implements SetNameAvatarGroupChatView{

    private static final String TAG = "SetNameAvatarGroup";

    @BindView(R.id.img_pick_image)
    CircleImageView imgPickImage;
    @BindView(R.id.edt_group_name)
    EditText edtGroupName;
    @BindView(R.id.txt_member)
    TextView txtMember;
    @BindView(R.id.rcv_member)
    RecyclerView rcvMember;

    private ArrayList<Contact> listMember;
    private ContactAdapter adapter;
    /**
     * Empty until an image is picked; Done refuses to go on while it is empty.
     */
    private String imgPath;

    @Override
    public int getContentViewId() {
        return R.layout.activity_set_name_avatar_group_chat;
    }

    @Override
    public void initializeComponents() {
        // Set before anything else so the empty check in onViewClicked works even when no image
        // has been picked.
        imgPath = "";
        ButterKnife.bind(this);

        listMember = new ArrayList<>();
        // The launching Intent must carry a serializable Collection of Contact under "listMember";
        // without it addAll gets null and throws NullPointerException.
        listMember.addAll(((Collection<Contact>) getIntent().getSerializableExtra("listMember")));

        adapter = new ContactAdapter(this, listMember);
        adapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        });

        rcvMember.setLayoutManager(new LinearLayoutManager(this));

        rcvMember.setAdapter(adapter);
        // The header shows the member count, for example three contacts give "THÀNH VIÊN (3)".
        txtMember.setText("THÀNH VIÊN (" + listMember.size() + ")");
    }

    @Override
    public SetNameAvatarGroupChatPresenter createPresenter() {
        return new SetNameAvatarGroupChatPresenterImpl(this);
    }

    @OnClick({R.id.btn_close, R.id.btn_done, R.id.img_pick_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.btn_done:
                // Both a picked image and a name are required; the name is compared untrimmed, so
                // a name of only spaces passes.
                if (!imgPath.equals("") && !edtGroupName.getText().toString().equals("")){
                    String name = edtGroupName.getText().toString();
                    ArrayList<Integer> listID = new ArrayList<>();
                    // Only the ids go to the presenter, in the same order as the list.
                    for (Contact member : listMember){
                        listID.add(member.getId());
                    }
                    getPresenter().createConversation(listID, name, imgPath);
                } else {
                    Util.showMessenger(getString(R.string.ban_chua_chon_anh_hoac_ten_nhom), SetNameAvatarGroupChatActivity.this);
                }
                break;
            case R.id.img_pick_image:
                // limit(1) lets the user pick at most one image, which is why onActivityResult
                // reads only index 0.
                ImagePicker.create(this)
                        .limit(1)
                        .theme(R.style.ImagePickerTheme)
                        .language("vi")
                        .start();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // shouldHandle picks out the picker's own results; any other result skips this block and
        // only reaches super.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)){
            List<Image> images = ImagePicker.getImages(data);
            // The first image's path is both kept for Done and loaded into the round preview
            // below.
            imgPath = images.get(0).getPath();

            Glide.with(this)
                    .load(images.get(0).getPath())
                    .into(imgPickImage);
        }
        // Called for every result, whether or not the picker handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context gContext() {
        return this;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        Intent intent = ChatActivity.getCallingIntent(SetNameAvatarGroupChatActivity.this);
        // The new conversation's id goes into the Intent under the "conversationID" key.
        intent.putExtra("conversationID", conversation.getInfo().getId());
        startActivity(intent);
        // Finishing removes this form from the back stack, so Back from the chat does not return
        // to it.
        finish();
    }
}
