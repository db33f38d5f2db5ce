/*
 * Tests the settings tab of the main screen through the app's own activities, against a local
 * backend started fresh for each test. Every test logs in as staff1 through the login screen and
 * opens the settings page. From there it drives profile editing, password change, language choice,
 * the guide and logout. Results are checked in the backend store, in saved preferences, and in the
 * next screen shown.
 */
package com.cydaro.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.cydaro.Host;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.ui.activity.ChangePasswordActivity;
import com.cydaro.ui.activity.GuideActivity;
import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.activity.ProfileActivity;
import com.cydaro.ui.activity.SplashActivity;
import com.cydaro.ui.activity.UpdateProfileActivity;
import com.cydaro.util.PrefUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings page's jobs through the app's own screens, against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        // The server is started before its URL is read, so the app's network layer points at this
        // test's instance.
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
    }

    @After
    public void stopBackend() {
        // The property is cleared after stopping so that no stale URL leaks into another test.
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
    }

    /**
     * The helper returns whatever activity follows the login tap. On a failed login that is not
     * MainActivity, so callers cast or check the result themselves.
     */
    private Activity logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, account);
        type(login, R.id.edt_password, password);
        tap(login, R.id.btn_login);
        return Host.next();
    }

    private MainActivity settings() {
        MainActivity main = (MainActivity) logIn("staff1", BackendServer.store().password);
        // Page index 4 of the main pager holds the settings page.
        main.getmContent().setCurrentItem(4);
        // The settings page's views exist only after the page is built, so the helper waits until
        // the logout entry can be found.
        Host.waitFor(() -> main.findViewById(R.id.txt_logout) != null);
        return main;
    }

    @Test
    public void ownProfileIsEditedFieldByField() {
        tap(settings(), R.id.txt_profile);
        Activity profile = Host.next();
        assertTrue(profile instanceof ProfileActivity);
        tap(profile, R.id.btn_edit);
        Activity edit = Host.next();
        assertTrue(edit instanceof UpdateProfileActivity);
        type(edit, R.id.edt_name, "Anna Staff");
        type(edit, R.id.edt_phone, "0911222333");
        type(edit, R.id.edt_birthday, "1990-05-04");
        type(edit, R.id.edt_email, "anna@cydaro.test");
        tap(edit, R.id.btn_save);
        // The edit screen finishes only after the save succeeds, so waiting on isFinishing also
        // waits for the server round trip.
        assertTrue(Host.waitFor(edit::isFinishing));
        // Record 7 in the store's users is the one read back, and each edited field must match
        // what was typed.
        JsonObject user = BackendServer.store().need("users", 7);
        assertEquals("Anna Staff", user.get("name").getAsString());
        assertEquals("0911222333", user.get("phone").getAsString());
        assertEquals("1990-05-04", user.get("birthday").getAsString());
        assertEquals("anna@cydaro.test", user.get("email").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() {
        String old = BackendServer.store().password;
        tap(settings(), R.id.txt_change_password);
        Activity change = Host.next();
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.edt_old_password, old);
        type(change, R.id.edt_new_password, "n3w-secret");
        tap(change, R.id.btn_save);
        // A successful change sends the user back to login and clears the saved session.
        assertTrue(Host.next() instanceof LoginActivity);
        assertNull(PrefUtil.getDataUser(app));
        assertTrue(logIn("staff1", "n3w-secret") instanceof MainActivity);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, "staff1");
        // The old password is tried on a fresh login screen after the new one has been proven to
        // work. Failure shows up as a dialog message, not a new activity.
        type(login, R.id.edt_password, old);
        tap(login, R.id.btn_login);
        assertTrue(Host.waitFor(() -> "Wrong account or password".equals(Host.dialogMessage())));
    }

    @Test
    public void wrongCurrentPasswordIsRefusedWithTheServerMessage() {
        tap(settings(), R.id.txt_change_password);
        Activity change = Host.next();
        type(change, R.id.edt_old_password, "not-mine");
        type(change, R.id.edt_new_password, "n3w-secret");
        tap(change, R.id.btn_save);
        // The server's error reaches the user as a toast. The session stays saved and the change
        // screen stays open.
        assertTrue(Host.waitFor(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(PrefUtil.getDataUser(app) != null);
        assertTrue(!change.isFinishing());
    }

    @Test
    public void languageChoiceIsSavedAndAppliedToTheNextScreen() {
        // Each row pairs the preference value stored for a language with the locale language code
        // the next screen must use.
        String[][] choices = {{Key.VIETNAMESE, "vi"}, {Key.ENGLISH, "en"}};
        int[] buttons = {R.id.btn_vietnamese, R.id.btn_english};
        // tab, settings entry, title bar entry, login button
        String[][] texts = {{"Cài đặt", "Đổi mật khẩu", "Đồ thất lạc", "Đăng nhập"}, {"Settings", "Change password", "Lost and found", "Log in"}};
        MainActivity main = settings();
        for (int i = 0; i < buttons.length; i++) {
            tap(main, buttons[i]);
            // Tapping a language button must store its key under Key.LANGUAGE_KEY at once.
            assertEquals(choices[i][0], PrefUtil.getString(app, Key.LANGUAGE_KEY, ""));
            // A freshly built activity must pick up the chosen locale.
            Activity next = Robolectric.buildActivity(GuideActivity.class).setup().get();
            assertEquals(choices[i][1], next.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // Restarting through the splash screen and idling one simulated second shows that the
            // choice survives into a new main screen, not just the current one.
            Robolectric.buildActivity(SplashActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            MainActivity restarted = (MainActivity) Host.next();
            restarted.getmContent().setCurrentItem(4);
            Host.waitFor(() -> restarted.findViewById(R.id.txt_logout) != null);
            assertEquals(texts[i][0], ((TabLayout) restarted.findViewById(R.id.tab_bar)).getTabAt(4).getText().toString());
            assertEquals(texts[i][1], ((TextView) restarted.findViewById(R.id.txt_change_password)).getText().toString());
            assertEquals(texts[i][2], ((TextView) restarted.findViewById(R.id.btn_lost_found)).getText().toString());
            Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            assertEquals(texts[i][3], ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
            // The restarted screen becomes the one tapped on the next pass, so the second language
            // is chosen from a live activity.
            main = restarted;
        }
    }

    @Test
    public void guideOpensFromSettings() {
        tap(settings(), R.id.txt_guide);
        assertTrue(Host.next() instanceof GuideActivity);
    }

    @Test
    public void logoutFromSettingsAfterConfirming() {
        MainActivity main = settings();
        tap(main, R.id.txt_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.next() instanceof LoginActivity);
        // Logout closes the main screen as well as clearing the saved user.
        assertTrue(main.isFinishing());
        assertNull(PrefUtil.getDataUser(app));
    }
}
