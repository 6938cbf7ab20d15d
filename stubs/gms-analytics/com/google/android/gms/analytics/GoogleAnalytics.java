// Stand-in for GoogleAnalytics of play-services-analytics-impl, which no registry here serves.
package com.google.android.gms.analytics;

import android.content.Context;

/** Makes trackers; one instance per process. */
public class GoogleAnalytics {
  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  public Tracker newTracker(int configResId) {
    return new Tracker();
  }
}
