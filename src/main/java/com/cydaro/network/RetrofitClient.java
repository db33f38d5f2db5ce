/*
 * Builds and caches the single Retrofit instance the app calls through. A cached instance is
 * reused as long as the base URL is the same. Every request goes through an interceptor that reads
 * the stored user from PrefUtil at send time, so a token replaced after a refresh takes effect on
 * the next call. getClient is synchronized, so two threads cannot build clients at the same
 * moment.
 */
package com.cydaro.network;

import com.cydaro.manager.App;
import com.cydaro.model.Data;
import com.cydaro.util.PrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL: Gson bodies, RxJava2 Observables, and an OkHttp client that sends the
 * saved token as "Authorization: Bearer ..." (read for each request, since a refresh replaces it)
 * and refreshes it through TokenAuthenticator when the server answers 401.
 */
public class RetrofitClient {
    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private RetrofitClient() {
    }

    public static synchronized Retrofit getClient(String baseUrl) {
        // Only one URL is cached. For example getClient("a/"), getClient("a/") returns one
        // instance, getClient("b/") builds a new one, and going back to "a/" builds again. A null
        // baseUrl throws at equals.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder()
                                    .header("Accept", "application/json");
                            // The user is read on every request rather than once, so logging in or
                            // out changes the headers without rebuilding the client. With no user
                            // or no token the request goes out without Authorization.
                            Data user = PrefUtil.getDataUser(App.getAppContext());
                            if (user != null && user.getToken() != null) {
                                // header() replaces any Authorization the request already carried
                                // instead of adding a second one.
                                builder.header("Authorization", "Bearer " + user.getToken());
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .authenticator(new TokenAuthenticator())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // The URL is stored only after Retrofit.Builder succeeds. That builder rejects a base
            // URL whose path does not end in "/", and in that case the old cache stays in place.
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }
}
