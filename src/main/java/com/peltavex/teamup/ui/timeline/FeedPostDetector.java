/*
 * Keeps a static set of FeedPostListener instances, and notifyFeedPosted calls onPosted on each
 * with the feed group and user numbers. Listeners stay registered until they are unregistered.
 */
package com.peltavex.teamup.ui.timeline;

import java.util.HashSet;
import java.util.Set;

public class FeedPostDetector {
  /**
   * A HashSet keeps one entry per listener, so registering the same listener twice still gives one
   * callback, and the call order is not defined.
   */
  private static Set<FeedPostListener> mFeedPostListeners = new HashSet<>();

  public static void notifyFeedPosted(long feedgroup, long user) {
    for (FeedPostListener feedPostListener : mFeedPostListeners) feedPostListener.onPosted(feedgroup, user);
  }

  public static void registerFeedPostListener(FeedPostListener feedPostListener) {
    mFeedPostListeners.add(feedPostListener);
  }

  public static void unregisterFeedPostListener(FeedPostListener feedPostListener) {
    mFeedPostListeners.remove(feedPostListener);
  }

  public interface FeedPostListener {
    void onPosted(long feedgroup, long user);
  }
}
