package com.cydaro.manager;

public interface PusherVariable {
    //chat
    String APP_KEY = "YOUR_PUSHER_APP_KEY";
    String APP_SECRET = "YOUR_PUSHER_APP_SECRET";
    String APP_CLUSTER = "mt1";
    int APP_ID = 123;
    String HOST = "realtime.example";
    int PORT = 8081;
    String AUTH_END_POINT = "https://api.example/api/v1/chat/presence-auth";
    String READ_CONVERSATION_PRESENCE = "presence-service-read-conversation-";
    String EVENT_CHAT = "service-new-message";

    //online
    String ONLINE_PRESENCE_CHANNEL = "presence-service-online-status";
    String EVENT_ONLINE_STATUS = "service-new-status";

    /** HOST, PORT and AUTH_END_POINT, or the system properties cydaro.pusher.host, .port and .auth
     * when set (read on each call, as BuildConfig.baseUrl() is: e.g. this machine's Pusher replacement). */
    static String host() {
        return System.getProperty("cydaro.pusher.host", HOST);
    }

    static int port() {
        return Integer.getInteger("cydaro.pusher.port", PORT);
    }

    static String authEndPoint() {
        return System.getProperty("cydaro.pusher.auth", AUTH_END_POINT);
    }

}
