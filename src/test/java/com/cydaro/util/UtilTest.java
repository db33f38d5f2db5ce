/*
 * Checks Util's helpers under Robolectric: accent stripping for searches, the shared loading
 * dialog, a message dialog with an OK callback, and the forced return to login. Dialogs are found
 * through ShadowDialog and ShadowAlertDialog. The main looper is idled after button clicks so
 * posted callbacks run before the assertions.
 */
package com.cydaro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.cydaro.model.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /**
     * The region, department and checklist searches lower-case both sides, then strip the marks.
     */
    @Test
    public void removeAccentMakesSearchAccentInsensitive() {
        // Đ has no Unicode decomposition into a base letter plus a mark. The expected "duong"
        // therefore needs removeAccent to turn it into d explicitly.
        assertEquals("duong nguyen hue", Util.removeAccent("Đường Nguyễn Huệ".toLowerCase()));
        // Without lower-casing first, case is kept: "Đà Nẵng" gives "Da Nang".
        assertEquals("Da Nang", Util.removeAccent("Đà Nẵng"));
        assertTrue(Util.removeAccent("Phòng Đón Tiếp".toLowerCase()).contains(Util.removeAccent("don tiep")));
        // null gives the empty string, so a missing name can be searched without a check.
        assertEquals("", Util.removeAccent(null));
    }

    /**
     * Overlapping requests share one loader, and any one hide closes it.
     */
    @Test
    public void loaderIsSharedAndClosedByOneHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Hiding while nothing is shown must not fail. It also starts from no loader, since getIns
        // hands back shared state.
        Util.getIns().hideLoadding();
        Util.getIns().showLoadding(null);
        // A null activity shows nothing rather than throwing.
        assertNull(ShadowDialog.getLatestDialog());

        Util.getIns().showLoadding(activity);
        Dialog loader = ShadowDialog.getLatestDialog();
        Util.getIns().showLoadding(activity);
        // A second show while one is up reuses it: still exactly one shown dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(loader.isShowing());

        Util.getIns().hideLoadding();
        // One hide closes the loader after two shows, so shows are not counted.
        assertFalse(loader.isShowing());
        // Hiding an already closed loader must not throw.
        Util.getIns().hideLoadding();
    }

    @Test
    public void messageWithListenerRunsOnOkOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] ok = new int[1];
        Util.showMessenger("Saved", activity, new Util.OnButtonClickListener() {
            @Override
            public void onOK() {
                ok[0]++;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Saved", shadowOf(dialog).getMessage().toString());
        // Not cancelable, so the back key does not close it; the positive button is the way out.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The listener ran exactly once, and the click also closed the dialog.
        assertEquals(1, ok[0]);
        assertFalse(dialog.isShowing());
    }

    /**
     * token_expired / token_invalid: the saved session goes and login opens over everything.
     */
    @Test
    public void showLoginClearsSessionAndOpensLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Any saved Data will do; it only has to be gone after showLogin.
        PrefUtil.saveDataUser(new Data(null, "old"), activity);

        Util.showLogin(activity);

        assertNull(PrefUtil.getDataUser(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.cydaro.ui.activity.LoginActivity", next.getComponent().getClassName());
        // Only the two flags are masked and compared. NEW_TASK with CLEAR_TASK starts login in a
        // fresh task and drops the activities beneath it, so back cannot return to a logged-out
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
