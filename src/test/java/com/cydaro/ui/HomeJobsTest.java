/*
 * Drives the home page and the notification list under Robolectric against a BackendServer that
 * each test starts, with the server's url published as cydaro.baseurl. Each test logs in through
 * LoginActivity and builds the MainActivity that login started. It then reads the HomeFragment's
 * tab titles and the task ids each tab holds, and compares them with lists of seeded ids. Every
 * screen is built through open or openMain, so the teardown can pause, stop and destroy it before
 * the server stops. waitFor pumps the main looper while the backend answers on other threads, so
 * nearly every check sits inside a waitFor.
 */
package com.cydaro.ui;

import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydaro.R;
import com.cydaro.base.BaseFragment;
import com.cydaro.eventbus.RefreshEvent;
import com.cydaro.model.Task;
import com.cydaro.presenter.TaskPresenter;
import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.activity.NotificationActivity;
import com.cydaro.ui.activity.TaskFilterActivity;
import com.cydaro.ui.fragment.HomeFragment;
import com.cydaro.util.PrefUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The home page's jobs, driven through the screens against the local backend: log in, read the
 * task tabs, page, filter, and work the notification list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Every controller built by open or openMain is kept here so stop can take it down; a test
     * that destroys one itself must also remove it, or it would be destroyed twice.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The MainActivity most recently built by openMain; returnToMain and the restart in the filter
     * test drive this controller's lifecycle.
     */
    private ActivityController<MainActivity> mainController;

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        // The url is set before any screen of the test is built.
        System.setProperty("cydaro.baseurl", BackendServer.url());
        // EventBus.getDefault is shared by every test, so a sticky event left behind (such as the
        // RefreshEvent posted in the paging test) would otherwise reach the next test's tabs as
        // they attach.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void stop() {
        // Screens are taken down before the server stops.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        BackendServer.stop();
        System.clearProperty("cydaro.baseurl");
    }

    // ---- driving ----

    /** Runs the main looper, its clock included, until done holds; false after 10 s. */
    private static boolean waitFor(BooleanSupplier done) {
        // The deadline uses the wall clock because responses come from real threads. Each pass
        // advances the looper's clock by 20 ms and then sleeps 5 ms of real time so those threads
        // can post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // Once the condition holds, 50 ms more of idling lets follow-up posts, such as adapter
        // updates, run. Timing out returns false instead of throwing, so a caller can follow with
        // an assertEquals that shows the actual value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup takes the activity through create, start and resume, so it is showing when
        // returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts. */
    private MainActivity login(String username) {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.edt_account, username);
        type(login, R.id.edt_password, "secret123");
        tap(login, R.id.btn_login);
        // Login starts MainActivity only after the backend replies. peek waits without consuming
        // the intent, and the next line then takes it.
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        return openMain(shadowOf(login).getNextStartedActivity());
    }

    private MainActivity openMain(Intent intent) {
        // A separate builder from open, because later steps need this controller kept in
        // mainController.
        mainController = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(mainController);
        return mainController.get();
    }

    /** Leaves the home page for another screen and comes back to it. */
    private void returnToMain() {
        // Runs the leave-and-return lifecycle, restart included, on the same instance; the badge
        // test relies on the home page refetching its count on this path.
        mainController.pause().stop().restart().start().resume();
    }

    private static void insert(String table, String json) {
        BackendServer.store().insert(table, new JsonParser().parse(json).getAsJsonObject());
    }

    private static boolean isRead(int notificationId) {
        // Reads the server's stored row, so it checks the backend's state and not what the list
        // shows.
        return BackendServer.store().byId("notifications", notificationId).get("is_read").getAsInt() == 1;
    }

    private static void click(RecyclerView rcv, int position) {
        // findViewHolderForAdapterPosition is null for a row that is not bound, so the list is
        // scrolled to it and polled until it is.
        rcv.scrollToPosition(position);
        assertTrue(waitFor(() -> rcv.findViewHolderForAdapterPosition(position) != null));
        rcv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static HomeFragment home(MainActivity main) {
        // Takes the first HomeFragment among the activity's top-level fragments and fails the test
        // if none is attached yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home page");
    }

    private static String badge(MainActivity main) {
        TextView badge = home(main).getView().findViewById(R.id.txt_number_notify);
        // A hidden badge reads as "", so "" is what the tests expect when no unread count is
        // shown.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private static List<String> titles(HomeFragment home) {
        TabLayout tabs = home.getView().findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // String.valueOf turns a tab with no text into the string "null" instead of throwing.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    @SuppressWarnings("unchecked")
    private static BaseFragment<TaskPresenter> tab(HomeFragment home, int position) {
        ViewPager pager = home.getView().findViewById(R.id.view_pager);
        // Asks the pager's own adapter for the fragment at that position; the cast to a
        // TaskPresenter-backed fragment is unchecked.
        return (BaseFragment<TaskPresenter>) pager.getAdapter().instantiateItem(pager, position);
    }

    private static RecyclerView list(Fragment tab) {
        return tab.getView().findViewById(R.id.rcv);
    }

    /** The ids of the tasks the tab shows, checked against its list's row count. */
    private static List<Integer> ids(BaseFragment<TaskPresenter> tab) {
        List<Integer> ids = new ArrayList<>();
        // The ids come from the presenter's list, in its order.
        for (Task t : tab.getPresenter().getListNewTask()) ids.add(t.getId());
        // Null while the presenter's list and the adapter's row count differ, for example
        // mid-update, so a waitFor comparing with expected lists keeps polling.
        return list(tab).getAdapter().getItemCount() == ids.size() ? ids : null;
    }

    private static List<List<Integer>> tabs(HomeFragment home) {
        List<List<Integer>> tabs = new ArrayList<>();
        // One entry per tab title, in tab order; an entry is null while that tab is still
        // updating.
        for (int i = 0; i < titles(home).size(); i++) tabs.add(ids(tab(home, i)));
        return tabs;
    }

    // ---- jobs ----

    @Test
    public void staffAndManagerSeeTheirTabs() {
        MainActivity main = login("staff1");
        HomeFragment home = home(main);
        assertEquals(List.of("New", "Processing", "Assigned", "Completed"), titles(home));
        List<List<Integer>> staffTabs = List.of(List.of(1, 8), List.of(9, 3, 6), List.of(), List.of(5));
        // The waitFor result is ignored, so on a timeout the assertEquals reports the tabs
        // actually shown.
        waitFor(() -> staffTabs.equals(tabs(home)));
        assertEquals(staffTabs, tabs(home));

        // Removes this stored preference from the staff session so that the second login, as
        // manager, starts from the login screen's flow.
        PrefUtil.delete(main, "itrohostandroid");
        HomeFragment managerHome = home(login("manager"));
        assertEquals(List.of("New", "Processing", "Extension requests", "Assigned", "Completed"), titles(managerHome));
        // A manager also gets an "Extension requests" tab, and its tabs hold more tasks than
        // staff1's do.
        List<List<Integer>> managerTabs = List.of(List.of(10, 1, 2, 8), List.of(9, 3, 7, 6, 4), List.of(6), List.of(), List.of(5, 11));
        waitFor(() -> managerTabs.equals(tabs(managerHome)));
        assertEquals(managerTabs, tabs(managerHome));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        // Eight extra New tasks dated 2020 sort after the four seeded ones, giving the manager 4 +
        // 8 = 12 New tasks: a first page of 10 and a second of 2.
        for (int n = 0; n < 8; n++)
            insert("tasks", "{\"project_id\":1,\"name\":\"Old task " + n + "\",\"priority\":0,\"department_id\":1,"
                    + "\"region_id\":4,\"user_create\":1,\"created_at\":\"2020-01-01 10:0" + n + ":00\"}");
        // An earlier screen (the filter, a saved task) left its sticky RefreshEvent: each tab gets it
        // as it attaches, while it also loads its first page.
        EventBus.getDefault().postSticky(new RefreshEvent("refresh"));
        BaseFragment<TaskPresenter> newTab = tab(home(login("manager")), 0);
        // The first page stops at 10 rows even though 12 tasks exist.
        assertTrue(waitFor(() -> ids(newTab) != null && ids(newTab).size() == 10));
        List<Integer> firstPage = ids(newTab);
        // The newest seeded tasks lead the list, ahead of the older inserted ones.
        assertEquals(List.of(10, 1, 2, 8), firstPage.subList(0, 4));

        // Showing the last row of the first page (index 9) should trigger the second page's load.
        list(newTab).scrollToPosition(9);
        waitFor(() -> ids(newTab) != null && ids(newTab).size() == 12);
        // Twelve distinct ids means the sticky refresh and the first load did not both append the
        // same page.
        assertEquals(12, new HashSet<>(ids(newTab)).size());
        // The second page is appended after the first page, which keeps its order.
        assertEquals(firstPage, ids(newTab).subList(0, 10));
    }

    @Test
    public void filterNarrowsTheTabsAndSurvivesARestart() {
        MainActivity main = login("manager");
        // The filter button starts TaskFilterActivity for a result; the request is kept so its
        // result can be handed back to main.
        home(main).getView().findViewById(R.id.btn_filter).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the filter screen is built from the
        // recorded intent.
        TaskFilterActivity filter = open(TaskFilterActivity.class, request.intent);

        tap(filter, R.id.txt_quarter);
        // Tapping the department field adds one picker fragment; the test waits for exactly one.
        assertTrue(waitFor(() -> filter.getSupportFragmentManager().getFragments().size() == 1));
        ListView departments = filter.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv);
        assertTrue(waitFor(() -> departments.getAdapter().getCount() == 3));
        // Picks the second of the three departments (position 1, id 1), which the next check
        // expects to read "Engineering".
        departments.performItemClick(departments.getAdapter().getView(1, null, departments), 1, 1);
        // The picker fragment removes itself once a department is chosen.
        assertTrue(waitFor(() -> filter.getSupportFragmentManager().getFragments().isEmpty()));
        assertEquals("Engineering", ((TextView) filter.findViewById(R.id.txt_quarter)).getText().toString());
        tap(filter, R.id.btn_filter);
        assertTrue(filter.isFinishing());
        // Hands the filter's result code and result intent to main, as the platform would when the
        // filter screen closes.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        List<List<Integer>> engineering = List.of(List.of(2), List.of(7, 4), List.of(), List.of(), List.of(11));
        HomeFragment home = home(main);
        waitFor(() -> engineering.equals(tabs(home)));
        assertEquals(engineering, tabs(home));

        // Main is destroyed and a new one is built from a plain intent, so the narrowed tabs can
        // only come from a filter kept beyond the activity. It is also dropped from opened so stop
        // does not destroy it again.
        mainController.pause().stop().destroy();
        opened.remove(mainController);
        HomeFragment again = home(openMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)));
        waitFor(() -> engineering.equals(tabs(again)));
        assertEquals(engineering, tabs(again));
    }

    @Test
    public void theNotificationListPagesAndOpensItsTarget() {
        // Ten read notifications for user 7, plus the three seeded ones, make 13, which the list
        // loads as a page of 10 and then 3.
        for (int n = 0; n < 10; n++)
            insert("notifications", "{\"user_id\":7,\"type\":1,\"object_id\":1,\"project_id\":1,\"title\":\"Old\","
                    + "\"content\":\"old " + n + "\",\"is_read\":1,\"created_at\":\"2020-01-01 10:00:00\"}");
        MainActivity main = login("staff1");
        home(main).getView().findViewById(R.id.btn_notification).performClick();
        // The notification screen is built from the intent the bell button started.
        NotificationActivity notifications = open(NotificationActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rcv = notifications.findViewById(R.id.rcv);
        assertTrue(waitFor(() -> rcv.getAdapter().getItemCount() == 10));
        rcv.scrollToPosition(9);
        // Scrolling to the tenth row loads the remaining three rows.
        waitFor(() -> rcv.getAdapter().getItemCount() == 13);
        assertEquals(13, rcv.getAdapter().getItemCount());

        click(rcv, 11);   // id 2: "You were assigned: Hygiene inspection room 101"
        // getNextStartedActivity consumes the intent, so the next click's intent is read fresh.
        Intent task = shadowOf(notifications).getNextStartedActivity();
        assertEquals("com.cydaro.ui.activity.TaskDetailActivity", task.getComponent().getClassName());
        assertEquals(9, task.getIntExtra("taskId", 0));
        click(rcv, 10);   // id 3: the reminder for template 1
        Intent form = shadowOf(notifications).getNextStartedActivity();
        assertEquals("com.cydaro.ui.activity.CreateInspectionActivity", form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("templateid", 0));
    }

    @Test
    public void readingAndReadingAllLowerTheUnreadCount() {
        MainActivity main = login("staff1");
        // staff1 starts with two unread notifications.
        assertTrue(waitFor(() -> badge(main).equals("2")));
        home(main).getView().findViewById(R.id.btn_notification).performClick();
        NotificationActivity notifications = open(NotificationActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rcv = notifications.findViewById(R.id.rcv);
        assertTrue(waitFor(() -> rcv.getAdapter().getItemCount() == 3));

        click(rcv, 1);   // id 2, unread
        // Opening an unread row marks it read on the server; the store is polled rather than the
        // list.
        assertTrue(waitFor(() -> isRead(2)));
        // The home page picks up the lower count only once it comes back to the front.
        returnToMain();
        waitFor(() -> badge(main).equals("1"));
        assertEquals("1", badge(main));

        // The notification screen is still alive, so its read-all button can be tapped after the
        // return to main.
        tap(notifications, R.id.btn_read_all);
        assertTrue(waitFor(() -> isRead(3)));
        // The "notify" broadcast (a push, or the task screen marking its notification read) has
        // the shown home page fetch the count again.
        main.sendBroadcast(new Intent("notify"));
        // With no unread left, the badge is hidden and so reads "".
        waitFor(() -> badge(main).isEmpty());
        assertEquals("", badge(main));
    }
}
