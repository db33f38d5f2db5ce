package com.cydaro.network;

public final class BuildConfig {
    public static final String BASEURL = "https://service.example";
    public static final int CACHETIME = 432000;
    public static final int LIMIT = 100;

}
