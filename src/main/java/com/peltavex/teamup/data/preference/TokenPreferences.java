/*
 * Keeps token values in a private SharedPreferences file named "token". The access token, refresh
 * token and token type are encrypted with AESCrypt under a key from SecurityHelper. Each getter
 * moves a value still held under its older plain-text key into the encrypted key on first read,
 * and each setter drops that plain key when it writes. Every write goes through one editor created
 * in the constructor, so pending puts wait on it until the next apply or commit. Expiry, a
 * login-in-progress flag and a refreshing flag are stored unencrypted.
 */
package com.peltavex.teamup.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltavex.teamup.data.model.Token;
import com.peltavex.teamup.util.SecurityHelper;
import com.scottyab.aescrypt.AESCrypt;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TokenPreferences {

  /**
   * Set by every construction and returned by getInstance; it stays null until an instance has
   * been built.
   */
  private static TokenPreferences instance;

  private static final String TOKEN_PREFERENCE_NAME = "token";
  private static final String ACCESS_TOKEN = "at";
  private static final String REFRESH_TOKEN = "rt";
  private static final String TOKEN_TYPE = "tt";


  private static final String LOGIN_PROGRESS = "login_finished";



  private SharedPreferences mPrefs;
  /**
   * Single editor reused by all setters; edits collect on it until apply() or commit() is called.
   */
  private SharedPreferences.Editor mEditor;
  private String mKey;

  private static final String TOKEN_REFRESHING = "refreshing";

  @Inject
  TokenPreferences(Context context) {
    mPrefs = context.getSharedPreferences(TOKEN_PREFERENCE_NAME, Context.MODE_PRIVATE);
    mEditor = mPrefs.edit();
    // Key shared by every AESCrypt call in this class.
    mKey = SecurityHelper.getKey(context);

    instance = this;
  }

  public static TokenPreferences getInstance() {
    return instance;
  }

  // Legacy plain-text values are migrated to the encrypted key on first read.
  public String getAccessToken() {
    String str = "";
    // The legacy "access_token" value is returned as is, re-stored encrypted under "at", then
    // removed. If encryption throws, neither the put nor the remove runs, so the plain value stays
    // and is still returned.
    if (mPrefs.contains("access_token")) {
      str = mPrefs.getString("access_token", "");

      try {
        mEditor.putString(ACCESS_TOKEN, AESCrypt.encrypt(mKey, str));
        mEditor.remove("access_token");
      } catch (Exception e) {
        e.printStackTrace();
      }
      mEditor.apply();
    } else {
      try {
        // If decryption throws, the method returns the empty string set above.
        str = AESCrypt.decrypt(mKey, mPrefs.getString(ACCESS_TOKEN, ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return str;
  }

  public void setLoginOnProcess(boolean value){
    try {
      mEditor.putBoolean(LOGIN_PROGRESS, value);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      mEditor.apply();
    }
  }

  public boolean isLoginOnProcess(){
    // Reads true when the flag has never been written, or after clearAll has wiped it.
    boolean value = mPrefs.getBoolean(LOGIN_PROGRESS, true);

    return value;
  }

  public void setAccessToken(String str) {
    String enc = "";
    try {
      enc = AESCrypt.encrypt(mKey, str);
      mEditor.putString(ACCESS_TOKEN, enc);

      if (mPrefs.contains("access_token")) {
        mEditor.remove("access_token");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mEditor.apply();
  }

  public long getExpire() {
    return mPrefs.getLong("expires_in", 0);
  }

  public void setExpire(long value) {
    mEditor.putLong("expires_in", value);
    // commit() writes synchronously, unlike the apply() calls elsewhere, and it also flushes any
    // other edits pending on the shared editor.
    mEditor.commit();
  }

  public String getTokenType() {
    String str = "";
    if (mPrefs.contains("token_type")) {
      str = mPrefs.getString("token_type", "");

      try {
        mEditor.putString(TOKEN_TYPE, AESCrypt.encrypt(mKey, str));
        mEditor.remove("token_type");
      } catch (Exception e) {
        e.printStackTrace();
      }
      mEditor.apply();
    } else {
      try {
        str = AESCrypt.decrypt(mKey, mPrefs.getString(TOKEN_TYPE, ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return str;
  }

  public void setTokenType(String str) {
    String enc = "";
    try {
      enc = AESCrypt.encrypt(mKey, str);
      mEditor.putString(TOKEN_TYPE, enc);

      if (mPrefs.contains("token_type")) {
        mEditor.remove("token_type");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mEditor.apply();
  }

  public String getRefreshToken() {
    String str = "";
    if (mPrefs.contains("refresh_token")) {
      str = mPrefs.getString("refresh_token", "");

      try {
        mEditor.putString(REFRESH_TOKEN, AESCrypt.encrypt(mKey, str));
        mEditor.remove("refresh_token");
      } catch (Exception e) {
        e.printStackTrace();
      }
      mEditor.apply();
    } else {
      try {
        str = AESCrypt.decrypt(mKey, mPrefs.getString(REFRESH_TOKEN, ""));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return str;
  }

  public void setRefreshToken(String str) {
    String enc = "";
    try {
      enc = AESCrypt.encrypt(mKey, str);
      mEditor.putString(REFRESH_TOKEN, enc);

      if (mPrefs.contains("refresh_token")) {
        mEditor.remove("refresh_token");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    mEditor.apply();
  }

  public void save(Token token) {
    // Each field goes through its own setter, each ending in its own apply or commit, so the four
    // values are not saved as one atomic edit.
    setAccessToken(token.getAccessToken());
    setExpire(token.getExpire());
    setRefreshToken(token.getRefreshToken());
    setTokenType(token.getTokenType());
  }

  public boolean isRefreshing() {
    return mPrefs.getBoolean(TOKEN_REFRESHING, false);
  }

  public void setRefreshing(boolean refreshing) {
    mEditor.putBoolean(TOKEN_REFRESHING, refreshing);
    mEditor.apply();
  }

  public void clearAll() {

    // Removes every key in the "token" file, including the login and refreshing flags, so
    // isLoginOnProcess reads true again afterwards.
    mEditor.clear();
    mEditor.apply();
  }
}
