package com.cydaro.network;

/**
 * Static-only holder; the private constructor blocks instantiation.
 */
public class NetworkModule {
    private NetworkModule() {
    }

    /**
     * Creates a NetworkService proxy for BuildConfig.baseUrl() on every call.
     */
    public static NetworkService getService() {
        return RetrofitClient.getClient(BuildConfig.baseUrl()).create(NetworkService.class);
    }

}
