/*
 * Robolectric tests that sign a seeded user in, show the hub's reports menu, open each report from
 * it, apply a date-range or month filter, and then poll the report's rows, pie chart or WebView
 * HTML until they show the expected figures. Each test starts an embedded backend and publishes
 * its url in the cydaro.baseurl property; after the test the backend is stopped and the property
 * cleared. The menu field, set by showReports, is the state that open relies on, so showReports
 * must run before any report is opened. The backend answers on its own threads, so every check
 * goes through await, which steps the main looper and retries for up to 15 seconds.
 */
package com.cydaro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.cydaro.ui.activity.ListTaskActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.util.PrefUtil;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import backend.BackendServer;
import backend.Store;
import backend.Views;

/**
 * The reports page (MainActivity page 3) against the local backend: every report opened from its
 * menu, given a date range in its filter, shows the figures the seed gives.
 * Seed (project 1, tasks not raised from an inspection, all made in the last 4 days): new 1, 10;
 * processing 3, 6, 7, 9; done 5, 11; overdue 2, 4. Finished inspections: 2 (Housekeeping,
 * Building A, 3 answered items, 1 error, 2 days ago), 3 and 4 (Engineering, Building B, 1 item
 * each, 1 error, 5 and 4 days ago).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * The format the filter's date fields take and the date report's rows show; the time report's
     * rows use dd-MM-yyyy instead.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Both bounds are computed once, at class load: ten days ago to today, which covers the tasks
     * made in the last 4 days and the inspections from 2 to 5 days ago.
     */
    private static final String FROM = LocalDate.now().minusDays(10).format(DAY), TO = LocalDate.now().format(DAY);
    /**
     * Parent of the task-by-state entry on the reports page, so every entry and both user-type
     * sections are reachable from it; it is null until showReports runs.
     */
    private View menu;

    @Before
    public void startBackend() throws Exception {
        BackendServer.start(0);
        // Set only after start, so the property carries the url of the server that is actually
        // running.
        System.setProperty("cydaro.baseurl", BackendServer.url());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
        // Clearing it keeps a later step from reaching the address of a server that has been
        // stopped.
        System.clearProperty("cydaro.baseurl");
    }

    @Test
    public void menuFollowsTheUserType() {
        showReports(5);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.view_leader).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.view_not_leader).getVisibility());
        // User 5 gets the leader section and not the other one, while user 7 gets neither, so the
        // two sections are not a plain either/or.
        showReports(7);
        assertEquals(View.GONE, menu.findViewById(R.id.view_leader).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.view_not_leader).getVisibility());
    }

    @Test
    public void taskReportsCountTheSeededTasks() {
        showReports(1);
        Activity state = open(R.id.txtTaskForState);
        filter(state, FROM, TO);
        // The seed has 10 tasks, so each share is its count over 10: new has tasks 1 and 10, which
        // gives 2 and 20.00%, and processing has 4, which gives 40.00%.
        await(() -> rows(state), List.of("New 2 20.00%", "Processing 4 40.00%", "Done 2 20.00%", "Overdue 2 20.00%"));
        Activity part = open(R.id.txtTaskForPart);
        filter(part, FROM, TO);
        // 5 + 4 + 1 = 10 tasks, so the shares are 50%, 40% and 10%.
        await(() -> rows(part), List.of("Housekeeping 5 50.00%", "Engineering 4 40.00%", "Front office 1 10.00%"));
        Activity time = open(R.id.txtTaskForTime);
        filter(time, FROM, TO);
        // The range runs from today minus 10 up to today, so row 9 is today minus 10 plus 9 days,
        // which is yesterday, holding 2 of the 10 tasks.
        await(() -> rows(time).get(9), LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " 2 20.00%");
        Activity type = open(R.id.txtTaskType);
        filter(type, FROM, TO);
        // Only the first row is checked, since the order of the later type rows is not asserted.
        await(() -> rows(type).get(0), "Cleaning 4 40.00%");
    }

    @Test
    public void accountReportsCountTheSeededTasks() {
        showReports(1);
        Activity state = open(R.id.txt_state);
        filter(state, FROM, TO);
        await(() -> {
            // Until the report has loaded, getData is null and the list stays empty, so await
            // keeps polling.
            PieData pie = ((PieChart) state.findViewById(R.id.chart)).getData();
            List<Float> values = new ArrayList<>();
            if (pie != null) for (PieEntry e : pie.getDataSet().getEntries()) values.add(e.getY());
            return values;
        }, List.of(2f, 4f, 2f, 2f));
        Activity type = open(R.id.txt_type);
        filter(type, FROM, TO);
        // Each row's text joins all of its non-empty text views, left to right and separated by
        // single spaces.
        await(() -> rows(type).get(0), "Cleaning 2 1 0 4");
        Activity personnel = open(R.id.txt_personnel);
        filter(personnel, FROM, TO);
        // contains is used because the personnel rows' order is not asserted.
        await(() -> rows(personnel).contains("Hoa Staff 3 0 0 3"), true);
        Activity date = open(R.id.txt_date);
        filter(date, FROM, TO);
        await(() -> rows(date).contains(LocalDate.now().minusDays(4).format(DAY) + " 0 1 0 1"), true);
    }

    @Test
    public void inspectionReportsCountTheSeededAnswers() {
        showReports(5);
        // The month of the inspection made 2 days ago; early in a month that is the previous
        // month.
        String month = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("MM/yyyy"));
        // The year report gets no filter, and its expected rate is 0.00% whenever the day 2 days
        // ago falls in the previous year.
        boolean thisYear = LocalDate.now().minusDays(2).getYear() == LocalDate.now().getYear();
        Activity region = open(R.id.txt_region);
        filter(region, FROM, TO);
        // Inspection 2 has 3 answered items and 1 error, so 1 / 3 gives 33.33%.
        await(() -> html(region).contains("<td>Building A</td><td>1</td><td>3</td><td>1</td><td>33.33%</td>"), true);
        Activity week = open(R.id.btn_quarter_week);
        filter(week, FROM, TO);
        // Inspections 3 and 4 have 1 item each, 2 items in all, and 1 error between them, so 1 / 2
        // gives 50.00%.
        await(() -> html(week).contains("<td>Engineering</td><td>2</td><td>2</td><td>1</td><td>50.00%</td>"), true);
        Activity monthly = open(R.id.btn_quarter_month);
        filterMonth(monthly, month);
        await(() -> html(monthly).contains("<td>Housekeeping</td><td>1</td><td>3</td><td>1</td><td>33.33%</td>"), true);
        Activity year = open(R.id.btn_quarter_year);
        // Opened without a filter, so the report shows the figures for its default period.
        await(() -> html(year).contains("<td>" + (thisYear ? "33.33%" : "0.00%") + "</td></tr><tr><td>Engineering"), true);
        Activity weekly = open(R.id.btn_weekly_synthesis);
        filter(weekly, FROM, TO);
        await(() -> html(weekly).contains("<td>2</td><td>Building B</td><td>2</td><td>1</td><td>50.00%</td>"), true);
        Activity synthesis = open(R.id.btn_monthly_synthesis);
        filterMonth(synthesis, month);
        // startsWith, since the row carries further figures after its floor sub-row.
        await(() -> rows(synthesis).get(0).startsWith("1 Building A 100% 33.33% 0.00% 33.33% 1.1 Floor 1 100% 33.33%"), true);
        Activity annual = open(R.id.btn_annual_synthesis);
        await(() -> rows(annual).get(0).startsWith("1 Building A 100%") && rows(annual).get(0).contains(thisYear ? "33.33%" : "0.00%"), true);
    }

    @Test
    public void aRowOpensExactlyTheTasksBehindIt() {
        showReports(1);
        Activity state = open(R.id.txtTaskForState);
        filter(state, FROM, TO);
        // One row for each of the four states; row 3 is overdue, whose two tasks are 2 and 4.
        await(() -> rows(state).size(), 4);
        assertEquals(List.of("Replace bulb in room 102", "Fix air conditioner room 201"), tasksOfRow(state, 3));
        Activity part = open(R.id.txtTaskForPart);
        // Left unfiltered here; row 1 is Engineering, whose 4 tasks match the 4 names expected.
        await(() -> rows(part).size(), 3);
        assertEquals(List.of("Paint emergency exit door", "Replace bulb in room 102", "Fix air conditioner room 201", "Check generator"), tasksOfRow(part, 1));
        Activity time = open(R.id.txtTaskForTime);
        filter(time, FROM, TO);
        // One row for each day from today minus 10 to today inclusive, 11 in all; row 9 is
        // yesterday, with its 2 tasks.
        await(() -> rows(time).size(), 11);
        assertEquals(List.of("Replace bulb in room 102", "Deep clean room 102"), tasksOfRow(time, 9));
        Activity type = open(R.id.txtTaskType);
        filter(type, FROM, TO);
        await(() -> rows(type).size(), 5);
        assertEquals(List.of("Clean lobby carpet", "Vacuum floor 2 corridor", "Deep clean room 102", "Restock minibar room 101"), tasksOfRow(type, 0));
    }

    @Test
    public void aDepartmentFilterChangesTheFigures() {
        showReports(1);
        Activity state = open(R.id.txtTaskForState);
        // Waiting first keeps the unfiltered load from replacing the figures that the department
        // filter produces.
        await(() -> loaded(state), true);
        state.findViewById(R.id.btn_filter).performClick();
        idle();
        state.findViewById(R.id.btn_department).performClick();
        idle();
        ListView departments = state.findViewById(R.id.lv);
        // Three departments, matching the three parts in the seed; position 1 is Engineering, as
        // the label then confirms.
        await(() -> departments.getAdapter().getCount(), 3);
        departments.performItemClick(null, 1, 1);
        idle();
        assertEquals("Engineering", ((TextView) state.findViewById(R.id.txt_department)).getText().toString());
        state.findViewById(R.id.btn_save).performClick();
        // Engineering's 4 tasks split 0/1/1/2, so the shares are 0%, 25%, 25% and 50%.
        await(() -> rows(state), List.of("New 0 0.00%", "Processing 1 25.00%", "Done 1 25.00%", "Overdue 2 50.00%"));
    }

    @Test
    public void exportMailsTheReportToTheGivenAddress() {
        showReports(5);
        Activity weekly = open(R.id.btn_weekly_synthesis);
        // Export only after the HTML has arrived, so the mail carries a loaded report.
        await(() -> html(weekly).isEmpty(), false);
        weekly.findViewById(R.id.btn_export).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edtInputEmail)).setText(" boss@cydaro.test , ");
        dialog.findViewById(R.id.btnSendEmail).performClick();
        // The store's outbox is read live and polled, because the mail is sent on a backend
        // thread.
        List<JsonObject> outbox = BackendServer.store().outbox;
        await(() -> outbox.size(), 1);
        assertEquals("boss@cydaro.test", outbox.get(0).get("to").getAsString());
        // The mailed body must be exactly the HTML the WebView was last given.
        assertEquals(html(weekly), outbox.get(0).get("html").getAsString());
    }

    // ---- driving the screens ----

    /** Signs the seed user in and shows the reports page of the hub. */
    private void showReports(int userId) {
        Store db = BackendServer.store();
        // The user is built from the backend's own account view of the seed row, so it matches
        // what a real login would store.
        User user = new Gson().fromJson(Views.account(db, db.byId("users", userId)), User.class);
        // Saving the user with a token issued by the store lets MainActivity start already signed
        // in, without going through login.
        PrefUtil.saveDataUser(new Data(user, db.issueToken(userId)), RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page index 3 is the reports page.
        main.getmContent().setCurrentItem(3);
        // The entry may not exist until the pager has built that page, so this polls for it.
        await(() -> main.findViewById(R.id.txtTaskForState) != null, true);
        menu = (View) main.findViewById(R.id.txtTaskForState).getParent();
    }

    /** Taps an entry of the task tab's menu and opens the report it starts. */
    private Activity open(int entry) {
        menu.findViewById(entry).performClick();
        // Host.next gives the activity that the click started.
        return Host.next();
    }

    /** Picks the date range in the report's filter and saves it. */
    private void filter(Activity report, String start, String end) {
        // Waits for the first, unfiltered load, so it cannot land after the filtered one.
        await(() -> loaded(report), true);
        report.findViewById(R.id.btn_filter).performClick();
        // Lets the filter panel come up before its fields are written.
        idle();
        ((TextView) report.findViewById(R.id.txt_start_date)).setText(start);
        ((TextView) report.findViewById(R.id.txt_end_date)).setText(end);
        report.findViewById(R.id.btn_save).performClick();
        // Lets the save handler run and post its request before the caller starts polling.
        idle();
    }

    /**
     * Same steps as filter, but sets the single month field (MM/yyyy) used by the monthly reports.
     */
    private void filterMonth(Activity report, String month) {
        await(() -> loaded(report), true);
        report.findViewById(R.id.btn_filter).performClick();
        idle();
        ((TextView) report.findViewById(R.id.txt_month)).setText(month);
        report.findViewById(R.id.btn_save).performClick();
        idle();
    }

    /** Taps the report's row and returns the names of the tasks the list it opens shows. */
    private List<String> tasksOfRow(Activity report, int row) {
        ((RecyclerView) report.findViewById(R.id.rcvStatistic)).getChildAt(row).performClick();
        // getChildAt(row) needs that row laid out; the caller's earlier rows() call, sized to a
        // tall screen, has already done that.
        Activity list = Host.next();
        assertTrue(list instanceof ListTaskActivity);
        // Polling through rows() also lays out the task list, so its children exist by the time
        // they are read below.
        await(() -> rows(list.findViewById(R.id.rcv)).isEmpty(), false);
        List<String> names = new ArrayList<>();
        RecyclerView rcv = list.findViewById(R.id.rcv);
        // Each task's name comes from its txt_content view, in the list's order.
        for (int k = 0; k < rcv.getChildCount(); k++) names.add(((TextView) rcv.getChildAt(k).findViewById(R.id.txt_content)).getText().toString());
        return names;
    }

    // ---- reading the screens ----

    private static List<String> rows(Activity report) {
        return rows(report.findViewById(R.id.rcvStatistic));
    }

    /** The text of each row of the list, laid out on a tall screen. */
    private static List<String> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        // An exact size of 1080 by 10000 pixels makes the RecyclerView create child views for many
        // more rows than a phone screen would; without a layout pass its child count can stay
        // short or zero.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < rv.getChildCount(); k++) out.add(text(rv.getChildAt(k)).trim());
        return out;
    }

    /**
     * Depth-first: a TextView gives its own text, and a group joins its children's non-empty,
     * trimmed texts with single spaces, so "New", "2" and "20.00%" become "New 2 20.00%"; any
     * other view gives an empty string.
     */
    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                String t = text(((ViewGroup) v).getChildAt(k)).trim();
                if (!t.isEmpty()) b.append(b.length() == 0 ? "" : " ").append(t);
            }
        return b.toString();
    }

    /** Whether the report's first load (unfiltered) is shown, so that it cannot land after the filtered one. */
    private static boolean loaded(Activity report) {
        // Checks run in order: the web report, then the list report, then the pie chart.
        if (report.findViewById(R.id.web_view) != null) return !html(report).isEmpty();
        if (report.findViewById(R.id.rcvStatistic) != null) return ((RecyclerView) report.findViewById(R.id.rcvStatistic)).getAdapter() != null;
        return ((PieChart) report.findViewById(R.id.chart)).getData() != null;
    }

    private static String html(Activity report) {
        WebView web = report.findViewById(R.id.web_view);
        // Empty until loadDataWithBaseURL has been called; after that, the data from the last
        // call.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the value equals the expected one (the backend answers on its own threads). */
    private static <T> void await(Supplier<T> value, T expected) {
        // The 15-second limit is wall-clock time, because the backend works on real threads.
        long end = System.currentTimeMillis() + 15000;
        T last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                last = value.get();
            } catch (RuntimeException e) {
                // An exception here, such as a view not yet present or get(9) on a short list,
                // counts as not yet ready.
                last = null;
            }
            // equals is called on expected, so a null last value is fine.
            if (expected.equals(last)) return;
            try {
                // A real sleep gives the backend threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // On timeout this fails and reports the last value seen against the expected one.
        assertEquals(expected, last);
    }
}
