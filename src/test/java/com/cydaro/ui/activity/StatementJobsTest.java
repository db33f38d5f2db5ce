/*
 * Records a violation through the app's screens and checks the statement list. A leader logs in,
 * the main screen's statement entry puts a StatementFragment in the main activity's content
 * container, and the list's first row is read before and after adding. The create screen is built
 * from the intent the fragment started, filled, given a department from a loaded list and a time
 * from the pickers' defaults, and its result is handed back to the main screen. Stored fields are
 * checked in the backend's statements table, and a double refresh must leave the list as it was.
 */
package com.cydaro.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.ui.fragment.StatementFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import backend.BackendServer;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The statement jobs through the app's own screens, from the main screen's entry, against the local
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("cydaro.baseurl", BackendServer.url());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
    }

    /** The first line of each statement the list shows. */
    private static String firstRow(StatementFragment statements, int count) {
        // Waits for the presenter's count, then lays the list out in a 1080 by 3000 box so its
        // rows exist as children.
        assertTrue(Host.waitFor(() -> statements.getPresenter().getListStatement().size() == count));
        RecyclerView rcv = statements.getView().findViewById(R.id.rcv);
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 3000);
        // Every row must have been laid out, so a count that does not fit the box fails here.
        assertEquals(count, rcv.getChildCount());
        return ((TextView) rcv.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void aViolationOfAStaffMemberIsRecordedAndListedFirst() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_account, "leader1");
        type(login, R.id.edt_password, BackendServer.store().password);
        tap(login, R.id.btn_login);
        MainActivity main = (MainActivity) Host.next();
        tap(main, R.id.btn_statement);
        // The statement list is a fragment inside the main screen, not a separate activity.
        StatementFragment statements = (StatementFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("Lan Staff (9) - Engineering", firstRow(statements, 2));

        statements.getView().findViewById(R.id.btn_add).performClick();
        assertTrue(Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // The request intent is kept so the create screen's result can be returned under it.
        Intent request = shadowOf(app).getNextStartedActivity();
        CreateViolationActivity create = Robolectric.buildActivity(CreateViolationActivity.class, request).setup().get();
        type(create, R.id.edt_staff_name, "Khanh Staff");
        type(create, R.id.edt_staff_id, "8");
        type(create, R.id.edt_describe, "Smoking in the lobby");
        type(create, R.id.edt_result, "Warning");
        // quarterNames is private, so it is read through reflection; the wait holds until the
        // names have loaded, so the department dialog has entries to pick.
        Field departments = CreateViolationActivity.class.getDeclaredField("quarterNames");
        departments.setAccessible(true);
        assertTrue(Host.waitFor(() -> get(departments, create) != null));
        // The dialog's first department is picked; the test expects it stored as quarter_id 1.
        tap(create, R.id.btn_department);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The date picker's default is accepted, and idling lets the time picker follow, whose
        // default is accepted too.
        tap(create, R.id.btn_time);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(create, R.id.btn_save);
        assertTrue(Host.waitFor(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        // Robolectric only records the start, so the result is delivered to the main screen by
        // hand; the list should then reload to three with the new statement first.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals("Khanh Staff (8) - Housekeeping", firstRow(statements, 3));
        List<JsonObject> stored = BackendServer.store().t("statements");
        // The newest record is the last one in the table.
        JsonObject made = stored.get(stored.size() - 1);
        assertEquals("Smoking in the lobby", made.get("violation_content").getAsString());
        assertEquals(1, made.get("quarter_id").getAsInt());
        // user_id is checked against 5, not against the staff id 8 typed into the form.
        assertEquals(5, made.get("user_id").getAsInt());

        // A second refresh before the first one's reply: both replies are in before the list takes either.
        statements.onActivityResult(1259, Activity.RESULT_OK, null);
        // Two refreshes back to back under the fragment's request code; the sleep gives both
        // replies time to arrive.
        statements.onActivityResult(1259, Activity.RESULT_OK, null);
        Thread.sleep(1000);
        // The list must still hold exactly three rows, not the reload applied twice.
        assertEquals("Khanh Staff (8) - Housekeeping", firstRow(statements, 3));
    }

    /**
     * Wraps the checked reflection exception so the read can run inside the waiting lambda.
     */
    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
