package com.cydaro.manager;

public interface PusherVariable {
    //chat
    String APP_KEY = "YOUR_PUSHER_APP_KEY";
    String APP_SECRET = "YOUR_PUSHER_APP_SECRET";
    String APP_CLUSTER = "mt1";
    int APP_ID = 123;
    String HOST = System.getProperty("cydaro.pusher.host", "realtime.example");
    int PORT = Integer.getInteger("cydaro.pusher.port", 8081);
    String AUTH_END_POINT = System.getProperty("cydaro.pusher.auth", "https://api.example/api/v1/chat/presence-auth");
    String READ_CONVERSATION_PRESENCE = "presence-service-read-conversation-";
    String EVENT_CHAT = "service-new-message";

    //online
    String ONLINE_PRESENCE_CHANNEL = "presence-service-online-status";
    String EVENT_ONLINE_STATUS = "service-new-status";

}
