/*
 * Holds one shared Pusher client in a static singleton. The private constructor acts only when
 * user data is saved: it puts a Bearer token from that data into the presence-auth headers,
 * connects over TLS to the host and port from PusherVariable, and subscribes to the user's chat
 * channel. Without user data, the client and the channel stay null. getInstance rebuilds whenever
 * there is no client. getNewInstance also reuses a connection that is not disconnected and
 * refreshes its token.
 */
package com.cydaro.manager;

import android.util.Log;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;
import com.pusher.client.util.HttpAuthorizer;
import com.cydaro.util.PrefUtil;

import java.util.HashMap;
import java.util.Map;

public class PusherManager {
    private static final String TAG = "PusherManager";
    private static PusherManager instance;
    private Pusher pusher;
    private Channel channel;
    /**
     * This map is kept per instance so that getNewInstance can overwrite the Authorization entry
     * of a connection it reuses.
     */
    private final Map<String, String> headers = new HashMap<>();

    private PusherManager() {
        if (PrefUtil.getDataUser(App.getAppContext()) != null) {
            HttpAuthorizer authorizer = new HttpAuthorizer(PusherVariable.authEndPoint());
            String token = PrefUtil.getDataUser(App.getAppContext()).getToken();
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            headers.put("Accept", "application/json");
            headers.put("Authorization", "Bearer " + token);
            Log.d(TAG, "PusherManager: " + headers.keySet());
            authorizer.setHeaders(headers);
            PusherOptions options = new PusherOptions()
                    .setCluster(PusherVariable.APP_CLUSTER)
                    .setAuthorizer(authorizer);
            options.setHost(PusherVariable.host());
            options.setWssPort(PusherVariable.port());
            // With encryption on, the client uses the wss port set above.
            options.setEncrypted(true);
            pusher = new Pusher(PusherVariable.APP_KEY, options);
            // ConnectionState.ALL reports every state change. Errors are only logged, and nothing
            // here reconnects or resubscribes.
            pusher.connect(new ConnectionEventListener() {
                @Override
                public void onConnectionStateChange(ConnectionStateChange change) {
                    Log.d(TAG, "onConnectionStateChange: State changed to " + change.getCurrentState() + " from " + change.getPreviousState());
                }

                @Override
                public void onError(String message, String code, Exception e) {
                    Log.d(TAG, "onError: There was a problem connecting!");
                }
            }, ConnectionState.ALL);
            // This builds the per-user channel name, so user id 42 gives "service-chat-42".
            // getChannel returns this channel so callers can bind events to it.
            channel = pusher.subscribe("service-chat-" + PrefUtil.getDataUser(App.getAppContext()).getUser().getId().toString());
        }
    }

    public static PusherManager getInstance() {
        // A manager built with no saved user has a null client, so each call retries construction
        // until a user is saved.
        if (instance == null || instance.pusher == null) {
            instance = new PusherManager();
        }
        return instance;
    }

    /**
     * Keeps a live connection, only renewing the token that presence auth sends; builds a new one
     * when there is none or it was disconnected.
     */
    public static PusherManager getNewInstance() {
        // Any state other than DISCONNECTED, such as CONNECTING or RECONNECTING, counts as live.
        // This path needs saved user data, which is why ApplicationObserver checks for it first.
        if (instance != null && instance.pusher != null
                && instance.pusher.getConnection().getState() != ConnectionState.DISCONNECTED) {
            // Listeners bound to its channel keep hearing; the presence channel is left, to be
            // joined again with the current token.
            instance.headers.put("Authorization", "Bearer " + PrefUtil.getDataUser(App.getAppContext()).getToken());
            instance.pusher.unsubscribe(PusherVariable.ONLINE_PRESENCE_CHANNEL);
            return instance;
        }
        instance = new PusherManager();
        return instance;
    }

    public Pusher getPusher() {
        return pusher;
    }

    public Channel getChannel() {
        return channel;
    }
}
