package com.cydaro.network;

public final class BuildConfig {
    public static final String BASEURL = "https://service.example";
    public static final int CACHETIME = 432000;
    public static final int LIMIT = 100;
    /** Host of the files the backend serves under /files/ (message and task images). */
    public static final String FILEHOST = "https://backend.example";
    /** Host of the inspection photos and signatures (checklist and report screens). */
    public static final String APIHOST = "https://api.example";
    /** Host of the profile avatars (ProfileActivity). */
    public static final String STATICHOST = "https://static-host.example";
    /** Host of the task screen's avatars (creator, taker, seen by). */
    public static final String APPHOST = "https://app-host.example";
    /** Host of the task comments' photos and the lost and found list's thumbnails. */
    public static final String MEDIAHOST = "https://media.example";
    /** Host of the chat avatars and group photos. */
    public static final String CHATHOST = "https://chat-backend.example";
    /** Host of the task images on the several-workers create screen (CreateTask2Activity). */
    public static final String APPURL = "https://app.example";
    /** Text-to-speech service that the task screens read a task aloud with. */
    public static final String TTSURL = "https://vtcc.ai/voice/api/tts/v1/rest/syn";
    /** Large icon of the new-message notification (ConversationFragment). */
    public static final String LOGOURL = "https://logo-host.example/frontend3/assets/img/logo.png";

    /** BASEURL, or the system property cydaro.baseurl when set (read on each call, e.g. a local backend for runs and tests). */
    public static String baseUrl() {
        return System.getProperty("cydaro.baseurl", BASEURL);
    }

    /** FILEHOST, or the system property cydaro.filehost when set (e.g. the local backend). */
    public static String fileHost() {
        return System.getProperty("cydaro.filehost", FILEHOST);
    }

    /** APIHOST, or the system property cydaro.apihost when set (e.g. the local backend). */
    public static String apiHost() {
        return System.getProperty("cydaro.apihost", APIHOST);
    }

    /** STATICHOST, or the system property cydaro.statichost when set (e.g. the local backend). */
    public static String staticHost() {
        return System.getProperty("cydaro.statichost", STATICHOST);
    }

    /** APPHOST, or the system property cydaro.apphost when set (e.g. the local backend). */
    public static String appHost() {
        return System.getProperty("cydaro.apphost", APPHOST);
    }

    /** MEDIAHOST, or the system property cydaro.mediahost when set (e.g. the local backend). */
    public static String mediaHost() {
        return System.getProperty("cydaro.mediahost", MEDIAHOST);
    }

    /** CHATHOST, or the system property cydaro.chathost when set (e.g. the local backend). */
    public static String chatHost() {
        return System.getProperty("cydaro.chathost", CHATHOST);
    }

    /** APPURL, or the system property cydaro.appurl when set (e.g. the local backend). */
    public static String appUrl() {
        return System.getProperty("cydaro.appurl", APPURL);
    }

    /** TTSURL, or the system property cydaro.ttsurl when set (e.g. the local backend's speech route). */
    public static String ttsUrl() {
        return System.getProperty("cydaro.ttsurl", TTSURL);
    }

    /** LOGOURL, or the system property cydaro.logourl when set (e.g. the local backend's logo). */
    public static String logoUrl() {
        return System.getProperty("cydaro.logourl", LOGOURL);
    }

}
