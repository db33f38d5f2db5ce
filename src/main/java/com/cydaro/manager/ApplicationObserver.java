/*
 * Joins the online-status presence channel when the observed lifecycle starts and leaves it when
 * that lifecycle stops. Joining goes through PusherManager.getNewInstance and leaving goes through
 * getInstance, and both share PusherManager's single static client. Every presence callback only
 * writes a log line, and nothing retries after a failed authentication.
 */
package com.cydaro.manager;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.pusher.client.channel.PresenceChannelEventListener;
import com.pusher.client.channel.User;
import com.cydaro.util.PrefUtil;

import java.util.Set;

public class ApplicationObserver implements LifecycleObserver {
    private final String TAG = "ApplicationObserver";

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        Log.d(TAG, "onForeground: ");
        // Only runs with saved user data. getNewInstance keeps a live connection and renews its
        // token, or builds a new one.
        if (PrefUtil.getDataUser(App.getAppContext()) != null) {
            // Because EVENT_ONLINE_STATUS is bound at subscription, onEvent receives only that
            // event on this channel. A new listener is created on each foreground.
            PusherManager.getNewInstance().getPusher().subscribePresence(PusherVariable.ONLINE_PRESENCE_CHANNEL, new PresenceChannelEventListener() {
                @Override
                public void onEvent(String channelName, String event, String data) {
                    Log.d(TAG, "onEvent: ");
                }

                @Override
                public void onSubscriptionSucceeded(String channelName) {
                    Log.d(TAG, "onSubscriptionSucceeded: ");
                }

                @Override
                public void onAuthenticationFailure(String message, Exception e) {
                    Log.d(TAG, "onAuthenticationFailure: " + message);
                    Log.d(TAG, "onAuthenticationFailure: " + e);
                }

                @Override
                public void userSubscribed(String channelName, User user) {
                    Log.d(TAG, "userSubscribed: ");
                }

                @Override
                public void userUnsubscribed(String channelName, User user) {
                    Log.d(TAG, "userUnsubscribed: ");
                }

                @Override
                public void onUsersInformationReceived(String channelName, Set<User> users) {
                    Log.d(TAG, "onUsersInformationReceived: ");
                }
            }, PusherVariable.EVENT_ONLINE_STATUS);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        // getInstance builds a manager when it has no client. With no saved user the client stays
        // null and nothing happens. With a saved user but no client, a new connection is opened
        // here just before the channel is left.
        if (PusherManager.getInstance().getPusher() != null) {
            Log.d(TAG, "onBackground: ");
            PusherManager.getInstance().getPusher().unsubscribe(PusherVariable.ONLINE_PRESENCE_CHANNEL);
        }
    }
}
