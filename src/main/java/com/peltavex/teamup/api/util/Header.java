package com.peltavex.teamup.api.util;

import android.os.Build;
import android.text.TextUtils;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.data.preference.TokenPreferences;

/**
 * The headers every request of the app carries: the Authorization value built from the stored
 * token, and the app's User-Agent.
 */
public class Header {

    private static final String DEFAULT_TOKEN_TYPE = "Bearer";

    private static Header instance;

    private final String userAgent;

    private Header() {
        userAgent = "TeamUP/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
    }

    public static synchronized Header getInstance() {
        if (instance == null) {
            instance = new Header();
        }
        return instance;
    }

    /**
     * "<token type> <access token>" as stored now, so a refreshed token is used at once; trimmed as
     * OkHttp trims header values, so TokenAuthenticator compares it with what was sent.
     */
    public String getAuth() {
        TokenPreferences tokenPreferences = TokenPreferences.getInstance();
        String tokenType = tokenPreferences.getTokenType();
        if (TextUtils.isEmpty(tokenType)) {
            tokenType = DEFAULT_TOKEN_TYPE;
        }
        return (tokenType + " " + tokenPreferences.getAccessToken()).trim();
    }

    public String getUserAgent() {
        return userAgent;
    }
}
