package com.peltavex.teamup.data.model;

import com.peltavex.teamup.data.model.error.ErrorDescription;

/**
 * The answer of the OAuth2 token endpoints. A refused login comes back with error (and
 * error_description) set instead of the tokens.
 */
public class Token {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public long expires_in;
    public String error;
    public ErrorDescription error_description;

    public String getAccessToken() {
        return access_token == null ? "" : access_token;
    }

    public String getRefreshToken() {
        return refresh_token == null ? "" : refresh_token;
    }

    public String getTokenType() {
        return token_type == null ? "" : token_type;
    }

    public long getExpire() {
        return expires_in;
    }

    /**
     * A usable token: no error and an access token to send.
     */
    public boolean isValid() {
        return (error == null || error.isEmpty()) && !getAccessToken().isEmpty();
    }
}
