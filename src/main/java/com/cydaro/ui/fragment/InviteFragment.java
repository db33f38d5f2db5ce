/*
 * Builds the contact list once in initializeComponents by reading every phone row from the
 * contacts provider, sorted by display name, and hands that list to InviteAdapter. Each edit of
 * the search text is passed to the adapter's filer. An invite tap reads the phone number back from
 * contacts at the position the adapter reports. Back pops this fragment off the activity's back
 * stack.
 */
package com.cydaro.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.model.DeviceContact;
import com.cydaro.presenter.InvitePresenter;
import com.cydaro.presenter.impl.InvitePresenterImpl;
import com.cydaro.ui.adapter.InviteAdapter;

import java.util.ArrayList;

/**
 * The device's phone book (READ_CONTACTS is granted before this opens), searchable by name; the
 * invite button of a row opens a text message to that number with the app's download link.
 */
public class InviteFragment extends BaseFragment<InvitePresenter> implements InviteView {
    /**
     * Shared by the adapter and the invite callback; cleared at each initializeComponents so a
     * recreated view does not list every contact twice.
     */
    private ArrayList<DeviceContact> contacts = new ArrayList<>();

    @Override
    public InvitePresenter createPresenter() {
        return new InvitePresenterImpl(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_invite;
    }

    @Override
    public void initializeComponents(View view) {
        contacts.clear();
        // Only these two columns are read, so index 0 is the name and index 1 the number.
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = getContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            // query may return null; the loop then runs zero times and the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                DeviceContact contact = new DeviceContact();
                // A missing display name becomes an empty string, so each contact has a non-null
                // name.
                contact.setName(cursor.getString(0) == null ? "" : cursor.getString(0));
                contact.setPhone(cursor.getString(1));
                contacts.add(contact);
            }
        }
        InviteAdapter adapter = new InviteAdapter(getContext(), contacts);
        adapter.setOnItemClickListener(new InviteAdapter.OnItemClickListener() {
            @Override
            public void onInviteClick(int position) {
                // smsto with a single number opens a messaging app addressed to that recipient;
                // Uri.encode escapes characters such as '+' and spaces.
                Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(contacts.get(position).getPhone())));
                // sms_body pre-fills the text: loi_moi is formatted with the app name and
                // Key.URL_PLAY_STORE.
                sms.putExtra("sms_body", getString(R.string.loi_moi, getString(R.string.app_name), Key.URL_PLAY_STORE));
                startActivity(sms);
            }
        });
        RecyclerView rcvContact = view.findViewById(R.id.rcv_contact);
        rcvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvContact.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.edt_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, with the whole current text.
                adapter.filer(s.toString());
            }
        });
        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }
}
