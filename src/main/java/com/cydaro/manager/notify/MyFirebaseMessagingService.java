/*
 * Handles incoming Firebase Cloud Messaging pushes. onMessageReceived logs the payload, drops
 * messages whose data type is "5", and otherwise posts one system notification whose tap opens an
 * activity chosen from the data fields. When a user is stored in preferences and the data carries
 * id, type and project_id, the tap opens the inspection or task screen instead of the splash
 * screen. It may also launch a popup activity at once, and it sends a "notify" broadcast with the
 * type, id and body. Every notification uses the single id Key.NOTY_ID, so a newer push replaces
 * the one shown. onNewToken hands refreshed tokens to sendRegistrationToServer.
 */
package com.cydaro.manager.notify;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cydaro.Key;
import com.cydaro.R;
import com.cydaro.manager.App;
import com.cydaro.ui.activity.CreateInspectionActivity;
import com.cydaro.ui.activity.SplashActivity;
import com.cydaro.ui.activity.TaskDetailActivity;
import com.cydaro.ui.activity.TaskNotifyActivity;
import com.cydaro.util.PrefUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Type 5 messages are not shown as notifications
        if (remoteMessage.getData() != null && remoteMessage.getData().get("type") != null && remoteMessage.getData().get("type").equals("5")) {
            // Returning here also skips the popup and the "notify" broadcast, so a type 5 push has
            // no visible effect beyond the log lines above.
            return;
        }

        // This is the default tap target when the payload is incomplete or no user is stored.
        // CLEAR_TOP brings an existing splash instance forward and clears the activities above it.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Both a stored user and all three data keys are required; otherwise the splash intent
        // stays and neither the popup nor the broadcast is sent. notification_id is not checked
        // here and is handled in the try block below.
        if (PrefUtil.getDataUser(App.getAppContext()) != null && remoteMessage.getData() != null && remoteMessage.getData().get("id") != null && remoteMessage.getData().get("type") != null && remoteMessage.getData().get("project_id") != null) {
            // type and id arrive as strings in the data map, so {"type":"2","id":"315"} yields
            // type 2 and id 315.
            int type = Integer.parseInt(remoteMessage.getData().get("type"));
            int id = Integer.parseInt(remoteMessage.getData().get("id"));
            // Falls back to an empty string, so the popup and the broadcast never get a null
            // content extra.
            String mess = remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null ? "" : remoteMessage.getNotification().getBody();

            // Key.REMIND pushes open the inspection screen with id as the template id; every other
            // type opens task detail with id as the task id.
            if (type == Key.REMIND) {
                intent = new Intent(this, CreateInspectionActivity.class);
                intent.putExtra("templateid", id);
            } else {
                intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("taskId", id);
            }
            // The popup is shown for every type except Key.MESSAGE, and only while the static flag
            // TaskNotifyActivity.active is false, so a second push does not start another popup on
            // top.
            if (type != Key.MESSAGE) {
                if (!TaskNotifyActivity.active) {
                    Intent intentPopup = new Intent(this, TaskNotifyActivity.class);
                    // NEW_TASK is required because the activity is started from a service context,
                    // which has no activity task of its own.
                    intentPopup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentPopup.putExtra("type", type);
                    intentPopup.putExtra("id", id);
                    intentPopup.putExtra("content", mess);
                    startActivity(intentPopup);
                }
            }

            // If notification_id is missing or not numeric, Integer.parseInt throws
            // NumberFormatException, which is caught after project_id has already been added.
            try {
                intent.putExtra("project_id", Integer.parseInt(remoteMessage.getData().get("project_id")));
                intent.putExtra("notification_id", Integer.parseInt(remoteMessage.getData().get("notification_id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every complete payload is broadcast under the action "notify", including Key.MESSAGE
            // ones, with the same type, id and content as the popup.
            Intent intentbroad = new Intent("notify");
            intentbroad.putExtra("type", type);
            intentbroad.putExtra("id", id);
            intentbroad.putExtra("content", mess);
            sendBroadcast(intentbroad);

        }
        // Wraps whichever intent was chosen above. FLAG_ONE_SHOT lets it fire once, and
        // FLAG_IMMUTABLE gives the explicit mutability flag that newer Android releases demand.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The channel id comes from a string resource and must match the channel registered below
        // for the notification to post on Oreo and later.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Title and body fall back to empty strings when the message has no notification payload,
        // as with data-only pushes.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(remoteMessage.getNotification() == null || remoteMessage.getNotification().getTitle() == null ? "" : remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification() == null || remoteMessage.getNotification().getBody() == null ? "" : remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again keeps the settings the user changed, so
            // this can run on every message; the title string is what users see in system
            // settings.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(Key.NOTY_ID /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Only the fact of a refresh is logged, never the token itself.
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(s);
    }

    /**
     * Walks every running service reported by ActivityManager and matches on the fully qualified
     * class name. Integer.MAX_VALUE asks for all entries rather than a capped count.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void sendRegistrationToServer(String token) {
    }
}
