/*
 * Points every host setting, and the text-to-speech url, at one local BackendServer, then opens
 * screens that show avatars or photos. Each test waits until Host.loaded holds for each such
 * image. A user is saved into the preferences directly instead of logging in. List images are
 * found by forcing a layout of the RecyclerView and collecting the visible image views in its
 * rows. The group-chat steps feed a generated JPEG back as the image picker's result and then open
 * the settings of the group that was created.
 */
package com.cydaro.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.Host;
import com.cydaro.R;
import com.cydaro.model.Contact;
import com.cydaro.model.Data;
import com.cydaro.model.User;
import com.cydaro.ui.activity.ListLostFoundActivity;
import com.cydaro.ui.activity.ProfileActivity;
import com.cydaro.ui.activity.SetNameAvatarGroupChatActivity;
import com.cydaro.ui.activity.SettingGroupChatActivity;
import com.cydaro.ui.activity.TaskDetailActivity;
import com.cydaro.ui.activity.TimelineActivity;
import com.cydaro.util.PrefUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer;
import backend.Tts;
import backend.Views;

import static com.cydaro.Host.loaded;
import static com.cydaro.Host.next;
import static com.cydaro.Host.tap;
import static com.cydaro.Host.type;
import static com.cydaro.Host.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Avatars and photos load from the host settings, here all pointed at the local backend. */
@RunWith(RobolectricTestRunner.class)
public class ImageHostsTest {
    /**
     * Every host setting gets the same server url in start and is cleared again in stop.
     */
    private static final String[] SETTINGS = {"cydaro.baseurl", "cydaro.statichost", "cydaro.apphost", "cydaro.mediahost", "cydaro.chathost"};
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        BackendServer.start(0);
        for (String setting : SETTINGS) System.setProperty(setting, BackendServer.url());
        System.setProperty("cydaro.ttsurl", BackendServer.url() + Tts.PATH);
        // Robolectric's MediaPlayer shadow needs media info for a data source before it can
        // prepare; this gives every source a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stop() {
        BackendServer.stop();
        for (String setting : SETTINGS) System.clearProperty(setting);
        System.clearProperty("cydaro.ttsurl");
    }

    @Test
    public void avatarsAndPhotosLoadFromTheBackend() throws Exception {
        // Builds staff1 (user 7) from the backend's own account view and saves it with a token
        // issued for 7, so screens run as that user without the login screen.
        User staff1 = new Gson().fromJson(Views.account(BackendServer.store(), BackendServer.store().byId("users", 7)), User.class);
        PrefUtil.saveDataUser(new Data(staff1, BackendServer.store().issueToken(7)), app);

        Activity profile = open(ProfileActivity.class, new Intent().putExtra("id", 7));
        assertTrue(waitFor(() -> loaded(profile.findViewById(R.id.img_avatar))));

        Activity task = open(TaskDetailActivity.class, new Intent().putExtra("taskId", 3));
        assertTrue(waitFor(() -> loaded(task.findViewById(R.id.img_created_staff)) && loaded(task.findViewById(R.id.img_received_staff))
                && allLoaded(shown(task, R.id.rcv_timeline, R.id.img_avatar))));
        // The seen list and the comments are reached by tapping on the task screen rather than
        // built directly.
        tap(task, R.id.btn_seen);
        Activity seen = next();
        assertTrue(waitFor(() -> allLoaded(shown(seen, R.id.rcv, R.id.img_avatar))));
        tap(task, R.id.view_comment);
        Activity comments = next();
        assertTrue(waitFor(() -> allLoaded(shown(comments, R.id.rcv, R.id.img_1))));

        Activity timeline = open(TimelineActivity.class, new Intent().putExtra("inspectionId", 2));
        assertTrue(waitFor(() -> allLoaded(shown(timeline, R.id.rcv, R.id.img_avatar))));

        Activity lostFound = open(ListLostFoundActivity.class, new Intent());
        assertTrue(waitFor(() -> allLoaded(shown(lostFound, R.id.rcv, R.id.image))));

        // A new group, its members' avatars, then its photo and members in its settings.
        ArrayList<Contact> members = new ArrayList<>();
        // Members 5 and 8 come from the backend's user view and are passed to the screen as
        // Contact objects.
        for (int id : new int[]{5, 8}) members.add(new Gson().fromJson(Views.user(BackendServer.store(), id), Contact.class));
        Activity name = open(SetNameAvatarGroupChatActivity.class, new Intent().putExtra("listMember", members));
        assertTrue(waitFor(() -> allLoaded(shown(name, R.id.rcv_member, R.id.img_avatar))));
        type(name, R.id.edt_group_name, "Night shift");
        tap(name, R.id.img_pick_image);
        File photo = new File(app.getFilesDir(), "group.jpg");
        // A blank 200×150 JPEG in the app's files directory stands in as the chosen photo.
        ImageIO.write(new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers the picker that img_pick_image started with that file's path, as the picker
        // would.
        shadowOf(name).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.esafirm.imagepicker.paths", new ArrayList<>(List.of(photo.getPath()))));
        tap(name, R.id.btn_done);
        // btn_done starts the new conversation's screen; its conversationID extra is the id of the
        // group just created.
        assertTrue(waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        int group = shadowOf(app).getNextStartedActivity().getIntExtra("conversationID", 0);
        Activity settings = open(SettingGroupChatActivity.class, new Intent().putExtra("conversationID", group));
        assertTrue(waitFor(() -> loaded(settings.findViewById(R.id.img_avatar)) && allLoaded(shown(settings, R.id.rcv_member, R.id.img_avatar))));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // The intent must not be null, because its class is set before the build; every caller
        // passes one.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** The image views of that id in the list's rows, once laid out (none while the list is empty). */
    private static List<ImageView> shown(Activity screen, int list, int image) {
        RecyclerView rcv = screen.findViewById(list);
        // The screen is never drawn, so the list is measured and laid out at a forced 1080×4000 to
        // make it create and bind its rows.
        rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rcv.layout(0, 0, 1080, 4000);
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < rcv.getChildCount(); i++) {
            ImageView v = rcv.getChildAt(i).findViewById(image);
            // isShown leaves out views that are hidden themselves or under a hidden ancestor.
            if (v != null && v.isShown()) views.add(v);
        }
        return views;
    }

    private static boolean allLoaded(List<ImageView> views) {
        // An empty list counts as not loaded, so waitFor keeps polling until rows appear.
        return !views.isEmpty() && views.stream().allMatch(Host::loaded);
    }
}
