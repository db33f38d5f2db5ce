package com.cydaro.network;

public final class BuildConfig {
    public static final String BASEURL = "https://service.example";
    public static final int CACHETIME = 432000;
    public static final int LIMIT = 100;

    /** BASEURL, or the system property cydaro.baseurl when set (read on each call, e.g. a local backend for runs and tests). */
    public static String baseUrl() {
        return System.getProperty("cydaro.baseurl", BASEURL);
    }

}
