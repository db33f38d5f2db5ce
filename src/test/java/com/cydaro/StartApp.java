package com.cydaro;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.cydaro.base.BaseFragment;
import com.cydaro.model.Task;
import com.cydaro.presenter.TaskPresenter;
import com.cydaro.ui.activity.LoginActivity;
import com.cydaro.ui.activity.MainActivity;
import com.cydaro.ui.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the program the way its users do, with Robolectric as the device: the launcher (of the
 * installed package: com.cydaro, or com.app.wellcheck under StartWellCheck), then the
 * login screen, into which it types the system properties cydaro.user and cydaro.password, and
 * prints each screen it reaches. The backend is the one at cydaro.baseurl. Not one of the tests
 * (surefire runs it only when named): see README, "Start the program".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher, as the device finds it in the installed package
        app.startActivity(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Host.next();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = Host.next();
        show(screen);
        if (screen instanceof LoginActivity) {
            Host.type(screen, R.id.edt_account, System.getProperty("cydaro.user", ""));
            Host.type(screen, R.id.edt_password, System.getProperty("cydaro.password", ""));
            Host.tap(screen, R.id.btn_login);
            Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || Host.dialogMessage() != null);
            if (Host.dialogMessage() != null) {
                System.out.println("Login screen says: " + Host.dialogMessage());
                return;
            }
            show(Host.next());
        }
    }

    private static void show(Activity screen) {
        StringBuilder line = new StringBuilder("Screen: ").append(screen == null ? "none" : screen.getClass().getSimpleName());
        if (screen instanceof MainActivity) {
            androidx.viewpager.widget.PagerAdapter pages = ((MainActivity) screen).getmContent().getAdapter();
            line.append(" - tabs:");
            for (int i = 0; i < pages.getCount(); i++) {
                line.append(i == 0 ? " " : " | ").append(pages.getPageTitle(i));
            }
        }
        System.out.println(line);
        if (screen instanceof MainActivity) {
            showHome((MainActivity) screen);
        }
    }

    /** The home page's task tabs, each with the names of the tasks the server gave it. */
    @SuppressWarnings("unchecked")
    private static void showHome(MainActivity main) {
        long until = System.currentTimeMillis() + 2000;
        Host.waitFor(() -> System.currentTimeMillis() > until);
        for (androidx.fragment.app.Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof HomeFragment)) continue;
            androidx.viewpager.widget.ViewPager pager = home.getView().findViewById(R.id.view_pager);
            for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                StringBuilder line = new StringBuilder("  ").append(pager.getAdapter().getPageTitle(i)).append(":");
                BaseFragment<TaskPresenter> tab = (BaseFragment<TaskPresenter>) pager.getAdapter().instantiateItem(pager, i);
                for (Task task : tab.getPresenter().getListNewTask()) line.append(" [").append(task.getName()).append("]");
                System.out.println(line);
            }
        }
    }
}
