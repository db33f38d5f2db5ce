/*
 * OkHttp authenticator that answers an authentication challenge by retrying the request with a
 * bearer token taken from the stored user data. If another thread has already stored a newer
 * token, it retries with that token without refreshing. Otherwise it posts to the refresh endpoint
 * over a plain HttpURLConnection, saves the new token and retries. If the refresh fails, it sends
 * the user to the login screen. A class-wide lock makes concurrent challenges run this one at a
 * time.
 */
package com.cydaro.network;

import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.cydaro.manager.App;
import com.cydaro.model.Data;
import com.cydaro.model.Token;
import com.cydaro.model.TokenResponse;
import com.cydaro.util.PrefUtil;
import com.cydaro.util.Util;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    @Nullable
    @Override
    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
        // A prior response means this request has already been retried once. Returning null here
        // stops an endless loop of retries with a token the server keeps rejecting.
        if (response.priorResponse() != null) {
            return null;
        }
        // Locking on the class rather than the instance serializes refreshes across every
        // instance. Threads that waited then see the token the first thread stored and take the
        // shortcut below.
        synchronized (TokenAuthenticator.class) {
        String token = PrefUtil.getDataUser(App.getAppContext()).getToken();
        String sentAuth = response.request().header("Authorization");
        // Suppose the request went out as "Bearer A" but storage now holds B after another
        // thread's refresh. Then it is simply resent with B. A request with no Authorization
        // header falls through to a refresh.
        if (sentAuth != null && !sentAuth.equals("Bearer " + token)) {
            return response.request().newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        }

        Log.d("RefreshToken", "authenticate");

        boolean result = refreshToken(token);
        Log.d("RefreshToken", "authenticate: " + result);

        if (result) {
            String newAccessToken = "Bearer " + PrefUtil.getDataUser(App.getAppContext()).getToken();
            return response.request().newBuilder()
                    .header("Authorization", newAccessToken)
                    .build();
        }

        // A failed refresh clears stored user data and opens a login screen (in a new task, as
        // this is no screen's context). Returning null then leaves the original response unretried.
        Util.showLogin(App.getAppContext());
        return null;
        }
    }


    /**
     * Sends the current token as bearer in an empty POST. Only on HTTP 200 does it parse the body
     * as TokenResponse, store the new token and return true; any other status returns false. I/O
     * errors propagate to the caller, and the connection is disconnected on every path.
     */
    public static boolean refreshToken(String currentAccessToken) throws IOException {
        URL url = new URL(BuildConfig.baseUrl() + "/api/v1/refresh-token");
        HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
        try {
        httpConnection.setDoInput(true);
        httpConnection.setRequestMethod("POST");
        httpConnection.setRequestProperty("Authorization", "Bearer " + currentAccessToken);
        httpConnection.setUseCaches(false);
        httpConnection.setDoInput(true);
        httpConnection.setDoOutput(true);
        // Opening and closing the output stream without writing anything sends the POST with an
        // empty body.
        DataOutputStream dos = new DataOutputStream(httpConnection.getOutputStream());
        dos.flush();
        dos.close();

        int responseCode = httpConnection.getResponseCode();

        Log.d("RefreshToken", "refreshToken: " + responseCode);

        if (responseCode == 200) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
            StringBuffer jsonString = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonString.append(line);
            }
            reader.close();

            Log.d("RefreshToken", "refreshToken: response received");

            Gson gson = new Gson();
            TokenResponse obj = gson.fromJson(jsonString.toString(), TokenResponse.class);

            Token token = obj.getToken();

            Log.d("RefreshToken", "onNext");

            // Re-reads the saved user and replaces only its token, so the other stored fields are
            // written back unchanged.
            Data dataUser = PrefUtil.getDataUser(App.getAppContext());
            dataUser.setToken(token.getToken());

            PrefUtil.saveDataUser(dataUser, App.getAppContext());
            return true;
        }

        return false;
        } finally {
            httpConnection.disconnect();
        }
    }


}
