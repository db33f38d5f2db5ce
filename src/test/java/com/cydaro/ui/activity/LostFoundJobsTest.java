/*
 * Drives the lost-and-found screens end to end under Robolectric against the local backend. Setup
 * logs in through the login screen and follows the main screen's entry to the list screen, which
 * every test then uses. Robolectric only records started screens, so next builds each one from the
 * recorded intent and keeps that intent in asked; done later returns the callee's result to the
 * caller under it. List state is read two ways: from each tab fragment's presenter data, which the
 * waits poll, and from rows laid out at a fixed size. Stored records are looked up by name in the
 * backend store.
 */
package com.cydaro.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.model.LostFound;
import com.cydaro.ui.fragment.LostFoundFragment;
import com.esafirm.imagepicker.features.ImagePickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lost-and-found jobs through the app's own screens, from the main screen's entry, against the
 * local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LostFoundJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set once in setup; the tab, filter and result helpers all act on this same list screen.
     */
    private ListLostFoundActivity list;

    @Before
    public void openTheList() throws Exception {
        // The base URL property is set before any screen is built, so the login and list requests
        // reach this backend.
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, "staff1");
        type(login, R.id.edt_password, BackendServer.store().password);
        tap(login, R.id.btn_login);
        // Host.next is expected to give the main screen the login opened, and the next call the
        // list screen; the cast fails setup otherwise.
        Activity main = Host.next();
        tap(main, R.id.btn_lost_found);
        list = (ListLostFoundActivity) Host.next();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
    }

    /** The tab of that type (1 lost, 2 found), once its first page has come (the seed fills both). */
    private LostFoundFragment tab(int type) {
        // A one-slot array lets the polling lambda hand the matching fragment out, since a lambda
        // cannot assign a local.
        LostFoundFragment[] found = new LostFoundFragment[1];
        assertTrue(Host.waitFor(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof LostFoundFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                    found[0] = (LostFoundFragment) f;
                }
            }
            // Waiting for a non-empty presenter list, not just the fragment, means callers see the
            // first page; on timeout waitFor gives false and the assertTrue fails.
            return found[0] != null && !found[0].getPresenter().getListData().isEmpty();
        }));
        return found[0];
    }

    /** "name | status" of each row the tab shows. */
    private List<String> rows(LostFoundFragment tab) {
        RecyclerView rcv = tab.getView().findViewById(R.id.rcv);
        // Without a measure and layout pass the RecyclerView has no children; the 1080 by 5000 box
        // creates every row that fits, and rows past it are not read.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            View row = rcv.getChildAt(i);
            // Both texts carry their labels, so a row reads like "Item name: Wallet | Status: In
            // storage".
            rows.add(((TextView) row.findViewById(R.id.txt_name)).getText() + " | " + ((TextView) row.findViewById(R.id.txt_status)).getText());
        }
        return rows;
    }

    private List<String> waitForRows(LostFoundFragment tab, int count) {
        assertTrue(Host.waitFor(() -> tab.getPresenter().getListData().size() == count));
        return rows(tab);
    }

    /** Starts the screen the app asked for; done hands its result back to the screen that asked. */
    private Intent asked;

    private <T extends Activity> T next(Class<T> screen) {
        // peek waits without taking the intent; get then removes it, so the following call sees
        // the next started screen.
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        asked = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(screen, asked).setup().get();
    }

    private void done(Activity caller, Activity callee, Intent request) {
        assertTrue(Host.waitFor(callee::isFinishing));
        // The result goes back under the original request intent, in place of the platform's
        // result delivery.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Idling the main looper runs what the caller posts while handling the result, such as a
        // list reload.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LostFoundDetailActivity open(LostFoundFragment tab, String name) {
        List<LostFound> items = tab.getPresenter().getListData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemName().equals(name)) {
                // Called only for its layout pass, so a view holder exists at the item's position
                // to be clicked.
                rows(tab);
                ((RecyclerView) tab.getView().findViewById(R.id.rcv)).findViewHolderForAdapterPosition(i).itemView.performClick();
                LostFoundDetailActivity detail = next(LostFoundDetailActivity.class);
                // The detail's R.id.view turning visible is taken as the item having loaded.
                assertTrue(Host.waitFor(() -> detail.findViewById(R.id.view).getVisibility() == View.VISIBLE));
                return detail;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static String status(Activity detail) {
        return ((TextView) detail.findViewById(R.id.txt_status)).getText().toString();
    }

    private static int logSize(Activity detail) {
        return ((RecyclerView) detail.findViewById(R.id.rcv_timeline)).getAdapter().getItemCount();
    }

    /** Fills the form shown over the detail screen and saves it. */
    private void fillPerson(AppCompatActivity detail, String name, String phone, String room) {
        // The form is a fragment put into the detail screen's content container, so it is looked
        // up there.
        Host.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(android.R.id.content) != null);
        View form = detail.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        ((EditText) form.findViewById(R.id.edt_name)).setText(name);
        ((EditText) form.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.edt_room)).setText(room);
        form.findViewById(R.id.btn_save).performClick();
    }

    private JsonObject stored(String name) {
        // Returns the first record whose item_name matches exactly, or null when none does.
        for (JsonObject x : BackendServer.store().t("lost_founds")) {
            if (name.equals(x.get("item_name").getAsString())) {
                return x;
            }
        }
        return null;
    }

    @Test
    public void aFoundItemWithAPhotoIsListedInTheFoundTabAsInStorage() throws Exception {
        LostFoundFragment found = tab(2);
        found.getView().findViewById(R.id.btn_add).performClick();
        CreateLostFoundActivity create = next(CreateLostFoundActivity.class);
        // Copied because the picker's next call overwrites asked, and the create screen's result
        // must reach the list under this request.
        Intent addRequest = asked;
        type(create, R.id.edt_name, "Blue umbrella");
        type(create, R.id.edt_location, "Lobby");
        type(create, R.id.edt_storage, "Cabinet C");
        type(create, R.id.edt_person_name, "Hoa Staff");
        type(create, R.id.edt_room, "305");
        // The photo comes from the gallery through the picker, which copies it into the app's files.
        tap(create, R.id.btn_image);
        // The picker starts the gallery in turn, so two starts are recorded: the picker, consumed
        // here, and the gallery, taken next.
        Activity picker = next(ImagePickerActivity.class);
        Intent pickRequest = asked;
        Intent gallery = shadowOf(app).getNextStartedActivity();
        File photo = new File(app.getCacheDir(), "umbrella.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The gallery answers the picker with a file URI, and the picker's own result then goes to
        // the create screen.
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        done(create, picker, pickRequest);
        assertEquals("1", ((TextView) create.findViewById(R.id.txt_images)).getText().toString());
        tap(create, R.id.btn_save);
        done(list, create, addRequest);

        // Three rows means the new item joined the two seeded found items under the default
        // filter.
        assertTrue(waitForRows(found, 3).contains("Item name: Blue umbrella | Status: In storage"));
        JsonObject item = stored("Blue umbrella");
        assertEquals("Cabinet C", item.get("location_storage").getAsString());
        assertEquals("Hoa Staff", item.get("user_pick_name").getAsString());
        assertEquals("305", item.get("user_pick_room").getAsString());
        assertEquals(1, item.getAsJsonArray("images").size());
    }

    @Test
    public void aWordOfTheNameFindsTheItem() {
        LostFoundFragment found = tab(2);
        assertEquals(2, found.getPresenter().getListData().size());
        EditText search = found.getView().findViewById(R.id.edt_search);
        // Lowercase "wall" finding "Wallet" shows the search the test expects matches part of the
        // name and ignores case.
        search.setText("wall");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Host.waitFor(() -> found.getPresenter().getListData().size() == 1));
        assertEquals("Item name: Wallet | Status: In storage", rows(found).get(0));
    }

    @Test
    public void theStatusFilterAppliesToBothTabs() {
        LostFoundFragment lost = tab(1);
        LostFoundFragment found = tab(2);
        assertEquals(2, lost.getPresenter().getListData().size());
        // The filter button belongs to the list screen, and one dialog sets the filter for both
        // tabs.
        tap(list, R.id.btn_filter);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_receive)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.cb_storage)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.cb_return_lost)).setChecked(true);
        // With only the returned status checked, each tab reloads to its single returned item.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(List.of("Item name: Scarf | Status: Returned to owner"), waitForRows(lost, 1));
        assertEquals(List.of("Item name: Jacket | Status: Returned to owner"), waitForRows(found, 1));
    }

    @Test
    public void aFoundItemGoesBackToItsOwner() {
        LostFoundFragment found = tab(2);
        LostFoundDetailActivity detail = open(found, "Wallet");
        Intent detailRequest = asked;
        assertEquals("In storage", status(detail));
        // Taken before the action so the later check can require exactly one new timeline entry.
        int log = logSize(detail);
        tap(detail, R.id.btn_update_user_lost);
        fillPerson(detail, "Anna Berg", "0912000222", "410");
        assertTrue(Host.waitFor(() -> "Returned to owner".equals(status(detail))));
        assertEquals(log + 1, logSize(detail));
        assertEquals("Anna Berg", ((TextView) detail.findViewById(R.id.txt_lost_name)).getText().toString());
        assertEquals("0912000222", stored("Wallet").get("user_lost_phone").getAsString());
        // Back in the list, the default filter no longer shows it.
        detail.finish();
        // The finished detail's result makes the list reload under the default filter, which hides
        // returned items, leaving one found item.
        done(list, detail, detailRequest);
        assertEquals(List.of("Item name: Earphones | Status: Received"), waitForRows(found, 1));
    }

    @Test
    public void aLostItemGetsItsFinderAndGoesBackToItsOwner() {
        LostFoundDetailActivity detail = open(tab(1), "Black phone");
        assertEquals("Received", status(detail));
        int log = logSize(detail);
        tap(detail, R.id.btn_update_user_found);
        fillPerson(detail, "Khanh Staff", "0912000333", "");
        assertTrue(Host.waitFor(() -> "In storage".equals(status(detail))));
        assertEquals(log + 1, logSize(detail));
        assertEquals("Khanh Staff", ((TextView) detail.findViewById(R.id.txt_found_name)).getText().toString());
        // No form is filled for this step; the tap alone should mark the item returned and add a
        // second timeline entry.
        tap(detail, R.id.btn_update_user_lost);
        assertTrue(Host.waitFor(() -> "Returned to owner".equals(status(detail))));
        assertEquals(log + 2, logSize(detail));
        // Status 2 in the store is what this test expects for an item returned to its owner.
        assertEquals(2, stored("Black phone").get("status").getAsInt());
    }

    @Test
    public void anItemWithoutANameIsRefused() {
        tab(1).getView().findViewById(R.id.btn_add).performClick();
        CreateLostFoundActivity create = next(CreateLostFoundActivity.class);
        type(create, R.id.edt_location, "Lobby");
        type(create, R.id.edt_person_name, "Tran Thi Mai");
        // Taken before saving so the later check shows the refused item was never stored.
        int before = BackendServer.store().t("lost_founds").size();
        tap(create, R.id.btn_save);
        assertTrue(Host.waitFor(() -> "The item needs a name".equals(Host.dialogMessage())));
        // The create screen stays open so the form can still be corrected.
        assertFalse(create.isFinishing());
        assertEquals(before, BackendServer.store().t("lost_founds").size());
    }
}
