// Stand-in for HitBuilders of play-services-analytics-impl, which no registry here serves.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** Builds the parameter maps that Tracker.send takes. */
public class HitBuilders {
  protected static class HitBuilder<T extends HitBuilder<T>> {
    private final Map<String, String> map = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected T set(String key, String value) {
      // A null key is stored here; the library's HitBuilder.set skips a null key and logs a
      // warning.
      map.put(key, value);
      return (T) this;
    }

    public T setCustomDimension(int index, String dimension) {
      return set("&cd" + index, dimension);
    }

    public Map<String, String> build() {
      return new HashMap<>(map);
    }
  }

  public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    public ScreenViewBuilder() {
      set("&t", "screenview");
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder() {
      set("&t", "event");
    }

    public EventBuilder setCategory(String category) {
      return set("&ec", category);
    }

    public EventBuilder setAction(String action) {
      return set("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return set("&el", label);
    }
  }
}
