// Stand-in for Tracker of play-services-analytics-impl, which no registry here serves.
package com.google.android.gms.analytics;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/** Keeps the values set on it and sends each hit, merged with them, to the log. */
public class Tracker {
  private final Map<String, String> params = new HashMap<>();

  public void set(String key, String value) {
    if (value == null) {
      params.remove(key);
    } else {
      params.put(key, value);
    }
  }

  public void setAppVersion(String version) {
    set("&av", version);
  }

  public void setScreenName(String screenName) {
    set("&cd", screenName);
  }

  public void send(Map<String, String> hit) {
    Map<String, String> merged = new HashMap<>(params);
    merged.putAll(hit);
    Log.i("Tracker", merged.toString());
  }
}
