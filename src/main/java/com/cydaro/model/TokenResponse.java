package com.cydaro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the refresh-token reply, {"status": .., "message": .., "token": {"token": ..}}.
 * Only the token object is read.
 */
public class TokenResponse {

    @SerializedName("token")
    @Expose
    private Token token;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

}
